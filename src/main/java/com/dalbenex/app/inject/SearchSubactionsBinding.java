/*
 * Provider binding for the list of search subactions. attach resolves the ForApplication Context,
 * and get passes it to QykModule.provideAllSearchSubaction.
 */
package com.dalbenex.app.inject;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ProvidesBinding;

import java.util.List;

import javax.inject.Provider;

public final class SearchSubactionsBinding extends ProvidesBinding<List> implements Provider<List> {
  private Binding contextBinding;
  private final QykModule module;

  public SearchSubactionsBinding(QykModule module) {
    // Unlike the action map keys, this one carries no @Named qualifier, only the parameterised
    // List type. It must match the adapter's registration string exactly.
    super("java.util.List<com.dalbenex.app.data.actions.quick.search.SearchSubaction>", true, "com.dalbenex.app.inject.QykModule", "provideAllSearchSubaction");
    this.module = module;
    setLibrary(true);
  }

  @Override public void attach(Linker linker) {
    // Has to run before get, which otherwise dereferences a null contextBinding.
    contextBinding = linker.requestBinding("@com.dalbenex.app.inject.ForApplication()/android.content.Context", QykModule.class, getClass().getClassLoader());
  }

  @Override public List get() {
    return module.provideAllSearchSubaction((Context) contextBinding.get());
  }
}
