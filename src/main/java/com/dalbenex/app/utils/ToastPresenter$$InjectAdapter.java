/*
 * Dagger binding for ToastPresenter, which has no dependencies, so there is no attach step and no
 * field to link. get simply calls newInstance, which runs the no-argument constructor.
 */
package com.dalbenex.app.utils;

import dagger.internal.Binding;

import javax.inject.Provider;

/**
 * A binding representing dependencies and injection operations necessary to construct
 * and inject a given type.
 */
public final class ToastPresenter$$InjectAdapter extends Binding<ToastPresenter> implements Provider<ToastPresenter> {
    
    public ToastPresenter$$InjectAdapter() {
       // true marks the binding as a singleton, so the graph keeps the first ToastPresenter it
       // creates.
       super("com.dalbenex.app.utils.ToastPresenter",
             "members/com.dalbenex.app.utils.ToastPresenter",
             true,
             ToastPresenter.class);
    }

    @Override
    public ToastPresenter get() {
        ToastPresenter result = newInstance();
        return result;
    }

    /**
     * Creates a ToastPresenter.
     */
    public ToastPresenter newInstance() {
        return new ToastPresenter();
    }
}
