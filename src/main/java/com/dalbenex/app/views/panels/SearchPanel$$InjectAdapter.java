/*
 * Fills SearchPanel's bus, search subaction list and analytics tracker, then its inherited Panel
 * fields. attach resolves the four bindings through the Linker and must come before injectMembers,
 * which reads an instance from each.
 */
package com.dalbenex.app.views.panels;

import com.dalbenex.app.utils.AnalyticsTracker;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.List;

public final class SearchPanel$$InjectAdapter extends Binding<SearchPanel> implements MembersInjector<SearchPanel> {
    private Binding<Bus> busBinding;
    private Binding<List> searchSubactionsBinding;
    private Binding<AnalyticsTracker> gaTrackerBinding;
    private Binding<Panel> panelBinding;

    public SearchPanel$$InjectAdapter() {
        super(null, "members/com.dalbenex.app.views.panels.SearchPanel", false, SearchPanel.class);
    }

    @Override
    public void attach(Linker linker) {
        this.busBinding = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", SearchPanel.class, getClass().getClassLoader());
        // The list is keyed by its full generic type, a List of SearchSubaction, while the field
        // is a raw List; a list bound under another element type would not match this key.
        this.searchSubactionsBinding = (Binding<List>) linker.requestBinding("java.util.List<com.dalbenex.app.data.actions.quick.search.SearchSubaction>", SearchPanel.class, getClass().getClassLoader());
        this.gaTrackerBinding = (Binding<AnalyticsTracker>) linker.requestBinding("com.dalbenex.app.utils.AnalyticsTracker", SearchPanel.class, getClass().getClassLoader());
        this.panelBinding = (Binding<Panel>) linker.requestBinding("members/com.dalbenex.app.views.panels.Panel", SearchPanel.class, getClass().getClassLoader(), false, true);
    }

    @Override // dagger.internal.Binding
    public void injectMembers(SearchPanel object) {
        object.bus = this.busBinding.get();
        object.searchSubactions = this.searchSubactionsBinding.get();
        object.gaTracker = this.gaTrackerBinding.get();
        // Runs last, on the same object, so Panel's settings handler is set as well.
        this.panelBinding.injectMembers(object);
    }
}
