/*
 * Dagger binding that hands out the WindowManager returned by QykModule.provideWindowManager. It
 * has no dependencies, so there is no attach(linker) step.
 */
package com.dalbenex.app.inject;

import android.view.WindowManager;

import dagger.internal.ProvidesBinding;

public final class WindowManagerProvider extends ProvidesBinding implements javax.inject.Provider {
    private final QykModule module;

    @Override
    public final Object get() {
        return provideWindowManager();
    }

    public WindowManagerProvider(QykModule module) {
        // An unqualified key, so a plain WindowManager injection resolves here.
        super("android.view.WindowManager", true, "com.dalbenex.app.inject.QykModule", "provideWindowManager");
        this.module = module;
        setLibrary(true);
    }

    public final WindowManager provideWindowManager() {
        return this.module.provideWindowManager();
    }
}
