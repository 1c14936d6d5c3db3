package com.dalbenex.app.utils;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

/**
 * A binding representing dependencies and injection operations necessary to construct
 * and inject a given type.
 */
public final class NotificationHandler$$InjectAdapter extends Binding<NotificationHandler> implements Provider<NotificationHandler> {
    /**
     * Null until attach() has run.
     */
    private Binding<Bus> bus;
	    
    public NotificationHandler$$InjectAdapter() {
       super("com.dalbenex.app.utils.NotificationHandler",
             "members/com.dalbenex.app.utils.NotificationHandler",
             true,
             NotificationHandler.class);
    }

    @SuppressWarnings("unchecked")
	@Override
    public void attach(Linker linker) {
        // Every class requesting this key receives the Bus binding of the same graph, so events
        // posted here reach the other handlers' subscribers.
        bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", NotificationHandler.class, getClass().getClassLoader());
    }

    @Override
    public NotificationHandler get() {
        return newInstance();
    }

    /**
     * Creates a NotificationHandler.
     */
    public  NotificationHandler newInstance() {
        // The bus is passed through the constructor, so NotificationHandler has it from
        // construction on.
        NotificationHandler result = new NotificationHandler(bus.get());
        return result;
    }
}
