/*
 * Lets the user choose which actions belong to one category, shown in a four-column grid. setup
 * sets the type and title and loads the category's actions on the worker, then posts back to the
 * main thread to build the adapter and hide the progress bar. Until then adapter is null, which
 * handlesBack, the back button and persistActions check. Each ActionSaveEvent toggles one action
 * and saves the whole selection in the background. Leaving posts an ActionsSetEvent with the
 * selected actions for the type.
 */
package com.dalbenex.app.views.panels;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dalbenex.app.R;
import com.dalbenex.app.adapters.actions.EditActionsAdapter;
import com.dalbenex.app.adapters.actions.TopSpacingDecoration;
import com.dalbenex.app.data.actions.BaseAction;
import com.dalbenex.app.events.ActionCompletedEvent;
import com.dalbenex.app.events.ActionSaveEvent;
import com.dalbenex.app.events.ActionsSetEvent;
import com.dalbenex.app.events.BackPressedEvent;
import com.dalbenex.app.inject.ObjectGraphHolder;
import com.dalbenex.app.threading.SaveActionsRunnable;
import com.dalbenex.app.threading.Worker;
import com.dalbenex.app.utils.ActionStore;
import com.dalbenex.app.utils.DensityUtils;
import com.dalbenex.app.utils.AnalyticsTracker;
import com.dalbenex.app.utils.ToastPresenter;
import com.dalbenex.app.utils.WidgetImages;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class EditActionsPanel extends Panel {
    @Inject Bus bus;
    @Inject AnalyticsTracker gaTracker;
    @Inject ToastPresenter toastHandler;
    @Inject ActionStore actionStore;
    @Inject Worker worker;
    @InjectView(R.id.header_background) ImageView headerBackground;
    @InjectView(R.id.header_title) TextView headerTitle;
    @InjectView(R.id.actions_recycler_view) RecyclerView actionsRecyclerView;
    @InjectView(R.id.progress_bar) ProgressBar progressBar;
    @InjectView(R.id.added_counter) TextView addedCounter;
    /**
     * Bound to the main looper, so results loaded on the worker thread can be handed back to the
     * UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private EditActionsAdapter adapter;
    private int type;

    public EditActionsPanel(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        ((ObjectGraphHolder) getContext()).inject(this);

        ButterKnife.inject(this);
        // The header background is set once here from settings, not on each resume.
        WidgetImages.applyColorBackground(settingsHandler, getContext(), headerBackground);

        actionsRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // 16 dp converted to pixels by DensityUtils, truncated to an int and used as the spacing
        // for TopSpacingDecoration.
        int spacing = (int) DensityUtils.dpToPx(getContext(), 16.0F);
        actionsRecyclerView.addItemDecoration(new TopSpacingDecoration(spacing));
    }

    @Override public void onResume() {
        bus.register(this);
        gaTracker.sendScreenView("Edit actions");
    }

    @Override public void onPause() {
        bus.unregister(this);
    }

    @Subscribe public void onEvent(ActionCompletedEvent event) {
        // Any completed action triggers a background save of the current selection.
        persistActions();
    }

    @Subscribe public void onEvent(ActionSaveEvent event) {
        adapter.toggleAction(event.action);
        // Toggling first means the saved list already includes this change; the save runs on the
        // worker, off the main thread.
        worker.executeParallel(new SaveActionsRunnable(actionStore, adapter.getSelectedActions(), type));
    }

    @Override public boolean handlesBack() {
        if (adapter != null) {
            // Publishes the selection but does not save it here, unlike the header back button;
            // returning true claims the back press.
            bus.post(new ActionsSetEvent(type, adapter.getSelectedActions()));
        }
        return true;
    }

    @OnClick(R.id.header_back_button) void onHeaderBackButtonClick(View view) {
        if (adapter != null) {
            // Saves in the background and publishes the selection; BackPressedEvent below is
            // posted even when setup never built the adapter.
            worker.executeParallel(new SaveActionsRunnable(actionStore, adapter.getSelectedActions(), type));
            bus.post(new ActionsSetEvent(type, adapter.getSelectedActions()));
        }
        bus.post(new BackPressedEvent());
    }

    private void persistActions() {
        if (adapter != null) {
            worker.executeParallel(new SaveActionsRunnable(actionStore, adapter.getSelectedActions(), type));
        }
    }

    /**
     * selectedActions is a raw List that is later read as List<BaseAction>, so its elements must
     * be BaseAction instances.
     */
    public void setup(int type, List selectedActions, int itemHeight) {
        this.type = type;
        // Valid types are 1, 2 and 3; getTitleResId maps them to titles.
        headerTitle.setText(getContext().getString(getTitleResId(type)));

        // Load and populate actions
        worker.executeParallel(() -> loadAndShow(type, selectedActions));
    }

    @SuppressWarnings("unchecked")
    final void loadAndShow(int type, List selectedActions) {
        // Runs on the worker thread, so the category lookup in the store stays off the main
        // thread.
        List<BaseAction> categoryActions = actionStore.getCategoryActions(type);

        // Views may be touched only on the main thread, so the adapter is built there through
        // mainHandler.
        mainHandler.post(() -> showAdapter(selectedActions, categoryActions, type));
    }

    void showAdapter(List<BaseAction> selectedActions, List<BaseAction> allActions, int type) {
        // Convert the list into a HashMap for fast lookup
        Map<BaseAction, BaseAction> actionsMap = new HashMap<>();
        // Each selected action maps to itself, so membership is a hash lookup that relies on
        // BaseAction's equals and hashCode; duplicates collapse into one entry.
        for (BaseAction action : selectedActions) {
            actionsMap.put(action, action);
        }

        // Once assigned, adapter is non-null, which enables the saves and events guarded by
        // adapter != null.
        adapter = new EditActionsAdapter(getContext(), allActions, actionsMap, bus, type, addedCounter, settingsHandler, toastHandler);
        actionsRecyclerView.setAdapter(adapter);
        // INVISIBLE hides the bar but keeps its layout space.
        progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Maps a category type to its title: 1 quick, 2 social, 3 tools; any other value gives -1.
     */
    private int getTitleResId(int type) {
        int titleResId;
        switch (type) {
            case 1:
                titleResId = R.string.quick_title;
                break;
            case 2:
                titleResId = R.string.social_title;
                break;
            case 3:
                titleResId = R.string.tools_title;
                break;
            default:
                titleResId = -1;
        }
        return titleResId;
    }
}
