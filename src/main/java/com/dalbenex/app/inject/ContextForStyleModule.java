/*
 * Module that hands the context it was built with to the graph as a singleton Context, one per
 * module instance.
 */
package com.dalbenex.app.inject;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ContextForStyleModule {
  private final Context context;

  public ContextForStyleModule(Context context) {
    this.context = context;
  }

  @Provides @Singleton Context provideContextForStyle() {
    return context;
  }
}
