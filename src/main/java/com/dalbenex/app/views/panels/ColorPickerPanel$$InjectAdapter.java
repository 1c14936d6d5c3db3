package com.dalbenex.app.views.panels;

import com.c.a.Bus;

import dagger.MembersInjector;
import dagger.a.Binding;
import dagger.a.Linker;

/**
 * Member injector for ColorPickerPanel. It fills only the bus field and leaves the Panel fields to
 * the superclass binding.
 */
public final class ColorPickerPanel$$InjectAdapter extends Binding<ColorPickerPanel> implements MembersInjector<ColorPickerPanel> {
  private Binding<Bus> busBinding;
  private Binding<Panel> superBinding;

  public ColorPickerPanel$$InjectAdapter() {
    super(null, "members/com.dalbenex.app.views.panels.ColorPickerPanel", false, ColorPickerPanel.class);
  }

  // Resolves the bindings of the injected fields and of the superclass members.
  @Override
  @SuppressWarnings("unchecked")
  public void a(Linker linker) {
    busBinding = (Binding<Bus>) linker.a("com.squareup.otto.Bus", ColorPickerPanel.class, getClass().getClassLoader());
    superBinding = (Binding<Panel>) linker.a("members/com.dalbenex.app.views.panels.Panel", ColorPickerPanel.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void a(ColorPickerPanel object) {
    // The panel's own field is assigned before the Panel members are injected.
    object.bus = busBinding.b();
    superBinding.a(object);
  }
}
