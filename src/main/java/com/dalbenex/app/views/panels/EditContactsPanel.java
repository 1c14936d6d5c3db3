/*
 * Lists contacts for picking favorites, with a search box over the list, and saves the chosen
 * contact actions. loadContacts runs EditContactsListRunnable on the worker. prepareContacts
 * matches contacts through the store and hands them to the main thread, where showContacts builds
 * the adapter from the contacts and a map of selected actions. While resumed the panel listens on
 * the bus: a SaveActionEvent toggles that action and saves the selection, and ActionCompletedEvent
 * saves it too. Leaving through back or the header button posts the selection in
 * ContactActionsEvent.
 */
package com.dalbenex.app.views.panels;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dalbenex.app.R;
import com.dalbenex.app.adapters.contacts.EditContactActionsAdapter;
import com.dalbenex.app.data.actions.contact.ContactAction;
import com.dalbenex.app.events.ActionCompletedEvent;
import com.dalbenex.app.events.BackPressedEvent;
import com.dalbenex.app.events.ContactActionsEvent;
import com.dalbenex.app.events.EditItemEvent;
import com.dalbenex.app.events.SaveActionEvent;
import com.dalbenex.app.inject.ObjectGraphHolder;
import com.dalbenex.app.threading.SaveActionsRunnable;
import com.dalbenex.app.threading.Worker;
import com.dalbenex.app.utils.ActionStore;
import com.dalbenex.app.utils.DensityUtils;
import com.dalbenex.app.utils.AnalyticsTracker;
import com.dalbenex.app.utils.WidgetImages;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class EditContactsPanel extends Panel {

	/**
	 * Carries the matched contacts from prepareContacts to the main thread.
	 */
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	@Inject
	Worker worker;

	@Inject
	ActionStore actionStore;

	@Inject
	Bus bus;

	@Inject
	AnalyticsTracker gaTracker;

	@InjectView(R.id.header)
	RelativeLayout header;

	@InjectView(R.id.header_background)
	ImageView headerBackground;

	@InjectView(R.id.header_title)
	TextView headerTitle;

	@InjectView(R.id.contacts_recycler_view)
	RecyclerView contactsRecyclerView;

	@InjectView(R.id.contacts_search_box)
	EditText searchBox;

	@InjectView(R.id.search_box_container)
	FrameLayout searchBoxContainer;

	@InjectView(R.id.progress_bar)
	ProgressBar progressBar;

	@InjectView(R.id.shadow_view)
	View shadowView;

	@InjectView(R.id.no_contacts)
	View noContactsView;

	/**
	 * Null until showContacts gets a non-empty list; back handling and refreshContacts check for
	 * this.
	 */
	EditContactActionsAdapter adapter;

	/**
	 * 48 dp in pixels, for example 96 at a density of 2.0, truncated by the int cast.
	 */
	int headerHeight;

	/**
	 * When non-empty, showContacts filters each new adapter by it, so a rebuilt list keeps the
	 * current search.
	 */
	String searchQuery;

	public EditContactsPanel(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		// Object graph injection comes before view binding, and both come before the setup below,
		// which needs settingsHandler, the views and the context.
		super.onFinishInflate();
		((ObjectGraphHolder) getContext()).inject(this);
		ButterKnife.inject(this);
		this.headerHeight = (int) DensityUtils.dpToPx(getContext(), 48.0F);
		WidgetImages.applyColorBackground(settingsHandler, getContext(), headerBackground);
		headerTitle.setText(getContext().getString(R.string.add_favorites));

		searchBox.addTextChangedListener(new EditContactsSearchTextWatcher(this));
		contactsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		contactsRecyclerView.setOnScrollListener(new SearchBoxScrollListener(this));
		contactsRecyclerView.addItemDecoration(new ContactsItemDecoration(this));

		// Each bringToFront call puts its view above the earlier ones. The shadow therefore ends
		// on top, then the header, then the search box over its container and the list.
		searchBoxContainer.bringToFront();
		searchBox.bringToFront();
		header.bringToFront();
		shadowView.bringToFront();

		// Before KitKat, a z-order change from bringToFront needs an explicit layout pass and
		// redraw to show.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			requestLayout();
			invalidate();
		}
	}

	@Override
	public void onResume() {
		// Registering here and unregistering in onPause means the bus handlers run only while the
		// panel is resumed.
		bus.register(this);
		gaTracker.sendScreenView("Edit contacts");
	}

	@Override
	public void onPause() {
		// Closes the keyboard for the search box's window before the panel leaves.
		InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(searchBox.getWindowToken(), 0);
		bus.unregister(this);
	}

	@Subscribe
	public void onEvent(ActionCompletedEvent event) {
		refreshContacts();
	}

	@Subscribe
	public void onEvent(EditItemEvent event) {
		InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(searchBox.getWindowToken(), 0);
	}

	/**
	 * Listens for a save action event.
	 */
	@Subscribe
	public void onEvent(SaveActionEvent event) {
		// The action's selection flips, the list resets and the search text is cleared. The new
		// selection is then saved on the worker, with 0 as the runnable's last argument.
		adapter.toggleAction(event.action);
		adapter.resetItems();
		searchBox.setText("");
		worker.executeParallel(new SaveActionsRunnable(actionStore, adapter.getSelectedActions(), 0));
	}

	@Override
	public boolean handlesBack() {
		// Before any contacts are shown there is no selection, so it posts nothing and returns
		// false.
		if (adapter == null) {
			return false;
		}
		bus.post(new ContactActionsEvent(adapter.getSelectedActions()));
		return true;
	}

	@OnClick(R.id.header_back_button)
	void onHeaderBackButtonClick(View view) {
		if (adapter != null) {
			// Unlike handlesBack, this path also saves the selection on the worker before posting
			// it.
			worker.executeParallel(new SaveActionsRunnable(actionStore, adapter.getSelectedActions(), 0));
			bus.post(new ContactActionsEvent(adapter.getSelectedActions()));
		}
		bus.post(new BackPressedEvent());
	}

	private void refreshContacts() {
		// Without an adapter there is no selection to save, so the event does nothing.
		if (adapter != null) {
			worker.executeParallel(new SaveActionsRunnable(actionStore, adapter.getSelectedActions(), 0));
		}
	}

	public void loadContacts(List selectedContacts) {
		worker.executeParallel(EditContactsListRunnable.create(this, selectedContacts));
	}

	/**
	 * Runs the store match on the calling thread, then posts the result with the selected list to
	 * the main handler.
	 */
	final void prepareContacts(List selectedContacts) {
		List allContacts = actionStore.matchContacts(selectedContacts);
		mainHandler.post(EditContactsRefreshRunnable.create(this, allContacts, selectedContacts));
	}

	final void showContacts(List contacts, List selectedActions) {
		// With no contacts only the empty view shows. The adapter is not replaced, so an earlier
		// one stays in place.
		if (contacts.isEmpty()) {
			noContactsView.setVisibility(VISIBLE);
			progressBar.setVisibility(INVISIBLE);
		} else {
			// Each selected action maps to itself, so lookups rely on ContactAction's
			// equals and hashCode.
			Map selectedActionsMap = new HashMap();
			for (Object selected : selectedActions) {
				ContactAction selectedAction = (ContactAction) selected;
				selectedActionsMap.put(selectedAction, selectedAction);
			}

			// A new adapter replaces any earlier one, and the progress bar is hidden once it is
			// set.
			adapter = new EditContactActionsAdapter(getContext(), contacts, selectedActionsMap, bus);
			contactsRecyclerView.setAdapter(adapter);
			progressBar.setVisibility(INVISIBLE);

			// Reapplies the current search to the new adapter.
			if (!TextUtils.isEmpty(searchQuery)) {
				adapter.getFilter().filter(searchQuery);
			}
		}
	}

}
