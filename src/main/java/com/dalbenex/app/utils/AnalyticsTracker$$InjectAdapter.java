/*
 * Dagger binding that constructs AnalyticsTracker from its one dependency, the application
 * Context. attach looks that binding up by its qualified key. get delegates to newInstance, which
 * reads the Context from the binding on each call, so attach must have run before either is used.
 */
package com.dalbenex.app.utils;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

/**
 * A binding representing dependencies and injection operations necessary to construct
 * and inject a given type.
 */
public final class AnalyticsTracker$$InjectAdapter extends Binding<AnalyticsTracker> implements Provider<AnalyticsTracker> {
    /**
     * Null until attach() has run.
     */
    private Binding<Context> context;
	    
    public AnalyticsTracker$$InjectAdapter() {
       // true flags the binding as a singleton, so the graph keeps one AnalyticsTracker for
       // everything that injects it.
       super("com.dalbenex.app.utils.AnalyticsTracker",
             "members/com.dalbenex.app.utils.AnalyticsTracker",
             true,
             AnalyticsTracker.class);
    }

    @SuppressWarnings("unchecked")
	@Override
    public void attach(Linker linker) {
        // Only the @ForApplication Context satisfies this key; an unqualified Context binding is a
        // different key.
        context = (Binding<Context>) linker.requestBinding("@com.dalbenex.app.inject.ForApplication()/android.content.Context", AnalyticsTracker.class, getClass().getClassLoader());
    }

    @Override
    public AnalyticsTracker get() {
        return newInstance();
    }

    /**
     * Creates a AnalyticsTracker.
     */
    public AnalyticsTracker newInstance() {
        // The Context comes from the application-scoped binding, not from any Activity.
        AnalyticsTracker result = new AnalyticsTracker(context.get());
        return result;
    }
}
