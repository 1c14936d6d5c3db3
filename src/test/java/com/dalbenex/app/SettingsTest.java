/*
 * Drives the settings panel end to end under Robolectric through the shared AppHost. Each test
 * opens the widget from the bubble and taps the settings button, then checks two things: what the
 * screen shows, and what a handler built at that moment reads back. Helpers return the topmost
 * panel of the container, pick a swatch in the colour picker, and play the gallery-and-crop round
 * trip that the image rows start. The root field must be set by the test before openSettings, top
 * or pickColor run, since all three read it. Pictures arrive on other threads, so the image tests
 * wait with await instead of a fixed advance.
 */
package com.dalbenex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dalbenex.app.activities.ActionActivity;
import com.dalbenex.app.activities.TutorialActivity;
import com.dalbenex.app.utils.DensityUtils;
import com.dalbenex.app.utils.SettingsHandler;
import com.dalbenex.app.views.BubbleManager;
import com.dalbenex.app.views.RateRootLayout;
import com.dalbenex.app.views.RootLayout;
import com.dalbenex.app.views.panels.ColorPickerPanel;
import com.dalbenex.app.views.panels.MainPanel;
import com.dalbenex.app.views.panels.Panel;
import com.dalbenex.app.views.panels.SettingsPanel;
import com.soundcloud.android.crop.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/** The settings panel: switches, colours, images, bubble size, tutorial, feedback, and the rating prompt. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * JUnit makes a new instance of the class for each test, so every test gets its own host and
     * nothing carries over through this field.
     */
    private final AppHost host = new AppHost();
    /**
     * Set by each test from openWidget; openSettings, top and pickColor all read it, so it must be
     * set before any of them is called.
     */
    private RootLayout root;

    @Before
    public void launch() {
        // Every test begins from a launched app with the first-run tutorial already passed, so
        // openWidget reaches the widget itself.
        host.launchPastTutorial();
    }

    private SettingsPanel openSettings() {
        // The 600 ms advance gives the settings panel time to be added before top reads the
        // container.
        root.findViewById(R.id.settings_button).performClick();
        host.advance(600);
        // The cast is a check in itself: if any other panel is on top, it throws
        // ClassCastException.
        return (SettingsPanel) top();
    }

    private Panel top() {
        // Panels stack as children of the container, newest last; with no children the index is
        // -1, getChildAt returns null and so does top.
        ViewGroup container = root.findViewById(R.id.container);
        return (Panel) container.getChildAt(container.getChildCount() - 1);
    }

    /**
     * Runs the main thread until Picasso's and the crop's own threads have delivered (and no
     * further: a crop finished before its job has ended would be destroyed under it).
     */
    private void await(BooleanSupplier done) throws InterruptedException {
        // At most 250 rounds, each of 20 ms real sleep plus 20 ms of looper time, so about 5 s of
        // each before giving up; the condition is checked before every round, so a met condition
        // stops it at once.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            // The real sleep lets the background threads run; idling the main looper afterwards
            // delivers whatever they posted back to it.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // A timeout fails here, naming the wait, rather than at a later assert that would be
        // harder to read.
        assertTrue(done.getAsBoolean());
    }

    private SettingsHandler settings() {
        // A new handler on every call, so each assert reads the settings as stored at that moment.
        return new SettingsHandler(host.app);
    }

    @Test
    public void switchesChangeWhatTheyTellAndAreKeptWhenSettingsReopen() {
        root = host.openWidget();
        MainPanel main = root.findViewById(R.id.main_view);
        // Card colour before any change, kept to show that the theme switch repaints the widget.
        int lightCard = main.getCardBackgroundColor().getDefaultColor();
        SettingsPanel panel = openSettings();

        SwitchCompat theme = panel.findViewById(R.id.toggle_theme);
        // Checked means the light theme: after one tap the label reads dark and the stored
        // isLightTheme is false.
        assertTrue(theme.isChecked());
        theme.performClick();
        assertEquals(host.app.getString(R.string.dark_theme), theme.getText().toString());
        assertNotEquals("the widget repaints", lightCard, main.getCardBackgroundColor().getDefaultColor());
        ((SwitchCompat) panel.findViewById(R.id.toggle_clipboard_assistant)).performClick();
        ((SwitchCompat) panel.findViewById(R.id.toggle_app_recommendation)).performClick();
        ((SwitchCompat) panel.findViewById(R.id.toggle_notification_alerts)).performClick();

        // Read while the panel is still open, so the taps must have been stored at once. Theme,
        // clipboard and notification alerts went off; app recommendation went on and was also
        // marked as toggled by hand.
        SettingsHandler stored = settings();
        assertFalse(stored.isLightTheme());
        assertFalse(stored.isClipboardAssistant());
        assertTrue(stored.isAppRecommendation());
        assertTrue(stored.isAppRecommendationManualToggle());
        assertFalse(stored.isNotificationAlert());

        // Back from settings lands on the main panel, and the panel opened again must show the
        // four stored states.
        host.back(root);
        assertTrue(top() instanceof MainPanel);
        panel = openSettings();
        assertFalse(((SwitchCompat) panel.findViewById(R.id.toggle_theme)).isChecked());
        assertFalse(((SwitchCompat) panel.findViewById(R.id.toggle_clipboard_assistant)).isChecked());
        assertTrue(((SwitchCompat) panel.findViewById(R.id.toggle_app_recommendation)).isChecked());
        assertFalse(((SwitchCompat) panel.findViewById(R.id.toggle_notification_alerts)).isChecked());
    }

    /**
     * Opens the picker from the given settings row and taps the swatch at index. It leaves either
     * by the system back key or by the header's back button, so both exits are covered, and it
     * returns the tapped swatch's displayed name.
     */
    private String pickColor(int row, int index, boolean systemBack) {
        top().findViewById(row).performClick();
        host.advance(600);
        ColorPickerPanel picker = (ColorPickerPanel) top();
        RecyclerView grid = picker.findViewById(R.id.grid);
        // Child index equals item position only while the grid is unscrolled, which holds for the
        // first few swatches used here.
        grid.getChildAt(index).performClick();
        String name = ((TextView) grid.getChildAt(index).findViewById(R.id.color_name)).getText().toString();
        if (systemBack) {
            host.back(root);
        } else {
            picker.findViewById(R.id.header_back_button).performClick();
            // The header button path needs time to pass before the caller reads top and expects
            // the settings panel again.
            host.advance(600);
        }
        return name;
    }

    private static int color(View swatch) {
        // The swatch keeps its colour in a private Paint field named fillPaint, read by
        // reflection; renaming that field makes this throw.
        return ((Paint) ReflectionHelpers.getField(swatch, "fillPaint")).getColor();
    }

    @Test
    public void colourPickerSetsTheThemeAndBubbleColours() {
        root = host.openWidget();
        MainPanel main = root.findViewById(R.id.main_view);
        SettingsPanel panel = openSettings();
        // Colours and their names are parallel arrays: index 1 of each describes the same swatch,
        // as the first assert relies on.
        String[] colors = host.app.getResources().getStringArray(R.array.light_theme_colors);

        assertEquals(host.app.getResources().getStringArray(R.array.light_theme_color_names)[1], pickColor(R.id.theme_color, 1, false));
        assertTrue(top() instanceof SettingsPanel);
        // The setting is stored as the array's colour string; parsing it gives the int that the
        // swatch and the header are compared with.
        assertEquals(colors[1], settings().getColor());
        int theme = Color.parseColor(colors[1]);
        assertEquals(theme, color(panel.findViewById(R.id.theme_color).findViewById(R.id.icon_view)));
        ImageView header = main.findViewById(R.id.header_background);
        // With no background image, the header is a GradientDrawable filled with the theme colour.
        assertEquals(theme, ((GradientDrawable) header.getDrawable()).getColor().getDefaultColor());

        // This time the picker is left with the system back key, the other exit.
        pickColor(R.id.icon_color, 2, true);
        assertTrue(top() instanceof SettingsPanel);
        assertEquals(colors[2], settings().getIconColor());
        int icon = Color.parseColor(colors[2]);
        assertEquals(icon, color(panel.findViewById(R.id.icon_color).findViewById(R.id.icon_view)));

        // The first back leaves settings for the main panel, the second closes the widget, and
        // then the bubble shows again.
        host.back(root);
        host.back(root);
        assertTrue(host.get(BubbleManager.class).isVisible());
        Drawable shape = bubbleLayer();
        // The shape layer is tinted with the icon colour in SRC_ATOP mode; the comparison uses
        // PorterDuffColorFilter equality, which compares colour and mode.
        assertEquals(new PorterDuffColorFilter(icon, PorterDuff.Mode.SRC_ATOP), shape.getColorFilter());
    }

    /** The bubble's picture: its tinted shape, or the round image. */
    private Drawable bubbleLayer() {
        // The same layer id holds either the tinted shape or the round picture, so tests tell the
        // two apart by the drawable's type.
        return ((LayerDrawable) host.bubbleTouchArea().getBackground()).findDrawableByLayerId(R.id.layer_five);
    }

    /** A picture in the gallery, as a file the picker hands back. */
    private Uri picture(String name, int width, int height) throws Exception {
        File file = new File(host.app.getCacheDir(), name);
        // Written with javax.imageio because the test runs on the JVM: a blank RGB PNG whose only
        // traits are its name and its size.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        // A file Uri, the form in which the picker's result data is handed back.
        return Uri.fromFile(file);
    }

    /**
     * Taps an image row: the widget closes, ActionActivity asks the gallery for a picture, which
     * the test plays, then the crop screen opens and its Done is pressed.
     */
    private void pickAndCrop(int row, Uri picture) throws Exception {
        top().findViewById(row).performClick();
        host.advance(600);
        // While a picture is being picked, the widget window is made INVISIBLE rather than
        // removed, and it comes back later.
        assertEquals(View.INVISIBLE, root.getVisibility());
        ActionActivity action = host.activity(ActionActivity.class);
        Intent pick = host.lastStarted();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // No gallery runs: the answer to ActionActivity's GET_CONTENT request is given straight
        // back, with the picture's Uri as its data.
        shadowOf(action).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        // Settling lets ActionActivity react to that result and start the crop screen.
        host.settle();
        CropImageActivity crop = host.activity(CropImageActivity.class);
        // Done does nothing until the crop screen has loaded the picture on its own thread; the
        // saving job ends with its progress dialog.
        await(() -> crop.findViewById(com.soundcloud.android.crop.R.id.btn_done).performClick() && crop.isFinishing()
                && !ShadowDialog.getLatestDialog().isShowing());
        // The crop's result code and intent are passed back to ActionActivity as the answer to its
        // last started intent, the crop request; after the 600 ms advance ActionActivity must be
        // gone.
        shadowOf(action).receiveResult(host.lastStarted(),
                shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        host.advance(600);
        assertNull(host.activity(ActionActivity.class));
    }

    @Test
    public void pickedAndCroppedBackgroundBecomesTheHeaderUntilRemoved() throws Exception {
        root = host.openWidget();
        ImageView header = root.findViewById(R.id.main_view).findViewById(R.id.header_background);
        openSettings();

        // A wide 600 by 200 picture; once it is cropped, background.png appears in the external
        // files dir.
        pickAndCrop(R.id.background_image, picture("first.png", 600, 200));
        assertEquals("the service reopens the widget on settings", View.VISIBLE, root.getVisibility());
        assertTrue(top() instanceof SettingsPanel);
        assertTrue(new File(host.app.getExternalFilesDir(null), "background.png").exists());
        // The header's bitmap is loaded off the main thread, so the test waits until a
        // BitmapDrawable appears.
        await(() -> header.getDrawable() instanceof BitmapDrawable);
        Bitmap first = ((BitmapDrawable) header.getDrawable()).getBitmap();

        pickAndCrop(R.id.background_image, picture("second.png", 300, 100));
        await(() -> header.getDrawable() instanceof BitmapDrawable);
        // Compared by identity: after the second crop, the header must hold a different Bitmap
        // object, not keep the first one.
        assertNotSame("a new picture replaces the last", first, ((BitmapDrawable) header.getDrawable()).getBitmap());

        // Removing deletes background.png and the header falls back to its gradient fill.
        top().findViewById(R.id.remove_background_image).performClick();
        host.settle();
        assertFalse(new File(host.app.getExternalFilesDir(null), "background.png").exists());
        assertTrue(header.getDrawable() instanceof GradientDrawable);
    }

    @Test
    public void pickedAndCroppedIconBecomesTheBubbleUntilRemoved() throws Exception {
        root = host.openWidget();
        openSettings();
        File icon = new File(host.app.getExternalFilesDir(null), "icon.png");

        top().findViewById(R.id.icon_background_image).performClick();
        host.advance(600);
        // A cancelled pick, RESULT_CANCELED with no data, ends ActionActivity, brings the widget
        // back and writes no icon file.
        shadowOf(host.activity(ActionActivity.class)).receiveResult(host.lastStarted(),
                Activity.RESULT_CANCELED, null);
        host.advance(600);
        assertNull(host.activity(ActionActivity.class));
        assertEquals("a cancelled pick goes back to the widget", View.VISIBLE, root.getVisibility());
        assertFalse(icon.exists());

        // A square picture; once cropped, it is stored as icon.png and the widget shows again.
        pickAndCrop(R.id.icon_background_image, picture("face.png", 300, 300));
        assertTrue(icon.exists());
        assertEquals(View.VISIBLE, root.getVisibility());
        // Two backs close settings and then the widget; only then is the bubble checked, waiting
        // until its layer becomes the round picture.
        host.back(root);
        host.back(root);
        await(() -> bubbleLayer() instanceof RoundedBitmapDrawable);
        Bitmap first = ((RoundedBitmapDrawable) bubbleLayer()).getBitmap();

        host.openWidget();
        openSettings();
        pickAndCrop(R.id.icon_background_image, picture("other.png", 200, 200));
        host.back(root);
        host.back(root);
        // The wait also needs a new Bitmap object, so a second icon must replace the first rather
        // than leave it.
        await(() -> bubbleLayer() instanceof RoundedBitmapDrawable && ((RoundedBitmapDrawable) bubbleLayer()).getBitmap() != first);

        host.openWidget();
        // Removing deletes icon.png at once, and once the bubble shows again its layer is no
        // longer the round picture.
        openSettings().findViewById(R.id.remove_icon_background_image).performClick();
        assertFalse(icon.exists());
        host.back(root);
        host.back(root);
        assertFalse(bubbleLayer() instanceof RoundedBitmapDrawable);
    }

    @Test
    public void bubbleSizeBarShowsAPreviewWhileHeldAndSizesTheBubble() {
        root = host.openWidget();
        SeekBar bar = openSettings().findViewById(R.id.floating_icon_seek_bar);
        // The bar lies below the fold: the list is scrolled to it.
        ((View) bar.getParent().getParent()).scrollTo(0, bar.getTop());
        // Settling lays the scrolled list out again, so the bar's position in the window is read
        // after the scroll.
        host.settle();
        // Child count before the press: while the bar is held one preview view is added to the
        // root, and it is removed on release.
        int children = root.getChildCount();
        // Window coordinates of the thumb. x is the left padding edge plus track times
        // progress/100; for example, a 300 px track at progress 50 puts the thumb 150 px in. y is
        // the bar's vertical middle.
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        float left = at[0] + bar.getPaddingLeft();
        float track = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        float y = at[1] + bar.getHeight() / 2f;
        float x = left + track * bar.getProgress() / 100f;

        // A press on the thumb, a 20 px move left, then 300 ms, longer than the 200 ms hold that
        // the message names, so the floating bar appears.
        host.touchAt(root, MotionEvent.ACTION_DOWN, x, y);
        host.touchAt(root, MotionEvent.ACTION_MOVE, x - 20, y);
        host.advance(300);
        View floating = root.findViewById(R.id.seek_bar_container);
        assertEquals("held 200 ms: the floating bar shows", View.VISIBLE, floating.getVisibility());
        // While the bar is held the container fades to alpha 0, and the preview is the child added
        // at the old count.
        assertEquals(0f, root.findViewById(R.id.container).getAlpha(), 0.01f);
        assertEquals(children + 1, root.getChildCount());
        ViewGroup preview = (ViewGroup) root.getChildAt(children);
        assertEquals(View.VISIBLE, preview.getVisibility());

        // Moving to the right end of the track puts both the settings bar and the floating bar at
        // 100, so the two move together.
        host.touchAt(root, MotionEvent.ACTION_MOVE, left + track, y);
        assertEquals(100, bar.getProgress());
        assertEquals(100, ((SeekBar) root.findViewById(R.id.seek_bar)).getProgress());
        // At progress 100 the preview bubble is 64 dp wide, converted to pixels for this screen's
        // density.
        int large = (int) DensityUtils.dpToPx(host.app, 64);
        assertEquals(large, preview.getChildAt(0).getLayoutParams().width);

        // Release and 300 ms hide the floating bar, remove the preview and restore alpha 1. What
        // is stored is that pixel width, not the progress.
        host.touchAt(root, MotionEvent.ACTION_UP, left + track, y);
        host.advance(300);
        assertEquals(View.INVISIBLE, floating.getVisibility());
        assertEquals(children, root.getChildCount());
        assertEquals(1f, root.findViewById(R.id.container).getAlpha(), 0.01f);
        assertEquals(large, settings().getBubbleSize());

        host.back(root);
        host.back(root);
        // Once the widget is closed, the bubble's touch area takes the stored width, and reopened
        // settings show the bar at 100 again.
        assertEquals(large, host.bubbleTouchArea().getLayoutParams().width);
        host.openWidget();
        assertEquals(100, ((SeekBar) openSettings().findViewById(R.id.floating_icon_seek_bar)).getProgress());
    }

    @Test
    public void tutorialAndFeedbackRowsLeaveTheWidgetForThem() {
        root = host.openWidget();
        openSettings().findViewById(R.id.give_feedback).performClick();
        host.settle();
        // Feedback is sent through a chooser wrapping a SENDTO mailto intent, so the address and
        // the subject are read from the inner intent.
        Intent chooser = host.lastStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("contact@app.example", mail.getData().getSchemeSpecificPart());
        assertEquals(host.app.getString(R.string.feedback_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // After the chooser starts, the widget hides.
        host.advance(600);
        assertEquals(View.INVISIBLE, root.getVisibility());

        host.openWidget();
        // The reopened widget still has settings on top, so the tutorial row is found through top.
        top().findViewById(R.id.show_tutorial).performClick();
        host.advance(600);
        assertNotNull(host.activity(TutorialActivity.class));
        assertEquals(View.INVISIBLE, root.getVisibility());
    }

    /**
     * Scans the windows the host reports for the rating prompt's root; null means no prompt is
     * open, which the tests use to check that it closed.
     */
    private RateRootLayout ratePrompt() {
        for (View window : host.windows()) {
            if (window instanceof RateRootLayout) {
                return (RateRootLayout) window;
            }
        }
        return null;
    }

    private void installedAgo(long millis) {
        // Sets the package's first install time to millis before now through the shadow's package
        // info, which is the app age the prompt depends on.
        shadowOf(host.app.getPackageManager()).getInternalMutablePackageInfo(host.app.getPackageName())
                .firstInstallTime = System.currentTimeMillis() - millis;
    }

    @Test
    public void ratingPromptOpensOverTheWidgetWhenDue() {
        // Starting from a count of 1, the first open shows nothing and takes the count to 0.
        settings().setRateCount(1);
        root = host.openWidget();
        assertNull("not due on the first tap", ratePrompt());
        assertEquals(0, settings().getRateCount());
        host.back(root);
        // Installed just now: even with the count used up the prompt stays away, and the count
        // drops to -1.
        installedAgo(0);
        host.openWidget();
        assertNull("never on the first two days", ratePrompt());
        assertEquals(-1, settings().getRateCount());
        host.back(root);
        // 3 × 24 × 3600 × 1000 = 259,200,000 ms, three days, past the first two days, so the next
        // open shows the prompt.
        installedAgo(3 * 24 * 3600 * 1000L);

        host.openWidget();
        assertEquals(View.VISIBLE, root.getVisibility());
        RateRootLayout prompt = ratePrompt();
        assertNotNull(prompt);
        // The prompt's window is listed after the widget's, which the test reads as opened over
        // it.
        assertTrue(host.windows().indexOf(prompt) > host.windows().indexOf(root));

        // Later closes only the prompt and leaves the widget visible.
        prompt.findViewById(R.id.rate_later_btn).performClick();
        host.settle();
        assertNull(ratePrompt());
        assertEquals("Later leaves the widget open", View.VISIBLE, root.getVisibility());
    }

    @Test
    public void rateRowOpensThePromptAndEachWayOutSetsItsCount() {
        // Each way out of the prompt opened from this row leaves its own count. A tap outside
        // gives 30, Later 10, Never 30, back 30, and Rate Integer.MAX_VALUE.
        root = host.openWidget();
        SettingsPanel panel = openSettings();
        View row = panel.findViewById(R.id.show_rate);

        row.performClick();
        host.settle();
        // The click lands on the prompt's root itself, the area outside its content.
        ratePrompt().performClick();
        host.settle();
        assertNull("a tap outside closes it", ratePrompt());
        assertEquals(30, settings().getRateCount());

        row.performClick();
        host.settle();
        ratePrompt().findViewById(R.id.rate_later_btn).performClick();
        host.settle();
        assertEquals(10, settings().getRateCount());

        row.performClick();
        host.settle();
        ratePrompt().findViewById(R.id.rate_never_btn).performClick();
        host.settle();
        assertNull(ratePrompt());
        assertEquals(30, settings().getRateCount());

        row.performClick();
        host.settle();
        // Back goes to the prompt's window, not the widget's, so the widget keeps settings on top.
        host.back(ratePrompt());
        assertNull("back closes it", ratePrompt());
        assertEquals(30, settings().getRateCount());
        assertTrue("the widget underneath kept its panel", top() instanceof SettingsPanel);

        row.performClick();
        host.settle();
        // Rate starts a VIEW intent for this package's store page, then closes both the prompt and
        // the widget.
        ratePrompt().findViewById(R.id.rate_btn).performClick();
        host.advance(600);
        assertNull(ratePrompt());
        assertEquals(Integer.MAX_VALUE, settings().getRateCount());
        Intent market = host.lastStarted();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=" + host.app.getPackageName(), market.getData().toString());
        assertEquals("rating closes the widget", View.INVISIBLE, root.getVisibility());
    }
}
