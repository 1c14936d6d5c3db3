/*
 * Subaction for one resolved share target. execute sends an ACTION_SEND plain-text intent holding
 * shareText straight to the target's package, then posts the target activity's name on the bus.
 */
package com.dalbenex.app.data.actions.impl;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.squareup.otto.Bus;
import com.dalbenex.app.data.actions.Subaction;
import com.dalbenex.app.events.NamedActionEvent;

public class ShareSubaction extends Subaction {
    public static final int ID = "ShareSubaction".hashCode();
    public final ResolveInfo resolveInfo;
    protected String shareText;

    @Override
    public int compareTo(Object other) {
        return compareRank((Subaction) other);
    }

    public ShareSubaction(ResolveInfo resolveInfo) {
        // Passes no icon or label, and getLabel returns null, so the ResolveInfo is the only
        // description this subaction carries of its target.
        super(ID, 0, null);
        this.resolveInfo = resolveInfo;
    }

    public void execute(Context context, int position, Bus eventBus) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // NEW_TASK is needed when startActivity is called with a Context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, this.shareText);
        // Setting the package keeps the intent within the resolved app.
        intent.setPackage(this.resolveInfo.activityInfo.packageName);
        context.startActivity(intent);
        eventBus.post(new NamedActionEvent(this.resolveInfo.activityInfo.name));
    }

    public String getLabel() {
        return null;
    }

    /**
     * Must be called before execute, or the intent carries a null EXTRA_TEXT.
     */
    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    @Override
    public int compareRank(Subaction other) {
        // Same reversed order as the clipboard subaction: a higher rank compares as -1 and sorts
        // first.
        return this.rank < other.rank ? 1 : this.rank > other.rank ? -1 : 0;
    }
}
