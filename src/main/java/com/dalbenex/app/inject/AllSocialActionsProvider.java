package com.dalbenex.app.inject;

import android.content.Context;

import dagger.a.aa;

import java.util.LinkedHashMap;

public final class AllSocialActionsProvider extends aa implements javax.inject.a_2 {
    private dagger.a.d contextProvider;
    private final QykModule module;

    @Override
    public final Object b() {
        return provideAllSocialActions();
    }

    public AllSocialActionsProvider(QykModule module) {
        // The social qualifier is also used by DefaultSocialActionsProvider. Only the
        // LinkedHashMap type part of this key string keeps the two bindings distinct.
        super("@javax.inject.Named(value=social)/java.util.LinkedHashMap<java.lang.Integer, com.dalbenex.app.data.actions.Action>", true, "com.dalbenex.app.inject.QykModule", "provideAllSocialActions");
        this.module = module;
        a(true);
    }

    @Override
    public final void a(dagger.a.o linker) {
        this.contextProvider = linker.a("@com.dalbenex.app.inject.ForApplication()/android.content.Context", QykModule.class, getClass().getClassLoader());
    }

    public final LinkedHashMap provideAllSocialActions() {
        // contextProvider is set only in a(linker), so calling this before linking throws
        // NullPointerException.
        return this.module.provideSocialActions((Context) this.contextProvider.b());
    }
}
