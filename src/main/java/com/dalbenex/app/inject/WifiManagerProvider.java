/*
 * Dagger binding that hands out the WifiManager returned by QykModule.provideWifiManager. It has
 * no dependencies, so there is no attach(linker) step.
 */
package com.dalbenex.app.inject;

import android.net.wifi.WifiManager;

import dagger.internal.ProvidesBinding;

public final class WifiManagerProvider extends ProvidesBinding implements javax.inject.Provider {
    private final QykModule module;

    @Override
    public final Object get() {
        return provideWifiManager();
    }

    public WifiManagerProvider(QykModule module) {
        // An unqualified key, so a plain WifiManager injection resolves here.
        super("android.net.wifi.WifiManager", true, "com.dalbenex.app.inject.QykModule", "provideWifiManager");
        this.module = module;
        setLibrary(true);
    }

    public final WifiManager provideWifiManager() {
        return this.module.provideWifiManager();
    }
}
