package com.dalbenex.app.inject;

import android.view.WindowManager;

import dagger.a.aa;

public final class WindowManagerProvider extends aa implements javax.inject.a_2 {
    private final QykModule module;

    @Override
    public final Object b() {
        return provideWindowManager();
    }

    public WindowManagerProvider(QykModule module) {
        // Unqualified key. No Context field is linked, so the module call takes no arguments.
        super("android.view.WindowManager", true, "com.dalbenex.app.inject.QykModule", "provideWindowManager");
        this.module = module;
        a(true);
    }

    public final WindowManager provideWindowManager() {
        return this.module.provideWindowManager();
    }
}
