package com.dalbenex.app.utils;

import dagger.internal.Binding;

import javax.inject.Provider;

/**
 * A binding representing dependencies and injection operations necessary to construct
 * and inject a given type.
 */
public final class SubactionFactory$$InjectAdapter extends Binding<SubactionFactory> implements Provider<SubactionFactory> {
    
    /**
     * The true flag makes this a singleton binding; no dependencies, so there is no attach().
     */
    public SubactionFactory$$InjectAdapter() {
       super("com.dalbenex.app.utils.SubactionFactory",
             "members/com.dalbenex.app.utils.SubactionFactory",
             true,
             SubactionFactory.class);
    }

    /**
     * Builds a new instance on each call; caching is left to the linker's singleton handling.
     */
    @Override
    public SubactionFactory get() {
        SubactionFactory result = newInstance();
        return result;
    }

    /**
     * Creates a SubactionFactory.
     */
    public SubactionFactory newInstance() {
        return new SubactionFactory();
    }
}
