/*
 * Activity base whose onCreate extends the application's object graph with the modules from
 * createModules and injects the activity from the result. By default that module is a
 * ContextForStyleModule over this activity. Other objects call inject to be filled from this
 * activity-scoped graph.
 */
package com.dalbenex.app.inject;

import android.app.Activity;
import android.os.Bundle;

import com.dalbenex.app.QykApplication;

import dagger.ObjectGraph;

import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public abstract class BaseActivity extends Activity implements ObjectGraphHolder {
  private ObjectGraph graph;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Timber.d("Base activity creating, rebuilding the object graph.");

    QykApplication application = (QykApplication) getApplication();
    graph = application.getGraph().plus(createModules().toArray());
    graph.inject(this);
  }

  @Override public void onDestroy() {
    // After this point getGraph returns null, and inject throws NullPointerException.
    graph = null;
    super.onDestroy();
  }

  protected List createModules() {
    return Collections.singletonList(new ContextForStyleModule(this));
  }

  @Override public void inject(Object target) {
    graph.inject(target);
  }

  @Override public ObjectGraph getGraph() {
    return graph;
  }
}
