/*
 * Dagger binding for the Integer-keyed map of actions named "tool", built by
 * QykModule.provideToolActions from the application Context. The linker must call attach(linker)
 * to resolve that Context before any get().
 */
package com.dalbenex.app.inject;

import android.content.Context;

import dagger.internal.ProvidesBinding;

import java.util.LinkedHashMap;

public final class AllToolActionsProvider extends ProvidesBinding implements javax.inject.Provider {
    private dagger.internal.Binding contextProvider;
    private final QykModule module;

    @Override
    public final Object get() {
        return provideAllToolActions();
    }

    public AllToolActionsProvider(QykModule module) {
        // The type is the same as the "social" map binding, so only the Named value tells the two
        // keys apart.
        super("@javax.inject.Named(value=tool)/java.util.LinkedHashMap<java.lang.Integer, com.dalbenex.app.data.actions.BaseAction>", true, "com.dalbenex.app.inject.QykModule", "provideAllToolActions");
        this.module = module;
        setLibrary(true);
    }

    @Override
    public final void attach(dagger.internal.Linker linker) {
        // This key must equal, character for character, the key ApplicationContextProvider
        // registers, or linking finds no Context binding.
        this.contextProvider = linker.requestBinding("@com.dalbenex.app.inject.ForApplication()/android.content.Context", QykModule.class, getClass().getClassLoader());
    }

    public final LinkedHashMap provideAllToolActions() {
        // contextProvider is assigned only in attach(linker), so calling this before linking throws
        // NullPointerException.
        return this.module.provideToolActions((Context) this.contextProvider.get());
    }
}
