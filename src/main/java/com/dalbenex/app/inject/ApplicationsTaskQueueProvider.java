package com.dalbenex.app.inject;

import android.content.Context;

import com.dalbenex.app.tape.tasks.ApplicationsQueue;

import dagger.a.aa;

public final class ApplicationsTaskQueueProvider extends aa implements javax.inject.a_2 {
    private dagger.a.d contextProvider;
    private final QykModule module;

    @Override
    public final Object b() {
        return provideApplicationsTaskQueue();
    }

    public ApplicationsTaskQueueProvider(QykModule module) {
        super("com.dalbenex.app.tape.applications.ApplicationsTaskQueue", true, "com.dalbenex.app.inject.QykModule", "provideApplicationsTaskQueue");
        this.module = module;
        a(true);
    }

    @Override
    public final void a(dagger.a.o linker) {
        // Looks up the same ForApplication Context key that ApplicationContextProvider binds, so
        // any change to one must be made to both.
        this.contextProvider = linker.a("@com.dalbenex.app.inject.ForApplication()/android.content.Context", QykModule.class, getClass().getClassLoader());
    }

    public final ApplicationsQueue provideApplicationsTaskQueue() {
        // contextProvider stays null until a(linker) runs, so calling this earlier throws
        // NullPointerException.
        return this.module.provideApplicationsTaskQueue((Context) this.contextProvider.b());
    }
}
