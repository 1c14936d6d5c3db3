/*
 * Binding for the ForStyle Context. It has no dependencies, so there is no attach step, and get
 * returns whatever the wrapped module provides.
 */
package com.dalbenex.app.inject;

import android.content.Context;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class ContextForStyleBinding extends ProvidesBinding<Context> implements Provider<Context> {
  private final ContextForStyleModule module;

  public ContextForStyleBinding(ContextForStyleModule module) {
    super("@com.dalbenex.app.inject.ForStyle()/android.content.Context", true, "com.dalbenex.app.inject.ContextForStyleModule", "provideContextForStyle");
    this.module = module;
    setLibrary(true);
  }

  @Override public Context get() {
    return module.provideContextForStyle();
  }
}
