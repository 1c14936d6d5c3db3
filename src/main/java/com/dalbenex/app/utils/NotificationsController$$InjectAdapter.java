/*
 * Dagger binding for NotificationsController, whose only dependency is the Otto event Bus. attach
 * resolves the unqualified Bus key, and newInstance passes bus.get() to the constructor. The bus
 * field is filled only by attach, so linking must come before get.
 */
package com.dalbenex.app.utils;

import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

/**
 * A binding representing dependencies and injection operations necessary to construct
 * and inject a given type.
 */
public final class NotificationsController$$InjectAdapter extends Binding<NotificationsController> implements Provider<NotificationsController> {
    /**
     * Null until attach() has run.
     */
    private Binding<Bus> bus;
	    
    public NotificationsController$$InjectAdapter() {
       // true flags the binding as a singleton, so every place that injects
       // NotificationsController shares one controller subscribed to the one bus.
       super("com.dalbenex.app.utils.NotificationsController",
             "members/com.dalbenex.app.utils.NotificationsController",
             true,
             NotificationsController.class);
    }

    @SuppressWarnings("unchecked")
	@Override
    public void attach(Linker linker) {
        // Every class requesting this key receives the Bus binding of the same graph, so events
        // posted here reach the other handlers' subscribers.
        bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", NotificationsController.class, getClass().getClassLoader());
    }

    @Override
    public NotificationsController get() {
        return newInstance();
    }

    /**
     * Creates a NotificationsController.
     */
    public  NotificationsController newInstance() {
        // The bus is passed through the constructor, so NotificationsController has it from
        // construction on.
        NotificationsController result = new NotificationsController(bus.get());
        return result;
    }
}
