/*
 * Fills ScannerPanel's bus field and, through the Panel members binding, its inherited settings
 * handler. attach resolves both bindings and must run before injectMembers.
 */
package com.dalbenex.app.views.panels;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

public final class ScannerPanel$$InjectAdapter extends Binding<ScannerPanel> implements MembersInjector<ScannerPanel> {
    private Binding<Bus> busBinding;
    private Binding<Panel> panelBinding;

    public ScannerPanel$$InjectAdapter() {
        super(null, "members/com.dalbenex.app.views.panels.ScannerPanel", false, ScannerPanel.class);
    }

    @Override
    public void attach(Linker linker) {
        this.busBinding = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", ScannerPanel.class, getClass().getClassLoader());
        this.panelBinding = (Binding<Panel>) linker.requestBinding("members/com.dalbenex.app.views.panels.Panel", ScannerPanel.class, getClass().getClassLoader(), false, true);
    }

    @Override // dagger.internal.Binding
    public void injectMembers(ScannerPanel object) {
        object.bus = this.busBinding.get();
        // Delegating to the Panel binding sets the fields ScannerPanel inherits.
        this.panelBinding.injectMembers(object);
    }
}
