package com.dalbenex.app.adapters.contacts;

import android.content.Context;

import com.dalbenex.app.utils.AnalyticsTracker;
import com.squareup.otto.Bus;

import dagger.a.d;
import dagger.a.o;
import dagger.b_2;

import javax.inject.a_2;

/**
 * Builds ContactActionsAdapter from the ForStyle Context, the Bus and the AnalyticsTracker, then injects
 * the ReorderAdapter members.
 */
public final class ContactActionsAdapter$$InjectAdapter extends d
implements b_2, a_2 {
    private d contextBinding;
    private d busBinding;
    private d trackerBinding;
    private d parentBinding;

    public ContactActionsAdapter$$InjectAdapter() {
        super("com.dalbenex.app.adapters.contacts.ContactActionsAdapter", "members/com.dalbenex.app.adapters.contacts.ContactActionsAdapter", false, ContactActionsAdapter.class);
    }

    @Override public void a(Object object) {
        injectMembers((ContactActionsAdapter) object);
    }

    @Override public Object b() {
        return provide();
    }

    /**
     * Used internally to link bindings/providers together.
     */
    @Override public void a(o linker) {
        // The key carries the ForStyle qualifier, so this Context binding is kept apart from an
        // unqualified one.
        contextBinding = linker.a(
                "@com.dalbenex.app.inject.ForStyle()/android.content.Context",
                ContactActionsAdapter.class, getClass().getClassLoader());
        busBinding = linker.a("com.squareup.otto.Bus",
                ContactActionsAdapter.class, getClass().getClassLoader());
        trackerBinding = linker.a("com.dalbenex.app.utils.AnalyticsTracker",
                ContactActionsAdapter.class, getClass().getClassLoader());
        // The superclass needs no injected members here (mustHaveInjections false).
        parentBinding = linker.a("members/com.dalbenex.app.adapters.ReorderAdapter",
                ContactActionsAdapter.class, getClass().getClassLoader(),
                /* mustHaveInjections */ false, /* library */ true);
    }

    public ContactActionsAdapter provide() {
        // Arguments follow the constructor's order: context, bus, tracker.
        ContactActionsAdapter result = new ContactActionsAdapter((Context) contextBinding.b(), (Bus) busBinding.b(), (AnalyticsTracker) trackerBinding.b());
        injectMembers(result);
        return result;
    }

    /**
     * Injects the {@code @Inject} annotated members of the superclass.
     */
    public void injectMembers(ContactActionsAdapter object) {
        parentBinding.a(object);
    }
}
