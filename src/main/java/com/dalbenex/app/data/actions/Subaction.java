/*
 * Base for a secondary choice under an action, carrying an id, an icon resource, a label and a
 * mutable rank used for ordering. compareTo delegates to compareRank, which returns 0 here, so
 * subclasses that do not override it all sort as equal. Only the id is written to JSON, and
 * loadFromJson reads nothing unless a subclass overrides it.
 */
package com.dalbenex.app.data.actions;

import android.content.Context;

import com.squareup.otto.Bus;
import com.dalbenex.app.utils.SubactionFactory;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class Subaction implements Comparable {
    public final int id;
    public final int icon;
    public final String label;
    /**
     * Starts at 0 and is changed from outside; it matters only to subclasses whose compareRank
     * reads it.
     */
    public int rank = 0;

    @Override
    public int compareTo(Object other) {
        return compareRank((Subaction) other);
    }

    protected Subaction(int id, int icon, String label) {
        this.id = id;
        this.icon = icon;
        this.label = label;
    }

    public void toJson(JSONObject json) throws JSONException {
        json.put("id", this.id);
    }

    public void loadFromJson(Context context, SubactionFactory subactionFactory, JSONObject json) throws JSONException {
    }

    public abstract void execute(Context context, int position, Bus eventBus);

    public abstract String getLabel();

    public int compareRank(Subaction other) {
        return 0;
    }

    public boolean isVisible() {
        return true;
    }
}
