/*
 * Lets Dagger's linker build ActionsAdapterFactory. attach looks up one binding per constructor
 * dependency by key, and get reads each binding and calls the constructor in the order context,
 * bus, tracker, settings, toaster, worker. attach must run before get, because the binding fields
 * stay null until then.
 */
package com.dalbenex.app.adapters.actions;

import android.content.Context;

import com.squareup.otto.Bus;
import com.dalbenex.app.threading.Worker;
import com.dalbenex.app.utils.AnalyticsTracker;
import com.dalbenex.app.utils.SettingsHandler;
import com.dalbenex.app.utils.ToastPresenter;

import javax.inject.Provider;

import dagger.internal.Binding;
import dagger.internal.Linker;

/**
 * Dagger binding for {@link ActionsAdapterFactory}.
 */
public final class ActionsAdapterFactory$$InjectAdapter extends Binding<ActionsAdapterFactory>
		implements Provider<ActionsAdapterFactory> {

	/**
	 * Passes the provide key and the members-injection key for the class. The false flag tells
	 * Dagger's Binding base that this is not a singleton, so each get builds a new factory.
	 */
	public ActionsAdapterFactory$$InjectAdapter() {
		super("com.dalbenex.app.adapters.actions.ActionsAdapterFactory", "members/com.dalbenex.app.adapters.actions.ActionsAdapterFactory",
				false, ActionsAdapterFactory.class);
	}

	private Binding contextProvider;

	private Binding busProvider;

	private Binding gaTrackerProvider;

	private Binding settingsProvider;

	private Binding toastProvider;

	private Binding workerProvider;

	@Override
	public void attach(Linker linker) {
		// Each key is the type name, prefixed by the qualifier annotation where one applies. The
		// factory class is named as the requirer in linker errors.
		contextProvider = linker.requestBinding("@com.dalbenex.app.inject.ForStyle()/android.content.Context", ActionsAdapterFactory.class, getClass().getClassLoader());
		busProvider = linker.requestBinding("com.squareup.otto.Bus", ActionsAdapterFactory.class, getClass().getClassLoader());
		gaTrackerProvider = linker.requestBinding("com.dalbenex.app.utils.AnalyticsTracker", ActionsAdapterFactory.class, getClass().getClassLoader());
		settingsProvider = linker.requestBinding("com.dalbenex.app.utils.SettingsHandler", ActionsAdapterFactory.class, getClass().getClassLoader());
		toastProvider = linker.requestBinding("com.dalbenex.app.utils.ToastPresenter", ActionsAdapterFactory.class, getClass().getClassLoader());
		workerProvider = linker.requestBinding("com.dalbenex.app.threading.Worker", ActionsAdapterFactory.class, getClass().getClassLoader());
	}

	@Override
	public ActionsAdapterFactory get() {
		// The bindings are raw, hence the casts: a binding of the wrong type fails here with a
		// ClassCastException.
		return new ActionsAdapterFactory(
				(Context)contextProvider.get(),
				(Bus)busProvider.get(),
				(AnalyticsTracker)gaTrackerProvider.get(),
				(SettingsHandler)settingsProvider.get(),
				(ToastPresenter)toastProvider.get(),
				(Worker)workerProvider.get()
				);
	}
}
