/*
 * Shows a panel where the user chooses which subactions are attached to an action. showSubactions
 * records the action from a ShowSubactionsEvent and fills the list. The back button rebuilds the
 * action through ActionFactory with the list's current items, then posts an ActionSaveEvent
 * followed by a BackPressedEvent on the bus. The remove button saves the action with an empty
 * list. The panel is registered on the bus only between onResume and onPause.
 */
package com.dalbenex.app.views.panels;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dalbenex.app.R;
import com.dalbenex.app.adapters.actions.EditSubactionsAdapter;
import com.dalbenex.app.data.actions.BaseAction;
import com.dalbenex.app.data.actions.Subaction;
import com.dalbenex.app.events.ActionSaveEvent;
import com.dalbenex.app.events.BackPressedEvent;
import com.dalbenex.app.events.ShowSubactionsEvent;
import com.dalbenex.app.inject.ObjectGraphHolder;
import com.dalbenex.app.utils.ActionFactory;
import com.dalbenex.app.utils.AnalyticsTracker;
import com.dalbenex.app.utils.ItemsProvider;
import com.dalbenex.app.utils.WidgetImages;
import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class EditSubactionsPanel extends Panel {

    @Inject
    Bus bus;
    @Inject
    ActionFactory actionFactory;
    @InjectView(R.id.header_background)
    ImageView headerBackground;
    @InjectView(R.id.header_title)
    TextView headerTitle;
    @InjectView(R.id.subactions)
    RecyclerView subactionsRecyclerView;
    @InjectView(R.id.button_remove)
    Button removeButton;
    @InjectView(R.id.button_remove_divider)
    View buttonRemoveDivider;
    @Inject
    AnalyticsTracker gaTracker;

    /**
     * Set by showSubactions; both click handlers read its id and name, so they rely on
     * showSubactions having run first.
     */
    private BaseAction action;

    public EditSubactionsPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ((ObjectGraphHolder) getContext()).inject(this);
        ButterKnife.inject(this);
    }

    public void showSubactions(ShowSubactionsEvent event) {
        WidgetImages.applyColorBackground(settingsHandler, getContext(), headerBackground);
        subactionsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        action = event.action;
        populateSubactions(action, event.subactions, subactionsRecyclerView);

        String title = getContext().getString(R.string.choose) + " "
                + action.getName() + " " + getContext().getString(R.string.shortcuts);

        headerTitle.setText(title);

        // A null or empty list hides the remove button and its divider; nothing here makes them
        // visible again.
        if (event.subactions == null || event.subactions.isEmpty()) {
            removeButton.setVisibility(View.GONE);
            buttonRemoveDivider.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        bus.register(this);
        // A screen view is sent on every resume, not once per showSubactions.
        gaTracker.sendScreenView("Edit subactions");
    }

    @Override
    public void onPause() {
        bus.unregister(this);
    }

    @Override
    public boolean handlesBack() {
        return true;
    }

    @OnClick(R.id.header_back_button)
    void onHeaderBackButtonClick(final View sender) {
        // Without an adapter the list was never filled, so nothing is saved and the panel only
        // goes back.
        if (subactionsRecyclerView.getAdapter() != null) {
            // A fresh action with the same id and name is built instead of changing the stored
            // one. Its subactions come from the adapter, which must implement ItemsProvider or the
            // cast fails.
            final BaseAction action = actionFactory.createAction(getContext(), this.action.id, this.action.getName());
            action.subactions = ((ItemsProvider) subactionsRecyclerView.getAdapter()).getItems();
            bus.post(new ActionSaveEvent(action));
        }
        // Posted on both branches and after any save event, so the save reaches the bus before the
        // panel is left.
        bus.post(new BackPressedEvent());
    }

    @OnClick(R.id.button_remove)
    void onRemoveButtonClick(final View sender) {
        final BaseAction action = actionFactory.createAction(getContext(), this.action.id, this.action.getName());
        // An empty list, not null, marks the action as having no subactions.
        action.subactions = new ArrayList<>();
        bus.post(new ActionSaveEvent(action));
        bus.post(new BackPressedEvent());
    }

    /**
     * Indexes the offered subactions by id for the adapter, which also gets the action's own
     * subactions. A null list gives an empty map, and a duplicate id keeps the last subaction with
     * that id.
     */
    private void populateSubactions(final BaseAction action, final List<Subaction> subactions, RecyclerView recyclerView) {
        final Map<Integer, Subaction> subactionsMap = new HashMap<>();
        if (subactions != null) {
            for (final Subaction subaction : subactions) {
                subactionsMap.put(subaction.id, subaction);
            }
        }
        recyclerView.setAdapter(new EditSubactionsAdapter(getContext(), action.subactions, subactionsMap));
    }
}
