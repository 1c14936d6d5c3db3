/*
 * Supplies Panel's injected settings handler. attach looks up the SettingsHandler binding through
 * the Linker, and injectMembers copies its instance into the panel's field. Subclass adapters
 * reach this through their Panel members binding.
 */
package com.dalbenex.app.views.panels;

import com.dalbenex.app.utils.SettingsHandler;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

public final class Panel$$InjectAdapter extends Binding<Panel> implements MembersInjector<Panel> {
    private Binding<SettingsHandler> settingsHandlerBinding;

    public Panel$$InjectAdapter() {
        super(null, "members/com.dalbenex.app.views.panels.Panel", false, Panel.class);
    }

    @Override
    public void attach(Linker linker) {
        this.settingsHandlerBinding = (Binding<SettingsHandler>) linker.requestBinding("com.dalbenex.app.utils.SettingsHandler", Panel.class, getClass().getClassLoader());
    }

    @Override // dagger.internal.Binding
    public void injectMembers(Panel object) {
        object.settingsHandler = this.settingsHandlerBinding.get();
    }
}
