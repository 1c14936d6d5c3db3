package com.dalbenex.app.inject;

import dagger.a.aa;

import java.util.List;

public final class DefaultSocialActionsProvider extends aa implements javax.inject.a_2 {
    private final QykModule module;

    @Override
    public final Object b() {
        return provideDefaultSocialActions();
    }

    public DefaultSocialActionsProvider(QykModule module) {
        // Same social qualifier as AllSocialActionsProvider. The List<Integer> type part separates
        // this key from the map key.
        super("@javax.inject.Named(value=social)/java.util.List<java.lang.Integer>", true, "com.dalbenex.app.inject.QykModule", "provideDefaultSocialActions");
        this.module = module;
        a(true);
    }

    public final List provideDefaultSocialActions() {
        return this.module.provideSocialActionIds();
    }
}
