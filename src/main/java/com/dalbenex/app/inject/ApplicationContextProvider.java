package com.dalbenex.app.inject;

import android.content.Context;

import dagger.a.aa;

public final class ApplicationContextProvider extends aa implements javax.inject.a_2 {
    private final QykModule module;

    @Override
    public final Object b() {
        return provideApplicationContext();
    }

    public ApplicationContextProvider(QykModule module) {
        // This key must match, character for character, the string the other providers pass to
        // linker.a to obtain their Context.
        super("@com.dalbenex.app.inject.ForApplication()/android.content.Context", true, "com.dalbenex.app.inject.QykModule", "provideApplicationContext");
        this.module = module;
        a(true);
    }

    public final Context provideApplicationContext() {
        return this.module.provideContext();
    }
}
