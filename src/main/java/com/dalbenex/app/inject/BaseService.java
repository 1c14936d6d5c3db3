/*
 * Service counterpart of the activity base. onCreate extends the application graph with
 * createModules' modules, by default a ContextForStyleModule over this service, and injects the
 * service. inject and getGraph then expose that graph to other objects.
 */
package com.dalbenex.app.inject;

import android.app.Service;

import com.dalbenex.app.QykApplication;

import dagger.ObjectGraph;

import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public abstract class BaseService extends Service implements ObjectGraphHolder {
  private ObjectGraph graph;

  @Override public void onCreate() {
    Timber.d("Base service creating, rebuilding the object graph.");

    QykApplication application = (QykApplication) getApplication();
    graph = application.getGraph().plus(createModules().toArray());
    graph.inject(this);
  }

  protected List createModules() {
    // Override to add modules; a list without ContextForStyleModule leaves no ForStyle Context
    // binding.
    return Collections.singletonList(new ContextForStyleModule(this));
  }

  @Override public void inject(Object target) {
    graph.inject(target);
  }

  @Override public ObjectGraph getGraph() {
    return graph;
  }
}
