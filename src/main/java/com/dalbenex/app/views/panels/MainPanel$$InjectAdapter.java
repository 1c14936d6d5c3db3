/*
 * Supplies MainPanel's injected fields through Dagger's member-injection binding. The linker first
 * calls attach, which looks up one binding per field plus the binding for Panel's own members.
 * injectMembers then reads each binding into the panel's matching field and passes the same object
 * to the Panel binding. attach must therefore have run before any injection.
 */
package com.dalbenex.app.views.panels;

import com.dalbenex.app.adapters.SectionsPagerAdapter;
import com.dalbenex.app.adapters.contacts.ContactActionsAdapter;
import com.dalbenex.app.threading.Worker;
import com.dalbenex.app.utils.ActionStore;
import com.dalbenex.app.utils.AnalyticsTracker;
import com.dalbenex.app.utils.NotificationsController;
import com.dalbenex.app.utils.ToastPresenter;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

/**
 * A binding for {@link MainPanel}'s members.
 */
public final class MainPanel$$InjectAdapter extends Binding<MainPanel>
        implements MembersInjector<MainPanel>
{
    private Binding<ActionStore> actionStore;
    private Binding<NotificationsController> notificationHandler;
    private Binding<Worker> worker;
    private Binding<Bus> bus;
    private Binding<AnalyticsTracker> gaTracker;
    private Binding<ToastPresenter> toastHandler;
    private Binding<SectionsPagerAdapter> categoryPagerAdapter;
    private Binding<ContactActionsAdapter> contactActionsAdapter;
    private Binding<Panel> supertypeBinding;

    /**
     * Keyed as a members-only binding: there is no provides key, and the false flag keeps it from
     * being a singleton.
     */
    public MainPanel$$InjectAdapter()
    {
        super(null, "members/com.dalbenex.app.views.panels.MainPanel", false, MainPanel.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker)
    {
        // Every lookup names MainPanel as the requester and uses this class's loader. The casts
        // are unchecked because the linker returns untyped bindings.
        actionStore = (Binding<ActionStore>) linker.requestBinding("com.dalbenex.app.utils.ActionStore", MainPanel.class, getClass().getClassLoader());
        notificationHandler = (Binding<NotificationsController>) linker.requestBinding("com.dalbenex.app.utils.NotificationsController", MainPanel.class, getClass().getClassLoader());
        worker = (Binding<Worker>) linker.requestBinding("com.dalbenex.app.threading.Worker", MainPanel.class, getClass().getClassLoader());
        bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", MainPanel.class, getClass().getClassLoader());
        gaTracker = (Binding<AnalyticsTracker>) linker.requestBinding("com.dalbenex.app.utils.AnalyticsTracker", MainPanel.class, getClass().getClassLoader());
        toastHandler = (Binding<ToastPresenter>) linker.requestBinding("com.dalbenex.app.utils.ToastPresenter", MainPanel.class, getClass().getClassLoader());
        categoryPagerAdapter = (Binding<SectionsPagerAdapter>) linker.requestBinding("com.dalbenex.app.adapters.SectionsPagerAdapter", MainPanel.class, getClass().getClassLoader());
        contactActionsAdapter = (Binding<ContactActionsAdapter>) linker.requestBinding("com.dalbenex.app.adapters.contacts.ContactActionsAdapter", MainPanel.class, getClass().getClassLoader());
        // The two trailing flags request Panel's members binding without requiring it to have
        // injections of its own, and mark the request as a library binding.
        supertypeBinding = (Binding<Panel>) linker.requestBinding("members/com.dalbenex.app.views.panels.Panel", MainPanel.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void injectMembers(MainPanel object)
    {
        // Each get() asks its attached binding for an instance. The target fields are
        // package-private in MainPanel, which is why this adapter sits in the same package.
        object.actionStore = actionStore.get();
        object.notificationHandler = notificationHandler.get();
        object.worker = worker.get();
        object.bus = bus.get();
        object.gaTracker = gaTracker.get();
        object.toastHandler = toastHandler.get();
        object.categoryPagerAdapter = categoryPagerAdapter.get();
        object.contactActionsAdapter = contactActionsAdapter.get();
        // Panel's own fields are injected last, after all of the subclass fields are set.
        supertypeBinding.injectMembers(object);
    }

}
