package com.dalbenex.app.inject;

import android.content.Context;

import dagger.a.aa;

import java.util.LinkedHashMap;

public final class AllToolActionsProvider extends aa implements javax.inject.a_2 {
    private dagger.a.d contextProvider;
    private final QykModule module;

    @Override
    public final Object b() {
        return provideAllToolActions();
    }

    public AllToolActionsProvider(QykModule module) {
        // Same tool qualifier as DefaultToolActionProvider. The map type part is what makes this
        // key distinct.
        super("@javax.inject.Named(value=tool)/java.util.LinkedHashMap<java.lang.Integer, com.dalbenex.app.data.actions.Action>", true, "com.dalbenex.app.inject.QykModule", "provideAllToolActions");
        this.module = module;
        a(true);
    }

    @Override
    public final void a(dagger.a.o linker) {
        this.contextProvider = linker.a("@com.dalbenex.app.inject.ForApplication()/android.content.Context", QykModule.class, getClass().getClassLoader());
    }

    public final LinkedHashMap provideAllToolActions() {
        // contextProvider is assigned only in a(linker), so calling this before linking throws
        // NullPointerException.
        return this.module.provideToolActions((Context) this.contextProvider.b());
    }
}
