package com.dalbenex.app.inject;

import com.squareup.otto.Bus;

import dagger.a.aa;

public final class BusProvider extends aa implements javax.inject.a_2 {
    private final QykModule module;

    @Override
    public final Object b() {
        return provideBus();
    }

    public BusProvider(QykModule module) {
        // Unqualified key, so any injection point asking for a plain Bus resolves here.
        super("com.squareup.otto.Bus", true, "com.dalbenex.app.inject.QykModule", "provideBus");
        this.module = module;
        a(true);
    }

    public final Bus provideBus() {
        return this.module.provideBus();
    }
}
