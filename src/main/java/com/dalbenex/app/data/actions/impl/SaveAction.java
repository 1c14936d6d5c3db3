/*
 * Action that only posts an ActionIdEvent carrying its own id on the bus; the work happens in
 * whatever subscribes to that event.
 */
package com.dalbenex.app.data.actions.impl;

import android.content.Context;

import com.squareup.otto.Bus;
import com.dalbenex.app.R;
import com.dalbenex.app.data.actions.BaseAction;
import com.dalbenex.app.events.ActionIdEvent;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class SaveAction extends BaseAction {
    public static final int ID = "SaveAction".hashCode();
    /**
     * Built once in the static initializer and wrapped read-only, so any attempt to add or remove
     * throws UnsupportedOperationException.
     */
    public static final Set SUPPORTED_PACKAGES;

    static {
        Set supportedPackages = new HashSet<>();
        supportedPackages.add("com.evernote");
        supportedPackages.add("com.google.android.keep");
        supportedPackages.add("com.google.android.apps.docs");
        supportedPackages.add("com.google.android.apps.docs.editors.docs");
        supportedPackages.add("com.google.android.apps.docs.editors.sheets");
        supportedPackages.add("com.ideashower.readitlater.pro");
        SUPPORTED_PACKAGES = Collections.unmodifiableSet(supportedPackages);
    }

    public SaveAction(Context context) {
        // Uses the four-argument constructor, so packageName is null and isAvailable returns true
        // without any package check.
        super(ID, 0, context.getString(R.string.action_save_name), R.drawable.save);
    }

    public void execute(Context context, Bus eventBus) {
        eventBus.post(new ActionIdEvent(ID));
    }
}
