package com.dalbenex.app.inject;

import dagger.a.aa;

import java.util.List;

public final class DefaultToolActionProvider extends aa implements javax.inject.a_2 {
    private final QykModule module;

    @Override
    public final Object b() {
        return provideDefaultToolAction();
    }

    public DefaultToolActionProvider(QykModule module) {
        // Same tool qualifier as AllToolActionsProvider. Only the List<Integer> type part keeps
        // the two key strings distinct.
        super("@javax.inject.Named(value=tool)/java.util.List<java.lang.Integer>", true, "com.dalbenex.app.inject.QykModule", "provideDefaultToolAction");
        this.module = module;
        a(true);
    }

    public final List provideDefaultToolAction() {
        return this.module.provideToolActionIds();
    }
}
