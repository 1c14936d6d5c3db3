/*
 * Dagger binding for the Integer list named "tool", read from QykModule.provideDefaultToolActions
 * with no other dependency.
 */
package com.dalbenex.app.inject;

import dagger.internal.ProvidesBinding;

import java.util.List;

public final class DefaultToolActionProvider extends ProvidesBinding implements javax.inject.Provider {
    private final QykModule module;

    @Override
    public final Object get() {
        return provideDefaultToolAction();
    }

    public DefaultToolActionProvider(QykModule module) {
        // It shares the Named value with the tool map binding, and the List<Integer> type keeps
        // the keys distinct.
        super("@javax.inject.Named(value=tool)/java.util.List<java.lang.Integer>", true, "com.dalbenex.app.inject.QykModule", "provideDefaultToolAction");
        this.module = module;
        setLibrary(true);
    }

    public final List provideDefaultToolAction() {
        return this.module.provideDefaultToolActions();
    }
}
