package com.dalbenex.app.inject;

import dagger.a.aa;

import java.util.List;

public final class DefaultQuickActionsProvider extends aa implements javax.inject.a_2 {
    private final QykModule module;

    @Override
    public final Object b() {
        return provideDefaultQuickActions();
    }

    public DefaultQuickActionsProvider(QykModule module) {
        // Links nothing. The key differs from the social and tool List keys only by its qualifier.
        super("@javax.inject.Named(value=quick)/java.util.List<java.lang.Integer>", true, "com.dalbenex.app.inject.QykModule", "provideDefaultQuickActions");
        this.module = module;
        a(true);
    }

    public final List provideDefaultQuickActions() {
        return this.module.provideQuickActionIds();
    }
}
