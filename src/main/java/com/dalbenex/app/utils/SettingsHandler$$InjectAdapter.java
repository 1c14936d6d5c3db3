/*
 * Dagger binding that builds SettingsHandler from the application-qualified Context that attach
 * resolves. SettingsHandler has no injected fields, so this adapter provides only construction.
 * attach must run before get.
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
public final class SettingsHandler$$InjectAdapter extends Binding<SettingsHandler> implements Provider<SettingsHandler> {
    /**
     * Null until attach runs, so calling get first throws a NullPointerException.
     */
    private Binding<Context> context;
	    
    public SettingsHandler$$InjectAdapter() {
       super("com.dalbenex.app.utils.SettingsHandler",
             "members/com.dalbenex.app.utils.SettingsHandler",
             true,
             SettingsHandler.class);
    }

    @SuppressWarnings("unchecked")
	@Override
    public void attach(Linker linker) {
        context = (Binding<Context>) linker.requestBinding("@com.dalbenex.app.inject.ForApplication()/android.content.Context", SettingsHandler.class, getClass().getClassLoader());
    }

    @Override
    public SettingsHandler get() {
        return newInstance();
    }

    /**
     * Creates a SettingsHandler.
     */
    public SettingsHandler newInstance() {
        // Builds a new handler on every call. Single-instance reuse depends on the true singleton
        // flag passed to super.
        SettingsHandler result = new SettingsHandler(context.get());
        return result;
    }
}
