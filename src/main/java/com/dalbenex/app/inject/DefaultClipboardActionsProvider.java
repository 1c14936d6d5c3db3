/*
 * Dagger binding for the Integer list named "clipboard", produced by
 * QykModule.provideDefaultClipboardActions from the application Context that attach(linker)
 * resolves.
 */
package com.dalbenex.app.inject;

import android.content.Context;

import dagger.internal.ProvidesBinding;

import java.util.List;

public final class DefaultClipboardActionsProvider extends ProvidesBinding implements javax.inject.Provider {
    private dagger.internal.Binding contextProvider;
    private final QykModule module;

    @Override
    public final Object get() {
        return provideDefaultClipboardActions();
    }

    public DefaultClipboardActionsProvider(QykModule module) {
        // true flags the binding as a singleton, and setLibrary(true) below keeps Dagger's graph
        // check from reporting it as unused when nothing injects it.
        super("@javax.inject.Named(value=clipboard)/java.util.List<java.lang.Integer>", true, "com.dalbenex.app.inject.QykModule", "provideDefaultClipboardActions");
        this.module = module;
        setLibrary(true);
    }

    @Override
    public final void attach(dagger.internal.Linker linker) {
        // provideDefaultClipboardActions dereferences this field, so it throws
        // NullPointerException if it runs before attach(linker).
        this.contextProvider = linker.requestBinding("@com.dalbenex.app.inject.ForApplication()/android.content.Context", QykModule.class, getClass().getClassLoader());
    }

    public final List provideDefaultClipboardActions() {
        return this.module.provideDefaultClipboardActions((Context) this.contextProvider.get());
    }
}
