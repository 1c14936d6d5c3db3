/*
 * Base for actions the user can trigger, each with an int id, a group, a display name, light and
 * dark icons, optional Subaction children and an optional package the action depends on. toJson
 * writes the id, the package name and each subaction's own JSON. loadFromJson reverses this by
 * asking the SubactionFactory to build each subaction from its id and then letting that subaction
 * read its own fields. An action counts as available only when its package is null or installed,
 * and equality and hashing use the id alone.
 */
package com.dalbenex.app.data.actions;

import android.content.Context;
import android.text.TextUtils;

import com.squareup.otto.Bus;
import com.dalbenex.app.utils.PackageUtils;
import com.dalbenex.app.utils.SettingsHandler;
import com.dalbenex.app.utils.SubactionFactory;
import com.dalbenex.app.views.ActionView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseAction {
    public final int id;
    public final int group;
    private final int iconResId;
    private final String name;
    public List subactions;
    public String packageName;
    protected int darkIconResId;

    protected BaseAction(int id, int group, String name, int iconResId) {
        this(id, group, name, iconResId, null, null);
    }

    /**
     * Both subactions and packageName may be null; a null packageName makes isAvailable return
     * true without checking any installed package.
     */
    protected BaseAction(int id, int group, String name, int iconResId, List subactions, String packageName) {
        this.id = id;
        this.name = name;
        this.group = group;
        this.iconResId = iconResId;
        this.subactions = subactions;
        this.packageName = packageName;
    }

    public void toJson(JSONObject json) throws JSONException {
        json.put("id", this.id);
        // org.json removes a key put with a null value, so a null packageName is simply not
        // written.
        json.put("packageName", this.packageName);
        // A null subaction list leaves the key out, and loadFromJson then keeps whatever list the
        // action already has.
        if (this.subactions != null) {
            JSONArray subactionsJson = new JSONArray();
            // Unchecked cast: a list element that is not a Subaction throws ClassCastException
            // here.
            for (Subaction subaction : (List<Subaction>) this.subactions) {
                JSONObject subactionJson = new JSONObject();
                subaction.toJson(subactionJson);
                subactionsJson.put(subactionJson);
            }
            json.put("subactions", subactionsJson);
        }
    }

    public void loadFromJson(Context context, SubactionFactory subactionFactory, JSONObject json) throws JSONException {
        JSONArray subactionsJson = json.optJSONArray("subactions");
        if (subactionsJson != null) {
            // The stored list replaces the current one rather than merging with it; ids the
            // factory returns null for are dropped, so the loaded list can be shorter than the
            // array.
            this.subactions = new ArrayList<>();
            for (int i = 0; i < subactionsJson.length(); i++) {
                JSONObject subactionJson = subactionsJson.getJSONObject(i);
                Subaction subaction = subactionFactory.createSubaction(context, subactionJson.getInt("id"));
                if (subaction != null) {
                    subaction.loadFromJson(context, subactionFactory, subactionJson);
                    this.subactions.add(subaction);
                }
            }
        }
        // optString returns an empty string for a missing key, so an absent or empty value keeps
        // the package name set by the constructor.
        String checkPackageName = json.optString("packageName");
        if (!TextUtils.isEmpty(checkPackageName)) {
            this.packageName = checkPackageName;
        }
    }

    public int getId() {
        return this.id;
    }

    public boolean isOn() {
        return false;
    }

    public void onViewAttached(Bus eventBus, ActionView actionView) {
    }

    public void onViewDetached(Bus eventBus) {
    }

    public boolean isAvailable(Context context) {
        return this.packageName == null || PackageUtils.isPackageInstalled(context, this.packageName);
    }

    public abstract void execute(Context context, Bus eventBus);

    public boolean isVisible(Context context) {
        return true;
    }

    public String getName() {
        return this.name;
    }

    public int getIconResource(SettingsHandler settingsHandler) {
        // Returns the icon resource id when the theme is light or darkIconResId is still 0;
        // otherwise returns darkIconResId.
        return settingsHandler.isLightTheme() || this.darkIconResId == 0 ? this.iconResId : this.darkIconResId;
    }

    /**
     * Only the id is compared, so two different action classes built with the same id are equal
     * and hash alike.
     */
    public boolean equals(Object obj) {
        return obj instanceof BaseAction && this.id == ((BaseAction) obj).id;
    }

    public int hashCode() {
        return this.id;
    }


    public boolean isAlwaysShown() {
        return true;
    }
}
