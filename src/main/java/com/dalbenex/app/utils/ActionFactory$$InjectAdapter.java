package com.dalbenex.app.utils;

import dagger.internal.Binding;

import javax.inject.Provider;

/**
 * A binding representing dependencies and injection operations necessary to construct
 * and inject a given type.
 */
public final class ActionFactory$$InjectAdapter extends Binding<ActionFactory> implements Provider<ActionFactory> {
    
    /**
     * The true flag marks the binding as a singleton, so the linker keeps one instance rather than
     * calling get() each time.
     */
    public ActionFactory$$InjectAdapter() {
       super("com.dalbenex.app.utils.ActionFactory",
             "members/com.dalbenex.app.utils.ActionFactory",
             true,
             ActionFactory.class);
    }

    /**
     * No attach() is needed because the constructor takes no dependencies.
     */
    @Override
    public ActionFactory get() {
        ActionFactory result = newInstance();
        return result;
    }

    /**
     * Creates a ActionFactory.
     */
    public ActionFactory newInstance() {
        return new ActionFactory();
    }
}
