package com.dalbenex.app.services;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.text.TextUtils;
import android.view.WindowManager;

import com.dalbenex.app.R;
import com.dalbenex.app.data.model.SavedSettings;
import com.dalbenex.app.events.WifiStateEvent;
import com.dalbenex.app.events.BackgroundChangedEvent;
import com.dalbenex.app.events.CommonOverlayEvent;
import com.dalbenex.app.events.BluetoothStateChangedEvent;
import com.dalbenex.app.events.QueueDrainedEvent;
import com.dalbenex.app.events.ShowRateEvent;
import com.dalbenex.app.events.ConnectivityChangedEvent;
import com.dalbenex.app.events.UploadSucceededEvent;
import com.dalbenex.app.events.UsageStatsQueuedEvent;
import com.dalbenex.app.inject.BaseService;
import com.dalbenex.app.tape.payload.PayloadTwoUploadTask;
import com.dalbenex.app.tape.payload.QueueDrainTask;
import com.dalbenex.app.tape.payload.QueueProcessTask;
import com.dalbenex.app.tape.payload.TaskQueue;
import com.dalbenex.app.threading.RecommendedAppsCacheTask;
import com.dalbenex.app.threading.UsageStatsTask;
import com.dalbenex.app.threading.Worker;
import com.dalbenex.app.utils.ActionStore;
import com.dalbenex.app.utils.SettingsHandler;
import com.dalbenex.app.utils.WidgetImages;
import com.dalbenex.app.views.ActionCallback;
import com.dalbenex.app.views.BubbleManager;
import com.dalbenex.app.views.ClipboardHandler;
import com.dalbenex.app.views.CommonOverlayHandler;
import com.dalbenex.app.views.RateHandler;
import com.dalbenex.app.views.RecommendedHandler;
import com.dalbenex.app.views.Refreshable;
import com.dalbenex.app.views.WidgetHandler;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * The long-running overlay service. It shows the bubble, opens the widget on a bubble tap, takes
 * the Messenger codes of the activities (0-5) and the "action" codes of the receivers and the job
 * service (1001-1014). Its child graph makes it the ForStyle context every overlay view is
 * inflated from.
 */
public class WidgetService extends BaseService implements ActionCallback, Refreshable, Handler.Callback {
	// Fields are package-private: Dagger injects them by reflection, which refuses private fields.
	// BubbleManager is the root graph's singleton (listed in QykModule's injects), the one
	// TutorialActivity listens to as well.
	@Inject
	BubbleManager bubble;
	@Inject
	WidgetHandler widgetHandler;
	@Inject
	Bus bus;
	@Inject
	RateHandler rateHandler;
	// The clipboard assistant: its sheet singleton loads its actions as the service starts.
	@Inject
	ClipboardHandler clipboardHandler;
	@Inject
	SettingsHandler settingsHandler;
	// The recommended apps and the usage-stats upload queue.
	@Inject
	Worker worker;
	@Inject
	ActionStore actionStore;
	@Inject
	TaskQueue queue;
	@Inject
	RecommendedHandler recommendedHandler;

	/**
	 * Frequent-app items for the main panel. WidgetHandler.onShown hands them over and nulls this
	 * field once they are accepted.
	 */
	public List frequentApps;

	private Messenger messenger;
	private boolean attached;
	private NotificationEventsReceiver notificationReceiver;
	private CommonOverlayHandler commonOverlay;
	private final ClipboardManager.OnPrimaryClipChangedListener clipListener = this::onClipChanged;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	@Override
	public void onCreate() {
		// A service context has no theme from the manifest. Overlay views inflated from it use
		// AppCompat widgets (SwitchCompat, AlertDialog), so the app theme is set before the graph
		// builds them.
		setTheme(R.style.AppTheme);
		super.onCreate();
		messenger = new Messenger(new Handler(this));
		bubble.addListener(this);
		notificationReceiver = new NotificationEventsReceiver(this, bus);
		registerReceiver(notificationReceiver, NotificationEventsReceiver.filter());
		bus.register(notificationReceiver);
		((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).addPrimaryClipChangedListener(clipListener);
		bus.register(this);
		scheduleJobs();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return messenger.getBinder();
	}

	/**
	 * Messages from LauncherActivity, TutorialActivity and ActionActivity.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		Timber.d("Message " + msg.what);
		switch (msg.what) {
			case 0:
				// Background image set: back to the widget (its settings panel is still on top),
				// and the header reloads. Picasso forgets the last picture kept under the same file.
				WidgetImages.invalidateBackground(this);
				showWidget();
				bus.post(new BackgroundChangedEvent());
				return true;
			case 1:
				// Image pick or crop cancelled: back to the widget.
				showWidget();
				return true;
			case 2:
				// Bubble icon image set.
				WidgetImages.invalidateIcon(this);
				bubble.loadBubbleIcon(this);
				showWidget();
				return true;
			case 3:
				// Tutorial on its last page (it asks for a bubble tap) or left unfinished.
			case 4:
				// Normal launch, or the tutorial done or skipped.
				showBubble();
				return true;
			case 5:
				// Tutorial shown on a page before the last one.
				bubble.hideBubble();
				return true;
			default:
				return false;
		}
	}

	/**
	 * Codes from the broadcast receivers and QykJobService. LauncherActivity starts the service
	 * with no code, and a sticky restart passes a null intent.
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		int action = intent == null ? -1 : intent.getIntExtra("action", -1);
		Timber.d("Start command " + action);
		switch (action) {
			case 1001:
			case 1002:
				// Wifi enabled / disabled: the wifi toggle reads the code.
				bus.post(new WifiStateEvent(action));
				break;
			case 1003:
				// Mobile connectivity changed: the mobile data toggle reads the manager.
				bus.post(new ConnectivityChangedEvent((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)));
				break;
			case 1004:
				// Bluetooth state changed: the bluetooth toggle refreshes on this event.
				bus.post(new BluetoothStateChangedEvent());
				break;
			case 1009:
				// Boot completed (also a scheduled job).
				showBubble();
				break;
			case 1006:
				// Scheduled: today's app usage is merged into the frequent apps, which the widget
				// takes when it next shows; the device is initialised with the backend (which also
				// gives its app-recommendation choice) and the recommended apps' icons prefetched.
				worker.executeParallel(() -> {
					actionStore.updateFrequentApps();
					frequentApps = actionStore.getFrequentApps();
				});
				worker.executeParallel(new RecommendedAppsCacheTask(this, worker, 1, settingsHandler, null));
				break;
			case 1007:
				// An app was installed (the receiver checked app recommendation): its card with
				// the recommended apps by category.
				final String packageName = intent.getStringExtra("package");
				worker.executeParallel(new RecommendedAppsCacheTask(this, worker, 1, settingsHandler,
						result -> mainHandler.post(() -> recommendedHandler.show(this, packageName, (Map) result))));
				break;
			case 1013:
				// Scheduled: this device's usage stats are queued, and the queue uploads them.
				worker.executeSerial(new UsageStatsTask(this, actionStore,
						result -> worker.submitSerial(new PayloadTwoUploadTask(this, worker, settingsHandler, bus, queue, (SavedSettings) result))));
				break;
			case 1014:
				// Scheduled: what is still queued (an upload that failed) is uploaded again.
				processQueue();
				break;
			// 1008 (a package replaced, with "package") asks for nothing here.
		}
		return START_STICKY;
	}

	/**
	 * A bubble tap: the widget opens at the centre of the bubble.
	 */
	@Override
	public void onTap() {
		showWidget();
		// The rating prompt, when due, opens over the widget.
		if (rateHandler.shouldPrompt(this)) {
			rateHandler.show();
		}
	}

	/**
	 * A bubble long press: the bubble goes away until the next launch.
	 */
	@Override
	public void onDismiss() {
		bubble.hideBubble();
	}

	/**
	 * Called by the clipboard assistant when its sheet should close.
	 */
	@Override
	public void refresh() {
		clipboardHandler.hide();
	}

	/**
	 * Shows the bubble again; WidgetHandler and RecommendedHandler call it as they close.
	 */
	public void resetBubble() {
		if (!attached) {
			bubble.attachToWindow();
			attached = true;
		}
		bubble.showBubble(this);
	}

	/**
	 * Called by WidgetHandler once the widget is dismissed.
	 */
	public void pauseTracking() {
		Timber.d("Widget dismissed, tracking paused.");
	}

	private void showBubble() {
		// The bubble stays hidden while the widget is open: it comes back when the widget closes.
		if (!widgetHandler.isShown()) {
			resetBubble();
		}
	}

	private void showWidget() {
		bubble.hideBubble();
		widgetHandler.show(this, bubble.getLocationX() + bubble.getBubbleWidth() / 2,
				bubble.getLocationY() + bubble.getBubbleHeight() / 2);
	}

	@Override
	public void onDestroy() {
		bus.unregister(this);
		bus.unregister(notificationReceiver);
		unregisterReceiver(notificationReceiver);
		((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).removePrimaryClipChangedListener(clipListener);
		super.onDestroy();
	}

	/**
	 * A new primary clip whose first item has text opens the clipboard assistant's sheet while
	 * the assistant is on.
	 */
	void onClipChanged() {
		ClipData clip = ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).getPrimaryClip();
		if (settingsHandler.isClipboardAssistant() && clip != null && !TextUtils.isEmpty(clip.getItemAt(0).getText())) {
			clipboardHandler.setListener(this);
			clipboardHandler.show();
		}
	}

	/**
	 * QykJobService's jobs, once a day: 1001 (1006) refreshes the frequent apps, initialises the
	 * device and prefetches the recommended apps, 1002 (1013) queues and uploads the usage stats,
	 * 1003 (1009) shows the bubble as a boot does, 1004 (1014) uploads what is still queued.
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	private void scheduleJobs() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			JobScheduler scheduler = (JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE);
			for (int id = 1001; id <= 1004; id++) {
				scheduler.schedule(new JobInfo.Builder(id, new ComponentName(this, QykJobService.class))
						.setPeriodic(AlarmManager.INTERVAL_DAY).build());
			}
		}
	}

	/**
	 * The oldest queued upload is sent on the serial worker; an upload that fails stays queued.
	 */
	private void processQueue() {
		if (queue.size() > 0) {
			worker.submitSerial(new QueueProcessTask(bus, queue.peek()));
		}
	}

	@Subscribe
	public void onEvent(UsageStatsQueuedEvent event) {
		processQueue();
	}

	@Subscribe
	public void onEvent(UploadSucceededEvent event) {
		worker.submitSerial(new QueueDrainTask(bus, queue));
	}

	@Subscribe
	public void onEvent(QueueDrainedEvent event) {
		processQueue();
	}

	/**
	 * The settings panel's "rate" row.
	 */
	@Subscribe
	public void onEvent(ShowRateEvent event) {
		rateHandler.show();
	}

	/**
	 * The security settings opened in place of the usage access settings: a hint over them says
	 * where usage access is turned on.
	 */
	@Subscribe
	public void onEvent(CommonOverlayEvent event) {
		if (commonOverlay == null) {
			commonOverlay = new CommonOverlayHandler(this, (WindowManager) getSystemService(WINDOW_SERVICE), bus);
		}
		commonOverlay.show();
	}
}
