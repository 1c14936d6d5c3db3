package com.dalbenex.app.inject;

import android.net.wifi.WifiManager;

import dagger.a.aa;

public final class WifiManagerProvider extends aa implements javax.inject.a_2 {
    private final QykModule module;

    @Override
    public final Object b() {
        return provideWifiManager();
    }

    public WifiManagerProvider(QykModule module) {
        // Unqualified key. No Context field is linked, so the module call takes no arguments.
        super("android.net.wifi.WifiManager", true, "com.dalbenex.app.inject.QykModule", "provideWifiManager");
        this.module = module;
        a(true);
    }

    public final WifiManager provideWifiManager() {
        return this.module.provideWifiManager();
    }
}
