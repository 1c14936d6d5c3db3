package com.dalbenex.app.inject;

import android.content.Context;

import com.dalbenex.app.tape.payload.TaskQueue;

import dagger.a.aa;

public final class UsageStatsTaskQueueProvider extends aa implements javax.inject.a_2 {
    private dagger.a.d contextProvider;
    private final QykModule module;

    @Override
    public final Object b() {
        return provideUsageStatsTaskQueue();
    }

    public UsageStatsTaskQueueProvider(QykModule module) {
        super("com.dalbenex.app.tape.stats.UsageStatsTaskQueue", true, "com.dalbenex.app.inject.QykModule", "provideUsageStatsTaskQueue");
        this.module = module;
        a(true);
    }

    @Override
    public final void a(dagger.a.o linker) {
        // Looks up the ForApplication Context key bound by ApplicationContextProvider, so the
        // strings must stay identical.
        this.contextProvider = linker.a("@com.dalbenex.app.inject.ForApplication()/android.content.Context", QykModule.class, getClass().getClassLoader());
    }

    public final TaskQueue provideUsageStatsTaskQueue() {
        // Dereferences contextProvider, which is null until a(linker) has run.
        return this.module.provideUsageStatsTaskQueue((Context) this.contextProvider.b());
    }
}
