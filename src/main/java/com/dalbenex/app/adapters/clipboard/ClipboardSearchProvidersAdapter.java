/*
 * Shows a list of search providers, each row an icon and a name, and runs the chosen provider's
 * search on the text currently on the clipboard. createHolder inflates the rows and bindHolder
 * fills them, attaching a ProviderClickListener that carries the row position and provider. A
 * click comes back to onProviderClicked, which reads the clipboard, sends an analytics event and
 * starts the search. It then posts an ActionCompletedEvent followed by a ClipboardActionDoneEvent
 * on the bus.
 */
package com.dalbenex.app.adapters.clipboard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbenex.app.R;
import com.dalbenex.app.data.CategoryGroup;
import com.dalbenex.app.data.actions.quick.search.SearchSubaction;
import com.dalbenex.app.events.ActionCompletedEvent;
import com.dalbenex.app.events.ClipboardActionDoneEvent;
import com.dalbenex.app.utils.AnalyticsTracker;
import com.dalbenex.app.utils.SettingsHandler;
import com.squareup.otto.Bus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClipboardSearchProvidersAdapter extends RecyclerView.Adapter {

    private final Context context;
    private final List<SearchSubaction> items;
    private final LayoutInflater inflater;

    private final Bus eventBus;
    /**
     * Passed to each provider's getIconResource to pick the icon drawable in bindHolder.
     */
    private final SettingsHandler iconResolver;

    private final AnalyticsTracker tracker;

    public ClipboardSearchProvidersAdapter(Context context,
                                           List<SearchSubaction> items,
                                           Bus eventBus,
                                           AnalyticsTracker tracker,
                                           SettingsHandler iconResolver) {
        this.context = context;
        this.items = items;
        this.tracker = tracker;
        this.iconResolver = iconResolver;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.eventBus = eventBus;
    }

    public ClipboardSearchProviderHolder createHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.subaction_item, parent, false);
        return new ClipboardSearchProviderHolder(v);
    }

    public void bindHolder(ClipboardSearchProviderHolder holder, final int position) {
        final SearchSubaction provider = items.get(position);

        holder.icon.setImageResource(provider.getIconResource(iconResolver));
        holder.title.setText(provider.name);
        // The listener keeps this position and provider, so a click reports the position the row
        // had when it was last bound.
        holder.itemView.setOnClickListener(ProviderClickListener.create(this, position, provider));
    }


    final void onProviderClicked(int position, SearchSubaction action, View view) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the first item of the primary clip is used, converted to a String; a clipboard
        // emptied or holding no text since the sheet showed searches for nothing.
        ClipData clip = clipboard.getPrimaryClip();
        String copiedText = clip == null || clip.getItemAt(0).getText() == null ? "" : clip.getItemAt(0).getText().toString();

        // Analytics parameters are the clicked row's position as text and the localized name from
        // CategoryGroup for argument 4. They are sent under ClipboardWidget with the provider's
        // name in the label.
        Map<String, String> params = new HashMap<>();
        params.put("position", String.valueOf(position));
        params.put("category", context.getString(CategoryGroup.getCategoryStringRes(4)));
        tracker.sendEventWithParams("ClipboardWidget", "Click on search provider " + action.name, params);

        // The search starts before either event is posted, so bus listeners hear of completion
        // only after the provider has been handed the copied text.
        action.search(context, copiedText);
        eventBus.post(new ActionCompletedEvent());
        eventBus.post(new ClipboardActionDoneEvent());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ClipboardSearchProviderHolder) holder, position);
    }
}
