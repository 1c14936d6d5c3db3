package com.dalbenex.app.utils;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

/**
 * A binding representing dependencies and injection operations necessary to construct
 * and inject a given type.
 */
public final class GATracker$$InjectAdapter extends Binding<GATracker> implements Provider<GATracker> {
    /**
     * Null until attach() has run.
     */
    private Binding<Context> context;
	    
    public GATracker$$InjectAdapter() {
       super("com.dalbenex.app.utils.GATracker",
             "members/com.dalbenex.app.utils.GATracker",
             true,
             GATracker.class);
    }

    @SuppressWarnings("unchecked")
	@Override
    public void attach(Linker linker) {
        // Only the @ForApplication Context satisfies this key; an unqualified Context binding is a
        // different key.
        context = (Binding<Context>) linker.requestBinding("@com.dalbenex.app.inject.ForApplication()/android.content.Context", GATracker.class, getClass().getClassLoader());
    }

    @Override
    public GATracker get() {
        return newInstance();
    }

    /**
     * Creates a GATracker.
     */
    public GATracker newInstance() {
        // The Context comes from the application-scoped binding, not from any Activity.
        GATracker result = new GATracker(context.get());
        return result;
    }
}
