/*
 * Provider binding for the quick-named action map. attach looks up the ForApplication Context
 * binding, and get passes that context to QykModule.provideAllQuickActions.
 */
package com.dalbenex.app.inject;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.LinkedHashMap;

import javax.inject.Provider;

public final class QuickActionsBinding extends ProvidesBinding<LinkedHashMap> implements Provider<LinkedHashMap> {
  private Binding contextBinding;
  private final QykModule module;

  public QuickActionsBinding(QykModule module) {
    // Shares its LinkedHashMap type with the other named maps; only the @Named part of this key
    // tells it apart, so it must match the adapter's registration string exactly.
    super("@javax.inject.Named(value=quick)/java.util.LinkedHashMap<java.lang.Integer, com.dalbenex.app.data.actions.BaseAction>", true, "com.dalbenex.app.inject.QykModule", "provideAllQuickActions");
    this.module = module;
    setLibrary(true);
  }

  @Override public void attach(Linker linker) {
    // get dereferences contextBinding, so it depends on this having run first.
    contextBinding = linker.requestBinding("@com.dalbenex.app.inject.ForApplication()/android.content.Context", QykModule.class, getClass().getClassLoader());
  }

  @Override public LinkedHashMap get() {
    return module.provideAllQuickActions((Context) contextBinding.get());
  }
}
