/*
 * Dagger binding for the Integer list named "social", obtained from
 * QykModule.provideDefaultSocialActions with no other dependency.
 */
package com.dalbenex.app.inject;

import dagger.internal.ProvidesBinding;

import java.util.List;

public final class DefaultSocialActionsProvider extends ProvidesBinding implements javax.inject.Provider {
    private final QykModule module;

    @Override
    public final Object get() {
        return provideDefaultSocialActions();
    }

    public DefaultSocialActionsProvider(QykModule module) {
        // It shares the Named value social with the map binding but differs in type (List<Integer>
        // against LinkedHashMap), so the two keys do not clash.
        super("@javax.inject.Named(value=social)/java.util.List<java.lang.Integer>", true, "com.dalbenex.app.inject.QykModule", "provideDefaultSocialActions");
        this.module = module;
        setLibrary(true);
    }

    public final List provideDefaultSocialActions() {
        return this.module.provideDefaultSocialActions();
    }
}
