/*
 * Action whose entries are child actions instead of strings. loadFromJson rebuilds each child from
 * the "imSubactions" array through the factory, using each entry's "id" to choose its type, and
 * toJson writes the children back the same way. The inherited values list starts as null.
 */
package com.dalbenex.app.data.actions.contact.subaction;

import android.content.Context;

import com.dalbenex.app.data.actions.Subaction;
import com.dalbenex.app.data.actions.contact.Action;
import com.dalbenex.app.utils.SubactionFactory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class CompositeContactSubaction extends Action {
    public List subactions;

    protected CompositeContactSubaction(int type, String label, int icon, List subactions) {
        super(type, label, icon, null);
        this.subactions = subactions;
    }
    
    @Override
    public void loadFromJson(Context context, SubactionFactory factory, JSONObject in)
            throws JSONException {
        super.loadFromJson(context, factory, in);

        // An absent key keeps the current subactions; entries for which the factory returns null
        // are dropped, and any non-Action result fails the cast.
        JSONArray imSubactionsArray = in.optJSONArray("imSubactions");
        if (imSubactionsArray != null) {
            subactions = new ArrayList();
            for (int i=0; i<imSubactionsArray.length(); i++) {
                JSONObject imSubactionJson = imSubactionsArray.getJSONObject(i);
                Subaction subaction = factory.createSubaction(context, imSubactionJson.getInt("id"));
                if (subaction != null) {
                    subaction.loadFromJson(context, factory, imSubactionJson);
                    subactions.add((Action) subaction);
                }
            }
        }
    }

    @Override
    public void toJson(JSONObject out) throws JSONException {
        super.toJson(out);
        // Unlike the parent's values, this array is always written, even when empty, so subactions
        // must be non-null here.
        JSONArray imSubactionsArray = new JSONArray();
        for (Action subaction : (List<Action>) subactions) {
            JSONObject imJson = new JSONObject();
            subaction.toJson(imJson);
            imSubactionsArray.put(imJson);
        }
        out.put("imSubactions", imSubactionsArray);
    };

    @Override
    public String getLabel() {
        // With exactly one child, that child's label is shown instead of the group's own; with
        // zero or two or more, the group label is used.
        return subactions.size() == 1 ? ((Action)subactions.get(0)).getLabel() : label;
    }
    
    @Override
    public int getValueCount() {
        return subactions.size();
    }
}
