/*
 * Shows one contact's subactions for editing and sends the edited contact back over the event bus.
 * bind takes an EditItemEvent, fills the header and contact image, and starts loadSubactions. That
 * method flattens the event's subactions into selected items on the calling thread, builds the
 * full item list on the worker and sets the adapter on the main thread. The header back button
 * saves the adapter's current items. Both buttons post a SaveActionEvent followed by
 * BackPressedEvent. onFinishInflate must have filled the injected and view fields before bind is
 * called.
 */
package com.dalbenex.app.views.panels;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dalbenex.app.R;
import com.dalbenex.app.adapters.contacts.EditContactSubactionsAdapter;
import com.dalbenex.app.data.actions.Subaction;
import com.dalbenex.app.data.actions.contact.Action;
import com.dalbenex.app.data.actions.contact.ContactAction;
import com.dalbenex.app.data.actions.contact.SubactionItem;
import com.dalbenex.app.data.actions.contact.subaction.CompositeContactSubaction;
import com.dalbenex.app.events.BackPressedEvent;
import com.dalbenex.app.events.ContactEditedEvent;
import com.dalbenex.app.events.EditItemEvent;
import com.dalbenex.app.events.SaveActionEvent;
import com.dalbenex.app.events.ItemChangedEvent;
import com.dalbenex.app.icons.SpacingItemDecoration;
import com.dalbenex.app.inject.ObjectGraphHolder;
import com.dalbenex.app.threading.Worker;
import com.dalbenex.app.utils.ActionFactory;
import com.dalbenex.app.utils.ActionStore;
import com.dalbenex.app.utils.DensityUtils;
import com.dalbenex.app.utils.AnalyticsTracker;
import com.dalbenex.app.utils.HashUtils;
import com.dalbenex.app.utils.ItemsProvider;
import com.dalbenex.app.utils.SubactionFactory;
import com.dalbenex.app.utils.TypefaceCache;
import com.dalbenex.app.utils.WidgetImages;
import com.dalbenex.app.views.RoundedImageView;
import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;

public class EditContactSubactionsPanel extends Panel {

	/**
	 * Runs work on the main looper; loadSubactions uses it to set the adapter from the worker
	 * thread, because the RecyclerView has to be changed on the UI thread.
	 */
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	@Inject
	Worker worker;

	@Inject
	ActionStore actionStore;

	@Inject
	Bus bus;

	@Inject
	SubactionFactory subactionFactory;

	@Inject
	ActionFactory actionFactory;

	@Inject
	AnalyticsTracker gaTracker;

	@InjectView(R.id.header_background)
	ImageView headerBackground;

	@InjectView(R.id.header_title)
	TextView headerTitle;

	@InjectView(R.id.contact_image)
	RoundedImageView contactImage;

	@InjectView(R.id.subactions)
	RecyclerView subactionsRecyclerView;

	@InjectView(R.id.button_remove)
	Button removeButton;

	@InjectView(R.id.button_remove_divider)
	View buttonRemoveDivider;

	/**
	 * The contact being edited, set in bind; both button handlers copy its fields into the action
	 * they save.
	 */
	ContactAction action;

	/**
	 * Holds the event's position, posted back in ItemChangedEvent when back is handled.
	 */
	private int actionId;

	/**
	 * Passed on with every SaveActionEvent. When true, bind hides the remove button and the back
	 * button also posts ContactEditedEvent.
	 */
	private boolean removable;

	public EditContactSubactionsPanel(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		// After the superclass, the context's object graph fills the injected fields and
		// ButterKnife binds the views. The context has to implement ObjectGraphHolder, or the cast
		// throws ClassCastException.
		super.onFinishInflate();
		((ObjectGraphHolder) getContext()).inject(this);
		ButterKnife.inject(this);
	}

	@Override
	public void onResume() {
		gaTracker.sendScreenView("Edit contact subactions");
	}

	public void bind(EditItemEvent event) {
		WidgetImages.applyColorBackground(settingsHandler, getContext(), headerBackground);

		this.actionId = event.position;
		this.action = event.action;
		this.removable = event.removable;

		subactionsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		// 24 dp converted to pixels for the item spacing. At a density of 2.0 this gives 48 px,
		// truncated by the int cast.
		int spacing = (int) DensityUtils.dpToPx(getContext(), 24.0F);
		subactionsRecyclerView.addItemDecoration(new SpacingItemDecoration(0, spacing));
		// Starts the asynchronous load; the list has no adapter until the worker's result reaches
		// the main thread.
		loadSubactions(action, event.subactions);

		headerTitle.setText(action.getName());
		contactImage.setChecked(true);
		// With a photo URI, Picasso loads it, fitted and center-cropped, into the round image.
		// Otherwise the image shows text from HashUtils.capitalizeFirst of the name, in Roboto
		// Light on the contact's color.
		if (!TextUtils.isEmpty(action.photoUri)) {
			com.squareup.picasso.Picasso.with(getContext())
					.load(action.photoUri)
					.fit()
					.centerCrop()
					.into(
							contactImage,
							new ContactImageLoadCallback(this));
		} else {
			contactImage.setTypeFace(TypefaceCache.loadTypeface(getContext(), "fonts/Roboto-Light.ttf"));
			contactImage.setBackgroundColor(action.color);
			contactImage.setText(HashUtils.capitalizeFirst(action.getName()));
		}

		// The remove button and its divider are hidden when the event carries no subactions, and
		// also when the panel is removable. In other cases they keep their layout visibility.
		if (event.subactions == null || event.subactions.isEmpty()) {
			removeButton.setVisibility(GONE);
			buttonRemoveDivider.setVisibility(GONE);
		} else if (removable) {
			removeButton.setVisibility(GONE);
			buttonRemoveDivider.setVisibility(GONE);
		}
	}

	@Override
	public boolean handlesBack() {
		// Back posts only the position in ItemChangedEvent, saves nothing, and returns true.
		bus.post(new ItemChangedEvent(actionId));
		return true;
	}

	@OnClick(R.id.button_remove)
	void onRemoveButtonClick(View view) {
		// Removal saves a copy with the same id, name, contact id, photo and color but an empty
		// subaction list, and then closes the panel.
		ContactAction newAction = (ContactAction) actionFactory.createAction(getContext(), action.id, action.getName());
		newAction.contactId = action.contactId;
		newAction.photoUri = action.photoUri;
		newAction.color = action.color;
		newAction.subactions = new ArrayList<>();
		bus.post(new SaveActionEvent(newAction, removable));
		bus.post(new BackPressedEvent());
	}

	@OnClick(R.id.header_back_button)
	void onHeaderBackButtonClick(View view) {
		// Without an adapter the worker has not delivered the items yet, so nothing is saved and
		// only BackPressedEvent is posted.
		if (subactionsRecyclerView.getAdapter() != null) {
			ContactAction newAction = (ContactAction) actionFactory.createAction(getContext(), action.id, action.getName());
			newAction.contactId = action.contactId;
			newAction.photoUri = action.photoUri;
			newAction.color = action.color;
			// The adapter's current items become the saved subactions; the cast requires the
			// adapter to implement ItemsProvider.
			newAction.subactions = ((ItemsProvider) subactionsRecyclerView.getAdapter()).getItems();
			bus.post(new SaveActionEvent(newAction, removable));
			// Opened by a drag onto configure: the contacts row keeps the change.
			if (removable) {
				bus.post(new ContactEditedEvent(newAction));
			}
		}
		bus.post(new BackPressedEvent());
	}

	private void loadSubactions(ContactAction action, List subactions) {
		// The event's subactions are flattened here on the calling thread; the full list is
		// flattened later on the worker.
		List selectedItems = flattenActions(subactions);
		// The worker lists every subaction the contact has; the given ones start out selected.
		Runnable runnable = () -> {
			// enrichContact runs off the main thread, and its subactions go through the same
			// flattening, so both lists are built the same way.
			List allItems = flattenActions(actionStore.enrichContact(action).subactions);
			// The adapter is created on the main thread. The selected items go in as a HashSet, so
			// membership depends on SubactionItem's equals and hashCode.
			mainHandler.post(() -> subactionsRecyclerView.setAdapter(
					new EditContactSubactionsAdapter(getContext(), allItems, new HashSet(selectedItems), subactionFactory)));
		};
		worker.executeParallel(runnable);
	}

	// Expands action groups into their children and lists one item per value.
	private List<SubactionItem> flattenActions(List components) {
		// Example: a composite holding one action labelled Mobile with values 555 and 556 and one
		// labelled Work with value 777 yields three items, Mobile (555), Mobile (556) and Work
		// (777). A null list yields an empty one.
		List result = new ArrayList<SubactionItem>();
		if (components != null) {
			for (Subaction subaction : (List<Subaction>) components) {
				Action action = (Action) subaction;
				// Only one level is expanded: each child of a composite goes straight to
				// addSubactionItems, so a nested composite is not opened further.
				if (action instanceof CompositeContactSubaction) {
					for (Action currentAction : (List<Action>) ((CompositeContactSubaction) action).subactions) {
						addSubactionItems(result, currentAction);
					}
				} else {
					addSubactionItems(result, action);
				}
			}
		}
		return result;
	}

	private void addSubactionItems(List list, Action action) {
		// An action with null values adds nothing. Each item keeps the action id and the raw value
		// next to its display title.
		if (action.values != null) {
			for (String value : (List<String>) action.values) {
				String title = action.label + " (" + value + ")";
				list.add(new SubactionItem(action.id, title, value));
			}
		}
	}

}
