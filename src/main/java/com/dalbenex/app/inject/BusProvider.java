/*
 * Dagger binding that exposes the Otto event Bus made by QykModule.provideBus. It has no
 * dependencies, so it does not override attach(linker).
 */
package com.dalbenex.app.inject;

import com.squareup.otto.Bus;

import dagger.internal.ProvidesBinding;

public final class BusProvider extends ProvidesBinding implements javax.inject.Provider {
    private final QykModule module;

    @Override
    public final Object get() {
        return provideBus();
    }

    public BusProvider(QykModule module) {
        // The key has no qualifier, so an injected plain Bus resolves here.
        super("com.squareup.otto.Bus", true, "com.dalbenex.app.inject.QykModule", "provideBus");
        this.module = module;
        setLibrary(true);
    }

    public final Bus provideBus() {
        return this.module.provideBus();
    }
}
