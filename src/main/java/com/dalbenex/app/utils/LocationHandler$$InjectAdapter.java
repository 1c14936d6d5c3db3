/*
 * Dagger binding that builds LocationHandler. attach resolves the application-qualified Context
 * and the Bus. newInstance passes the context to the constructor, then injectMembers sets the bus
 * field. attach must run before get or newInstance, because both binding fields are null until
 * then.
 */
package com.dalbenex.app.utils;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

/**
 * A binding representing dependencies and injection operations necessary to construct
 * and inject a given type.
 */
public final class LocationHandler$$InjectAdapter extends Binding<LocationHandler> implements MembersInjector<LocationHandler>, Provider<LocationHandler> {
    /**
     * Filled only by attach; dereferencing either binding earlier throws a NullPointerException.
     */
    private Binding<android.content.Context> context;
	private Binding<Bus> bus;

    public LocationHandler$$InjectAdapter() {
       super("com.dalbenex.app.utils.LocationHandler",
             "members/com.dalbenex.app.utils.LocationHandler",
             true,
             LocationHandler.class);
    }

    @SuppressWarnings("unchecked")
	@Override
    public void attach(Linker linker) {
        // The key carries the ForApplication qualifier, so the handler receives the Context bound
        // under that qualifier rather than any unqualified one.
        context = (Binding<android.content.Context>) linker.requestBinding("@com.dalbenex.app.inject.ForApplication()/android.content.Context", LocationHandler.class, getClass().getClassLoader());
        bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", LocationHandler.class, getClass().getClassLoader());
    }

    @Override
    public LocationHandler get() {
        LocationHandler result = newInstance();
        return result;
    }

    /**
     * Creates and injects a LocationHandler.
     */
    public LocationHandler newInstance() {
        LocationHandler result = new LocationHandler(context.get());
        // The bus is set only after construction, so the LocationHandler constructor cannot use
        // it.
        injectMembers(result);
        return result;
    }

	@Override
	public void injectMembers(LocationHandler object) {
		// Writes the package-private field directly, which works only because the adapter sits in
		// the same package.
		object.bus = bus.get();
	}
}
