/*
 * Drives the app under Robolectric from the outside. Nearly every action ends in settle, directly
 * or through advance. settle loops over the main looper, the Worker's pools, started services,
 * started activities and finishing activities until a round finds nothing new. WidgetService is
 * created once, lazily, by launch or by the first start intent. createService swaps the Worker's
 * executors for CountingPools so awaitWorker can tell when background work is done. get reaches
 * the app's singletons by reflection over the service's fields and its widgetHandler's, so it
 * works only once the service exists.
 */
package com.dalbenex.app;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalbenex.app.activities.LauncherActivity;
import com.dalbenex.app.activities.TutorialActivity;
import com.dalbenex.app.data.actions.BaseAction;
import com.dalbenex.app.services.WidgetService;
import com.dalbenex.app.threading.Worker;
import com.dalbenex.app.utils.ActionStore;
import com.dalbenex.app.views.ConfigurableFrameLayout;
import com.dalbenex.app.views.RootLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Plays the system's part around the app for the tests and the start command: it launches
 * LauncherActivity as the launcher icon does, creates, starts and binds WidgetService as Android
 * does when the app asks, runs the activities the app starts until they finish, lets time pass,
 * touches views, and lists the windows the app adds.
 */
public final class AppHost {
    public final Application app = RuntimeEnvironment.getApplication();
    /**
     * Null until createService runs; launch, settle and awaitWorker check it to create the service
     * once or to skip the worker wait.
     */
    private ServiceController<WidgetService> serviceController;
    /**
     * Activities this host built and has not yet destroyed, oldest first; settle adds started ones
     * and removes finishing ones.
     */
    private final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
    /** Every activity intent the app started, this app's own and other apps', oldest first. */
    private final List<Intent> startedActivities = new ArrayList<>();
    /**
     * Raised before each start command, so onStartCommand sees ids 1, 2, 3 and so on, as it would
     * from the system.
     */
    private int startId;

    /** The launcher icon: WidgetService exists for the bindings LauncherActivity makes. */
    public LauncherActivity launch() {
        // Later launches reuse the service made by the first.
        if (serviceController == null) {
            createService();
        }
        // setup takes the activity to the resumed, visible state.
        ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class).setup();
        activities.add(launcher);
        // Delivers whatever the launcher started, such as the tutorial, before the caller looks.
        settle();
        return launcher.get();
    }

    /** A first launch with the tutorial skipped, then 600 ms: the bubble shows. */
    public void launchPastTutorial() {
        launch();
        // activity returns null if the launch started no TutorialActivity, and this line then
        // throws NullPointerException.
        activity(TutorialActivity.class).findViewById(R.id.button_skip).performClick();
        advance(600);
    }

    /** The bubble's window. */
    public View bubble() {
        for (View window : windows()) {
            // The first window of this type in adding order counts as the bubble.
            if (window instanceof ConfigurableFrameLayout) {
                return window;
            }
        }
        throw new AssertionError("no bubble");
    }

    /** The bubble's touch area, which shows its picture at its size. */
    public View bubbleTouchArea() {
        // The touch area is the first child of the window's first child, so a change in the
        // bubble's view tree breaks this lookup.
        return ((ViewGroup) ((ViewGroup) bubble()).getChildAt(0)).getChildAt(0);
    }

    /** A tap on the bubble, then 600 ms: the widget's window (the first). */
    public RootLayout openWidget() {
        // A touch with no movement, lasting 50 ms.
        touch(bubble(), 0, 0, 50);
        advance(600);
        // Assumes the widget's window was added before any other still open.
        return (RootLayout) windows().get(0);
    }

    /** The widget's category page at that position, switched to without animation, then 100 ms. */
    public RecyclerView page(RootLayout root, int position) {
        ViewPager pager = root.findViewById(R.id.category_pager);
        pager.setCurrentItem(position, false);
        advance(100);
        // Pages carry the tag "Item" plus their position, so position 2 finds "Item2"; a page not
        // yet created gives null.
        return pager.findViewWithTag("Item" + position);
    }

    /** The Back key on a window (its key-up, on which the widget acts), then 600 ms. */
    public void back(View window) {
        // Only the key-up is sent; no key-down precedes it.
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        advance(600);
    }

    /** An installed app with that label and a launcher activity, packageName.Main. */
    public PackageInfo install(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        // Three steps are needed for a launcher query to find the app: the package, its Main
        // activity, and a MAIN/LAUNCHER filter on that activity. For "org.otters" the activity is
        // org.otters.Main.
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
        return info;
    }

    /** An installed app whose packageName.ShareActivity, so labelled, takes shared plain text. */
    public void addShareTarget(String packageName, String label) {
        ResolveInfo resolve = new ResolveInfo();
        resolve.nonLocalizedLabel = label;
        resolve.activityInfo = new ActivityInfo();
        resolve.activityInfo.packageName = packageName;
        resolve.activityInfo.name = packageName + ".ShareActivity";
        // Goes through install, so the share target is also a launchable app with the same label.
        resolve.activityInfo.applicationInfo = install(packageName, label).applicationInfo;
        // The resolve info answers only ACTION_SEND intents typed text/plain.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("text/plain"), resolve);
    }

    /** The app's usage access as the user set it (an AppOpsManager mode). */
    public void setUsageAccess(int mode) {
        AppOpsManager ops = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        // Set for the app's own uid and package name.
        shadowOf(ops).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, app.getApplicationInfo().uid,
                app.getPackageName(), mode);
    }

    /** Today's time in the foreground of a package and its launches, as the usage stats service reports them. */
    public void use(String packageName, long millis, int launches) {
        UsageStatsManager usage = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        // First and last timestamps span 0 to Long.MAX_VALUE so any queried time range covers the
        // stats, and the last use is now.
        UsageStats stats = UsageStatsBuilder.newBuilder()
                .setPackageName(packageName).setFirstTimeStamp(0).setLastTimeStamp(Long.MAX_VALUE)
                .setLastTimeUsed(System.currentTimeMillis()).setTotalTimeInForeground(millis).build();
        // The launch count is written to the field directly.
        stats.mLaunchCount = launches;
        // Added under the daily interval only.
        shadowOf(usage).addUsageStats(UsageStatsManager.INTERVAL_DAILY, stats);
    }

    /** The names of the actions the app keeps for that category, in order. */
    public List<String> saved(int category) {
        List<String> names = new ArrayList<>();
        // Read through ActionStore, so the names show what is stored, not what a view shows.
        for (Object action : get(ActionStore.class).loadActions(category)) {
            names.add(((BaseAction) action).getName());
        }
        return names;
    }

    /** The newest activity intent the app started. */
    public Intent lastStarted() {
        // Throws IndexOutOfBoundsException when nothing has been started.
        return startedActivities.get(startedActivities.size() - 1);
    }

    /** The visible TextView that shows exactly this text, the view itself or below it, or null. */
    public static TextView text(View view, String text) {
        // Only the view's own visibility is checked at each level, so an invisible or gone view
        // hides its whole subtree; alpha is not considered.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals needs the whole text to match exactly, case included.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Depth first in child order; the first match wins.
                TextView found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text of that id in each row a list shows, top to bottom. */
    public static List<String> texts(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Covers only rows the RecyclerView has laid out, and each must contain a TextView
            // with that id.
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /** The icon of the action or provider shown under that label (a visible one, below the view). */
    public static View icon(View view, String label) {
        TextView text = text(view, label);
        assertNotNull(label + " is not shown", text);
        // The icon is looked up among the label's siblings, under the label's parent.
        return ((View) text.getParent()).findViewById(R.id.action_icon);
    }

    /** A click on the icon of the action or provider shown under that label, then 600 ms. */
    public void tapIcon(View view, String label) {
        icon(view, label).performClick();
        advance(600);
    }

    private void createService() {
        WidgetService service = new WidgetService();
        serviceController = ServiceController.of(service, new Intent(app, WidgetService.class));
        // Android gives a service a context of its own, whose inflater makes views with the
        // service as their context; Robolectric lends it the application's.
        Context base = app.getBaseContext().createConfigurationContext(app.getResources().getConfiguration());
        // The base context's outer context becomes the service, and the service's mBase is
        // replaced before create, so onCreate already inflates with this context.
        ReflectionHelpers.callInstanceMethod(base, "setOuterContext", ClassParameter.from(Context.class, service));
        ReflectionHelpers.setField(ContextWrapper.class, service, "mBase", base);
        serviceController.create();
        // Equal pools that count their tasks until each has run take the Worker's place, so that
        // awaitWorker sees a task from its submission on; the tasks of the service's start run out.
        Worker worker = get(Worker.class);
        // get finds the Worker through the service's fields, so this runs only after create. The
        // parallel pool gets four threads and the serial pool one, which keeps serial tasks one at
        // a time and in order.
        for (String name : new String[] {"parallelExecutor", "serialExecutor"}) {
            ExecutorService started = ReflectionHelpers.getField(worker, name);
            ReflectionHelpers.setField(worker, name, new CountingPool(name.startsWith("parallel") ? 4 : 1));
            // The executors the service started with are shut down and given up to 10 s to run out
            // the tasks submitted during create, so none run outside the counting.
            started.shutdown();
            try {
                started.awaitTermination(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A bindService for WidgetService gets the binder its onBind returns for an empty intent.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, WidgetService.class), service.onBind(new Intent()));
    }

    public WidgetService service() {
        // Throws NullPointerException before the service exists.
        return serviceController.get();
    }

    /** A singleton of the service's graph, found among what the service and its widget hold. */
    public <T> T get(Class<T> type) {
        // The service's widgetHandler field is searched after the service itself.
        Object widget = ReflectionHelpers.getField(service(), "widgetHandler");
        for (Object holder : new Object[] {service(), widget}) {
            // Each class up to Object is searched, so fields declared in superclasses count too.
            for (Class<?> c = holder.getClass(); c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    // The first non-static field whose type fits is returned, even if it holds
                    // null; if several fit, reflection's field order decides.
                    if (type.isAssignableFrom(field.getType()) && !Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        try {
                            return type.cast(field.get(holder));
                        } catch (IllegalAccessException e) {
                            throw new AssertionError(e);
                        }
                    }
                }
            }
        }
        throw new AssertionError("no " + type.getName());
    }

    /**
     * Delivers what the app asked of the system (service starts, activity starts, finished
     * activities), then runs the main thread and the worker threads until nothing is due.
     */
    public void settle() {
        // At most 50 rounds; after the last one it returns silently, with work possibly still due.
        for (int round = 0; round < 50; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            // The worker comes after the looper, since tasks the looper ran may have submitted
            // background work, and its results may post back to the looper for the next round.
            boolean more = awaitWorker();
            Intent intent;
            while ((intent = shadowOf(app).getNextStartedService()) != null) {
                // Only WidgetService starts are delivered; other service intents are drained and
                // dropped, though they still count as activity.
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(WidgetService.class.getName())) {
                    if (serviceController == null) {
                        createService();
                    }
                    // Flags 0, and startId increases with each delivered start.
                    service().onStartCommand(intent, 0, ++startId);
                }
                more = true;
            }
            while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
                // Every activity intent is recorded, but only this app's own are built and run;
                // other apps' intents go no further.
                startedActivities.add(intent);
                ComponentName component = intent.getComponent();
                if (component != null && component.getPackageName().equals(app.getPackageName())) {
                    // FLAG_ACTIVITY_CLEAR_TASK finishes every running activity first; they are
                    // destroyed in the loop below.
                    if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                        for (ActivityController<? extends Activity> running : activities) {
                            running.get().finish();
                        }
                    }
                    try {
                        Class<? extends Activity> type = Class.forName(component.getClassName()).asSubclass(Activity.class);
                        activities.add(Robolectric.buildActivity(type, intent).setup());
                    } catch (ClassNotFoundException e) {
                        throw new AssertionError(e);
                    }
                }
                more = true;
            }
            // Iterates over a copy because finished controllers are removed from the list.
            for (ActivityController<? extends Activity> controller : new ArrayList<>(activities)) {
                if (controller.get().isFinishing()) {
                    // Takes the activity through pause, stop and destroy, as the system does for a
                    // finishing one.
                    controller.pause().stop().destroy();
                    activities.remove(controller);
                    more = true;
                }
            }
            if (!more) {
                return;
            }
        }
    }

    /** Lets the given time pass on the main thread's clock, then settles. */
    public void advance(long millis) {
        // Runs the main looper's tasks that fall due within the given time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle();
    }

    /**
     * Waits until the Worker's tasks have all run; true if it had any, or if one ran since the last
     * look, as its result may wait on the main looper.
     */
    private boolean awaitWorker() {
        if (serviceController == null) {
            // No service means no Worker to wait for.
            return false;
        }
        Worker worker = get(Worker.class);
        boolean busy = false;
        for (String name : new String[] {"parallelExecutor", "serialExecutor"}) {
            CountingPool pool = ReflectionHelpers.getField(worker, name);
            // Each pool gets up to 10 s; past that the wait ends with tasks still pending.
            long deadline = System.currentTimeMillis() + 10000;
            while (pool.pending.get() > 0 && System.currentTimeMillis() < deadline) {
                busy = true;
                try {
                    // Polls every 5 ms.
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
            // getAndSet clears the count, so each finished task makes only one later call return
            // true.
            busy |= pool.finished.getAndSet(0) > 0;
        }
        return busy;
    }

    /** A fixed pool that counts each task from its submission until it has run, and the tasks run. */
    private static final class CountingPool extends ThreadPoolExecutor {
        final AtomicInteger pending = new AtomicInteger();
        final AtomicInteger finished = new AtomicInteger();

        CountingPool(int threads) {
            // Equal core and maximum sizes with an unbounded queue, so execute never rejects a
            // task.
            super(threads, threads, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
        }

        @Override
        public void execute(Runnable task) {
            // Counted before handing it over, so pending is above zero before the task can start
            // or finish.
            pending.incrementAndGet();
            super.execute(task);
        }

        @Override
        protected void afterExecute(Runnable task, Throwable thrown) {
            // Runs on the pool thread after each task, even one that threw. finished rises before
            // pending falls, so a waiter that sees pending reach zero also sees finished above
            // zero.
            finished.incrementAndGet();
            pending.decrementAndGet();
        }
    }

    /** A start command as the receivers and QykJobService send it. */
    public void sendAction(int action) {
        // The action goes under the extra key "action"; settle then delivers it through
        // onStartCommand.
        app.startService(new Intent(app, WidgetService.class).putExtra("action", action));
        settle();
    }

    /** The newest running activity of that type, or null. */
    public <T extends Activity> T activity(Class<T> type) {
        // Searches newest first, among activities not yet destroyed by settle.
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (type.isInstance(activities.get(i).get())) {
                return type.cast(activities.get(i).get());
            }
        }
        return null;
    }

    /** A finger down, moved by (dx, dy) in steps, and up after the given time, on a window's view. */
    public void touch(View view, float dx, float dy, long millis) {
        float[] at = centre(view);
        float x = at[0];
        float y = at[1];
        long down = SystemClock.uptimeMillis();
        dispatch(view, MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Four moves at 1/5 to 4/5 of the time and 1/4 to 4/4 of the distance. With dx 100 and
        // millis 50 they fall at 10, 20, 30 and 40 ms, at x offsets 25, 50, 75 and 100. Event
        // times are set ahead, but the clock itself is not advanced.
        for (int step = 1; step <= 4; step++) {
            dispatch(view, MotionEvent.obtain(down, down + millis * step / 5, MotionEvent.ACTION_MOVE,
                    x + dx * step / 4, y + dy * step / 4, 0));
        }
        dispatch(view, MotionEvent.obtain(down, down + millis, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        settle();
    }

    /** A finger held on a view until the long press, moved in steps onto another's centre, and lifted. */
    public void drag(View from, View onto) {
        View window = from.getRootView();
        float[] start = centre(from);
        long down = SystemClock.uptimeMillis();
        dispatch(window, MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, start[0], start[1], 0));
        // The finger is held down for 600 ms so the long press fires before any move.
        advance(600);
        // The target is found once the long press has shown it.
        float[] end = centre(onto);
        // Eight moves, each an eighth of the way and each followed by 20 ms.
        for (int step = 1; step <= 8; step++) {
            dispatch(window, MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    start[0] + (end[0] - start[0]) * step / 8, start[1] + (end[1] - start[1]) * step / 8, 0));
            advance(20);
        }
        dispatch(window, MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, end[0], end[1], 0));
        advance(600);
    }

    /** One touch event at a point of a window (in the window's coordinates), then the app settles. */
    public void touchAt(View window, int action, float x, float y) {
        int[] at = new int[2];
        window.getLocationOnScreen(at);
        long now = SystemClock.uptimeMillis();
        // Adding the window's screen position turns window coordinates into screen ones; dispatch
        // takes it off again for the local coordinates.
        dispatch(window, MotionEvent.obtain(now, now, action, at[0] + x, at[1] + y, 0));
        settle();
    }

    /** The centre of a view on the screen. */
    public static float[] centre(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // A view at (10, 20) of size 100 by 50 has its centre at (60, 45).
        return new float[] {at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f};
    }

    private static void dispatch(View view, MotionEvent event) {
        // The window gets the touch in its own coordinates; the raw ones stay on the screen's.
        int[] window = new int[2];
        view.getRootView().getLocationOnScreen(window);
        // offsetLocation moves only the local coordinates, not the raw ones.
        event.offsetLocation(-window[0], -window[1]);
        view.getRootView().dispatchTouchEvent(event);
        // The event is recycled here, so callers must not use it after dispatch.
        event.recycle();
    }

    /** The windows the app has added through the window manager, oldest first. */
    public List<View> windows() {
        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        // Oldest first, as the shadow window manager keeps them.
        return ((ShadowWindowManagerImpl) shadowOf(wm)).getViews();
    }

    /** Each window and its visible views, one line a view, indented by depth. */
    public String describe() {
        StringBuilder out = new StringBuilder();
        for (View window : windows()) {
            // Every window is assumed to have WindowManager.LayoutParams; another kind throws
            // ClassCastException.
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
            out.append("window ").append(window.getClass().getSimpleName()).append(" type=").append(params.type)
                    .append(" at ").append(params.x).append(',').append(params.y).append(' ')
                    .append(window.getWidth()).append('x').append(window.getHeight()).append('\n');
            describe(window, 1, out);
        }
        return out.toString();
    }

    private void describe(View view, int depth, StringBuilder out) {
        // Invisible, gone and fully transparent views are skipped along with their whole subtree.
        if (view.getVisibility() != View.VISIBLE || view.getAlpha() == 0f) {
            return;
        }
        for (int i = 0; i < depth; i++) {
            out.append("  ");
        }
        out.append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            // Ids print as their resource entry names.
            out.append(" #").append(app.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), depth + 1, out);
            }
        }
    }

    /** A provider of the system's that the app only reads or calls: what would change it does nothing. */
    public abstract static class ReadOnlyProvider extends ContentProvider {
        @Override
        public String getType(Uri uri) {
            // No MIME type for any Uri.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Inserts create nothing and return no Uri; delete and update below report zero rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
