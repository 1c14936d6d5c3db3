package com.dalbenex.app.inject;

import android.content.Context;

import dagger.a.aa;

import java.util.List;

public final class DefaultClipboardActionsProvider extends aa implements javax.inject.a_2 {
    private dagger.a.d contextProvider;
    private final QykModule module;

    @Override
    public final Object b() {
        return provideDefaultClipboardActions();
    }

    public DefaultClipboardActionsProvider(QykModule module) {
        // Unlike the quick, social and tool id lists, this one needs the application Context, so
        // it links a dependency before providing.
        super("@javax.inject.Named(value=clipboard)/java.util.List<java.lang.Integer>", true, "com.dalbenex.app.inject.QykModule", "provideDefaultClipboardActions");
        this.module = module;
        a(true);
    }

    @Override
    public final void a(dagger.a.o linker) {
        this.contextProvider = linker.a("@com.dalbenex.app.inject.ForApplication()/android.content.Context", QykModule.class, getClass().getClassLoader());
    }

    public final List provideDefaultClipboardActions() {
        return this.module.provideClipboardActionIds((Context) this.contextProvider.b());
    }
}
