/*
 * Dagger binding for the Integer list named "quick", taken from
 * QykModule.provideDefaultQuickActions. It needs no Context, so there is no attach(linker) step.
 */
package com.dalbenex.app.inject;

import dagger.internal.ProvidesBinding;

import java.util.List;

public final class DefaultQuickActionsProvider extends ProvidesBinding implements javax.inject.Provider {
    private final QykModule module;

    @Override
    public final Object get() {
        return provideDefaultQuickActions();
    }

    public DefaultQuickActionsProvider(QykModule module) {
        // The qualifier value quick is the only thing that sets this key apart from the other
        // List<Integer> keys.
        super("@javax.inject.Named(value=quick)/java.util.List<java.lang.Integer>", true, "com.dalbenex.app.inject.QykModule", "provideDefaultQuickActions");
        this.module = module;
        setLibrary(true);
    }

    public final List provideDefaultQuickActions() {
        return this.module.provideDefaultQuickActions();
    }
}
