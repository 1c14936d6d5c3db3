/*
 * Creates one Dagger object graph when the process starts and hands it out through the
 * ObjectGraphHolder methods, so injection and graph extension elsewhere depend on onCreate having
 * run first.
 */
package com.dalbenex.app;

import android.app.Application;

import com.dalbenex.app.inject.ObjectGraphHolder;
import com.dalbenex.app.inject.QykModule;

import dagger.ObjectGraph;

/**
 * Builds the application's object graph, which activities and services extend with their own
 * modules.
 */
public class QykApplication extends Application implements ObjectGraphHolder {
    /**
     * Null until onCreate runs; inject and getGraph both rely on it being set.
     */
    private ObjectGraph graph;

    @Override
    public void onCreate() {
        super.onCreate();
        graph = ObjectGraph.create(new QykModule(this));
    }

    @Override
    public void inject(Object target) {
        graph.inject(target);
    }

    @Override
    public ObjectGraph getGraph() {
        return graph;
    }
}
