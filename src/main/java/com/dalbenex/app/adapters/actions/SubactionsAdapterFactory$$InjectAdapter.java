/*
 * Lets Dagger build SubactionsAdapterFactory. attach looks up bindings for the four constructor
 * arguments, and get asks each binding for a value and passes them to the constructor, building a
 * new factory on each call. attach must run before get, since the bindings start out null.
 */
package com.dalbenex.app.adapters.actions;

import android.content.Context;

import com.squareup.otto.Bus;
import com.dalbenex.app.threading.Worker;
import com.dalbenex.app.utils.AnalyticsTracker;

import dagger.internal.Linker;

public final class SubactionsAdapterFactory$$InjectAdapter extends dagger.internal.Binding implements javax.inject.Provider {
  private dagger.internal.Binding contextAdapter;
  private dagger.internal.Binding busAdapter;
  private dagger.internal.Binding workerAdapter;
  private dagger.internal.Binding trackerAdapter;

  /**
   * The two key strings name the factory for provision and for member injection.
   */
  public SubactionsAdapterFactory$$InjectAdapter() {
    super("com.dalbenex.app.adapters.actions.SubactionsAdapterFactory", "members/com.dalbenex.app.adapters.actions.SubactionsAdapterFactory", false, SubactionsAdapterFactory.class);
  }

  @Override
  public void attach(Linker linker) {
    // The Context key carries the ForStyle qualifier, so the factory gets the Context bound under
    // that qualifier rather than an unqualified one.
    contextAdapter = linker.requestBinding("@com.dalbenex.app.inject.ForStyle()/android.content.Context", SubactionsAdapterFactory.class, getClass().getClassLoader());
    busAdapter = linker.requestBinding("com.squareup.otto.Bus", SubactionsAdapterFactory.class, getClass().getClassLoader());
    workerAdapter = linker.requestBinding("com.dalbenex.app.threading.Worker", SubactionsAdapterFactory.class, getClass().getClassLoader());
    trackerAdapter = linker.requestBinding("com.dalbenex.app.utils.AnalyticsTracker", SubactionsAdapterFactory.class, getClass().getClassLoader());
  }

  @Override
  public SubactionsAdapterFactory get() {
    // Argument order must match the SubactionsAdapterFactory constructor: Context, Bus, Worker,
    // AnalyticsTracker.
    return new SubactionsAdapterFactory((Context) contextAdapter.get(), (Bus) busAdapter.get(), (Worker) workerAdapter.get(), (AnalyticsTracker) trackerAdapter.get());
  }
}
