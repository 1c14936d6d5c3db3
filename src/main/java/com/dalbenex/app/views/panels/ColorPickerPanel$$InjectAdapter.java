/*
 * Fills ColorPickerPanel's injected fields. attach looks up the Bus binding and the Panel members
 * binding through the linker. injectMembers needs attach to have run first: it sets bus, then
 * passes the same object to the Panel binding so the inherited fields are filled too.
 */
package com.dalbenex.app.views.panels;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

public final class ColorPickerPanel$$InjectAdapter extends Binding<ColorPickerPanel> implements MembersInjector<ColorPickerPanel> {
  private Binding<Bus> busBinding;
  private Binding<Panel> superBinding;

  public ColorPickerPanel$$InjectAdapter() {
    super(null, "members/com.dalbenex.app.views.panels.ColorPickerPanel", false, ColorPickerPanel.class);
  }

  // Resolves the bindings of the injected fields and of the superclass members.
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    busBinding = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", ColorPickerPanel.class, getClass().getClassLoader());
    superBinding = (Binding<Panel>) linker.requestBinding("members/com.dalbenex.app.views.panels.Panel", ColorPickerPanel.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void injectMembers(ColorPickerPanel object) {
    object.bus = busBinding.get();
    // Runs after bus is set and fills Panel's own injected fields on the same instance.
    superBinding.injectMembers(object);
  }
}
