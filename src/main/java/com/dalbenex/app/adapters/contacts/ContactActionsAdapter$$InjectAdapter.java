/*
 * Supplies ContactActionsAdapter instances to a Dagger object graph. attach must run first: it
 * asks the linker for the ForStyle-qualified Context, the otto Bus and the AnalyticsTracker
 * bindings, plus the members binding of ReorderAdapter. provide, also reached through get, then
 * takes one value from each of the first three bindings and constructs the adapter. It passes the
 * result through injectMembers, which hands it to the ReorderAdapter members binding.
 */
package com.dalbenex.app.adapters.contacts;

import android.content.Context;

import com.dalbenex.app.utils.AnalyticsTracker;
import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Builds ContactActionsAdapter from the ForStyle Context, the Bus and the AnalyticsTracker, then injects
 * the ReorderAdapter members.
 */
public final class ContactActionsAdapter$$InjectAdapter extends Binding
implements MembersInjector, Provider {
    private Binding contextBinding;
    private Binding busBinding;
    private Binding trackerBinding;
    private Binding parentBinding;

    public ContactActionsAdapter$$InjectAdapter() {
        // The arguments are the provider key, the members key, a false singleton flag and the
        // class this binding builds.
        super("com.dalbenex.app.adapters.contacts.ContactActionsAdapter", "members/com.dalbenex.app.adapters.contacts.ContactActionsAdapter", false, ContactActionsAdapter.class);
    }

    @Override public void injectMembers(Object object) {
        injectMembers((ContactActionsAdapter) object);
    }

    @Override public Object get() {
        return provide();
    }

    /**
     * Used internally to link bindings/providers together.
     */
    @Override public void attach(Linker linker) {
        contextBinding = linker.requestBinding(
                "@com.dalbenex.app.inject.ForStyle()/android.content.Context",
                ContactActionsAdapter.class, getClass().getClassLoader());
        busBinding = linker.requestBinding("com.squareup.otto.Bus",
                ContactActionsAdapter.class, getClass().getClassLoader());
        trackerBinding = linker.requestBinding("com.dalbenex.app.utils.AnalyticsTracker",
                ContactActionsAdapter.class, getClass().getClassLoader());
        // The superclass binding is requested as a library binding that need not have injections,
        // so linking accepts a ReorderAdapter without @Inject members.
        parentBinding = linker.requestBinding("members/com.dalbenex.app.adapters.ReorderAdapter",
                ContactActionsAdapter.class, getClass().getClassLoader(),
                /* mustHaveInjections */ false, /* library */ true);
    }

    public ContactActionsAdapter provide() {
        ContactActionsAdapter result = new ContactActionsAdapter((Context) contextBinding.get(), (Bus) busBinding.get(), (AnalyticsTracker) trackerBinding.get());
        // The constructor covers only the three dependencies; superclass members are filled in by
        // this call after construction.
        injectMembers(result);
        return result;
    }

    /**
     * Injects the {@code @Inject} annotated members of the superclass.
     */
    public void injectMembers(ContactActionsAdapter object) {
        parentBinding.injectMembers(object);
    }
}
