package com.dalbenex.app.adapters.actions;

import android.content.Context;

import com.c.a.Bus;
import com.dalbenex.app.threading.Worker;
import com.dalbenex.app.utils.AnalyticsTracker;

import dagger.a.o;

public final class SubactionsAdapterFactory$$InjectAdapter extends dagger.a.d implements javax.inject.a_2 {
  private dagger.a.d contextAdapter;
  private dagger.a.d busAdapter;
  private dagger.a.d workerAdapter;
  private dagger.a.d trackerAdapter;

  public SubactionsAdapterFactory$$InjectAdapter() {
    super("com.dalbenex.app.adapters.actions.SubactionsAdapterFactory", "members/com.dalbenex.app.adapters.actions.SubactionsAdapterFactory", false, SubactionsAdapterFactory.class);
  }

  @Override
  public void a(o linker) {
    // The Context is looked up under the ForStyle qualifier, so only a Context bound with it
    // satisfies this; the other three use plain type keys.
    contextAdapter = linker.a("@com.dalbenex.app.inject.ForStyle()/android.content.Context", SubactionsAdapterFactory.class, getClass().getClassLoader());
    busAdapter = linker.a("com.squareup.otto.Bus", SubactionsAdapterFactory.class, getClass().getClassLoader());
    workerAdapter = linker.a("com.dalbenex.app.threading.Worker", SubactionsAdapterFactory.class, getClass().getClassLoader());
    trackerAdapter = linker.a("com.dalbenex.app.utils.AnalyticsTracker", SubactionsAdapterFactory.class, getClass().getClassLoader());
  }

  @Override
  public SubactionsAdapterFactory b() {
    // Argument order must match the SubactionsAdapterFactory constructor: Context, Bus, Worker,
    // AnalyticsTracker.
    return new SubactionsAdapterFactory((Context) contextAdapter.b(), (Bus) busAdapter.b(), (Worker) workerAdapter.b(), (AnalyticsTracker) trackerAdapter.b());
  }
}
