/*
 * Base for contact actions that carry a list of string values alongside the id, icon and label
 * held by the parent. Subclasses supply execute, which picks one value by index. toJson and
 * loadFromJson round-trip the list under the "values" key, and equals and hashCode combine all
 * four fields.
 */
package com.dalbenex.app.data.actions.contact;

import android.content.Context;

import com.dalbenex.app.data.actions.Subaction;
import com.dalbenex.app.utils.SubactionFactory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class Action extends Subaction {
    public List values;
    
    /**
     * The parent constructor takes icon before label, the reverse of this signature's order.
     */
    protected Action(int type, String label, int icon, List values) {
        super(type, icon, label);
        this.values = values;
    }
    
    @Override
    public int hashCode() {
        // Each field is folded in as hash * 37 + x; with id 1, icon 2 and a null label and list,
        // the result is 69397348.
        int hash = 37;
        hash = hash * 37 + id;
        hash = hash * 37 + icon;
        hash = hash * 37 + (label != null ? label.hashCode() : 0);
        hash = hash * 37 + (values != null ? values.hashCode() : 0);
        return hash;
    }
    
    @Override
    public boolean equals(Object o) {
        return o instanceof Action &&
                id == ((Action)o).id &&
                icon == ((Action)o).icon &&
                label != null && label.equals(((Action)o).label) &&
                values != null && values.equals(((Action)o).values);
    }
    
    @Override
    public void toJson(JSONObject out) throws JSONException {
        super.toJson(out);
        // A null list writes no "values" key at all rather than an empty array, and each element
        // must be a String or the cast fails.
        if (values != null) {
            JSONArray numbersArray = new JSONArray();
            for (String value : (List<String>) this.values) {
                numbersArray.put(value);
            }
            out.put("values", numbersArray);
        }
    }

    @Override
    public void loadFromJson(Context context, SubactionFactory factory, JSONObject in) throws JSONException {
        super.loadFromJson(context, factory, in);

        JSONArray valuesArray = in.optJSONArray("values");
        // When the key is absent, the current list is kept, which may still be null.
        if (valuesArray != null) {
            values = new ArrayList();
            for (int i=0; i<valuesArray.length(); i++) {
                String value = valuesArray.getString(i);
                values.add(value);
            }
        }
    }
    
    /**
     * Throws NullPointerException while values is still null.
     */
    public int getValueCount() {
        return values.size();
    }
}
