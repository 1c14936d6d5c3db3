package com.dalbenex.app.inject;

import android.content.Context;

import dagger.internal.ProvidesBinding;

public final class ApplicationContextProvider extends ProvidesBinding implements javax.inject.Provider {
    private final QykModule module;

    @Override
    public final Object get() {
        return provideApplicationContext();
    }

    public ApplicationContextProvider(QykModule module) {
        // This key must match, character for character, the string the other providers pass to
        // linker.requestBinding to obtain their Context.
        super("@com.dalbenex.app.inject.ForApplication()/android.content.Context", true, "com.dalbenex.app.inject.QykModule", "provideApplicationContext");
        this.module = module;
        setLibrary(true);
    }

    public final Context provideApplicationContext() {
        return this.module.provideContext();
    }
}
