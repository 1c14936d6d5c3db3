/*
 * Dagger binding for the Integer-keyed map of actions named "social". get() passes the application
 * Context to QykModule.provideSocialActions, so attach(linker) must resolve that Context binding
 * before any get().
 */
package com.dalbenex.app.inject;

import android.content.Context;

import dagger.internal.ProvidesBinding;

import java.util.LinkedHashMap;

public final class AllSocialActionsProvider extends ProvidesBinding implements javax.inject.Provider {
    private dagger.internal.Binding contextProvider;
    private final QykModule module;

    @Override
    public final Object get() {
        return provideAllSocialActions();
    }

    public AllSocialActionsProvider(QykModule module) {
        // The key must match the injection point exactly, including the Named qualifier and the
        // generic types. The true argument flags the binding as a singleton for Dagger's linker,
        // and setLibrary(true) keeps graph analysis from reporting it as unused.
        super("@javax.inject.Named(value=social)/java.util.LinkedHashMap<java.lang.Integer, com.dalbenex.app.data.actions.BaseAction>", true, "com.dalbenex.app.inject.QykModule", "provideAllSocialActions");
        this.module = module;
        setLibrary(true);
    }

    @Override
    public final void attach(dagger.internal.Linker linker) {
        this.contextProvider = linker.requestBinding("@com.dalbenex.app.inject.ForApplication()/android.content.Context", QykModule.class, getClass().getClassLoader());
    }

    public final LinkedHashMap provideAllSocialActions() {
        // contextProvider is set only in attach(linker), so calling this before linking throws
        // NullPointerException.
        return this.module.provideSocialActions((Context) this.contextProvider.get());
    }
}
