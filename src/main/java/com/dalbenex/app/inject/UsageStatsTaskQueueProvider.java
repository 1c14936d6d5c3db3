/*
 * Dagger binding for the unqualified TaskQueue type, built by QykModule.provideUsageStatsTaskQueue
 * from the application Context. attach(linker) resolves that Context and must come before any
 * get().
 */
package com.dalbenex.app.inject;

import android.content.Context;

import com.dalbenex.app.tape.payload.TaskQueue;

import dagger.internal.ProvidesBinding;

public final class UsageStatsTaskQueueProvider extends ProvidesBinding implements javax.inject.Provider {
    private dagger.internal.Binding contextProvider;
    private final QykModule module;

    @Override
    public final Object get() {
        return provideUsageStatsTaskQueue();
    }

    public UsageStatsTaskQueueProvider(QykModule module) {
        // The key has no qualifier, so a plain TaskQueue injection resolves to this binding. true
        // flags it as a singleton.
        super("com.dalbenex.app.tape.payload.TaskQueue", true, "com.dalbenex.app.inject.QykModule", "provideUsageStatsTaskQueue");
        this.module = module;
        setLibrary(true);
    }

    @Override
    public final void attach(dagger.internal.Linker linker) {
        // Passing QykModule.class as the requester lets Dagger name the module in its error if the
        // Context binding is missing.
        this.contextProvider = linker.requestBinding("@com.dalbenex.app.inject.ForApplication()/android.content.Context", QykModule.class, getClass().getClassLoader());
    }

    public final TaskQueue provideUsageStatsTaskQueue() {
        // Dereferences contextProvider, which is null until attach(linker) has run.
        return this.module.provideUsageStatsTaskQueue((Context) this.contextProvider.get());
    }
}
