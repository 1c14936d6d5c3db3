package com.dalbenex.app.utils;

import dagger.internal.Binding;

import javax.inject.Provider;

/**
 * A binding representing dependencies and injection operations necessary to construct
 * and inject a given type.
 */
public final class ToastHandler$$InjectAdapter extends Binding<ToastHandler> implements Provider<ToastHandler> {
    
    public ToastHandler$$InjectAdapter() {
       super("com.dalbenex.app.utils.ToastHandler",
             "members/com.dalbenex.app.utils.ToastHandler",
             true,
             ToastHandler.class);
    }

    @Override
    public ToastHandler get() {
        ToastHandler result = newInstance();
        return result;
    }

    /**
     * Creates a ToastHandler.
     */
    public ToastHandler newInstance() {
        return new ToastHandler();
    }
}
