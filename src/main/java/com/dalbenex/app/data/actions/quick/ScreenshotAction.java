/*
 * Takes a screenshot in stages split across components. execute closes the widget and starts
 * ActionActivity, requestCapture shows the system consent screen, and capture turns the granted
 * result into a MediaProjection that mirrors the real display into an ImageReader. The first frame
 * to arrive on the main thread goes through toBitmap, every capture object is released, and
 * saveAndOpen writes the PNG and opens it. The static methods share no state; everything they need
 * travels through their arguments and the listener's captured variables.
 */
package com.dalbenex.app.data.actions.quick;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.dalbenex.app.R;
import com.dalbenex.app.activities.ActionActivity;
import com.dalbenex.app.data.actions.BaseAction;
import com.dalbenex.app.events.ActionCompletedEvent;
import com.squareup.otto.Bus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

import timber.log.Timber;

/**
 * Takes a screenshot through screen capture (API 21): ActionActivity asks for the permission
 * (request 1004) and hands the result to capture, which saves one frame as a PNG and opens it.
 */
public class ScreenshotAction extends BaseAction {

	public static final int actionId = "ScreenshotAction".hashCode();

	public ScreenshotAction(Context context) {
		super(actionId, 0, context.getString(R.string.action_screenshot_name), R.drawable.ic_screenshot);
		darkIconResId = R.drawable.ic_screenshot_dark;
	}

	@Override
	public void execute(Context context, Bus eventBus) {
		// The widget closes first, so it is not in the picture.
		eventBus.post(new ActionCompletedEvent());
		Intent intent = new Intent(context, ActionActivity.class);
		intent.putExtra("requestId", 1004);
		// NEW_TASK is required because context may not be an Activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	@Override
	public boolean isVisible(Context context) {
		// Screen capture exists from Lollipop.
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public static void requestCapture(Activity activity, int requestCode) {
		MediaProjectionManager manager = (MediaProjectionManager) activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
		// The user's answer comes back to the activity's onActivityResult with this requestCode;
		// the resultCode and data from that callback are what capture takes.
		activity.startActivityForResult(manager.createScreenCaptureIntent(), requestCode);
	}

	/**
	 * Mirrors the screen into an ImageReader and keeps the first frame.
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public static void capture(Context activityContext, int resultCode, Intent data) {
		// The listener runs later, so it keeps the application context rather than the activity
		// that started the capture.
		final Context context = activityContext.getApplicationContext();
		MediaProjectionManager manager = (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
		// Only the resultCode and data from the consent screen yield a projection here.
		final MediaProjection projection = manager.getMediaProjection(resultCode, data);
		DisplayMetrics metrics = new DisplayMetrics();
		((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(metrics);
		final int width = metrics.widthPixels;
		final int height = metrics.heightPixels;
		// RGBA_8888 gives 4 bytes per pixel, matching the ARGB_8888 bitmap in toBitmap. The last
		// argument, 2, is the most images the reader holds at once.
		final ImageReader reader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 2);
		// AUTO_MIRROR makes the virtual display copy the default display's content into the
		// reader's surface at the same size and density.
		final VirtualDisplay display = projection.createVirtualDisplay("screenshot", width, height,
				metrics.densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, reader.getSurface(), null, null);
		// Frames are delivered on the main looper; the first non-null one ends the capture.
		reader.setOnImageAvailableListener(imageReader -> {
			Image image = imageReader.acquireLatestImage();
			// acquireLatestImage returns null when no new image is ready. The listener stays
			// registered, so the next frame tries again.
			if (image == null) {
				return;
			}
			Bitmap bitmap = toBitmap(image, width, height);
			// Closed as soon as its pixels are copied, so the reader can reuse the buffer.
			image.close();
			// Cleared first so that frames still arriving during the release below do not start a
			// second screenshot.
			imageReader.setOnImageAvailableListener(null, null);
			// The display, projection and reader are all released here; the bitmap already holds
			// its own copy of the pixels, so nothing after this reads them.
			display.release();
			projection.stop();
			imageReader.close();
			// Runs on the main thread, including the PNG compression and the file write.
			saveAndOpen(context, bitmap);
		}, new Handler(Looper.getMainLooper()));
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	static Bitmap toBitmap(Image image, int width, int height) {
		// Rows may be padded beyond the screen width; the padding is cropped away.
		Image.Plane plane = image.getPlanes()[0];
		ByteBuffer buffer = plane.getBuffer();
		int pixelStride = plane.getPixelStride();
		// For example, width 1080, pixelStride 4 and rowStride 4352 give rowPadding 4352 - 4320 =
		// 32 bytes, so the padded bitmap is 1080 + 32 / 4 = 1088 pixels wide.
		int rowPadding = plane.getRowStride() - pixelStride * width;
		Bitmap padded = Bitmap.createBitmap(width + rowPadding / pixelStride, height, Bitmap.Config.ARGB_8888);
		// copyPixelsFromBuffer needs the buffer to match the bitmap's byte layout, and the padded
		// width makes it match: 1088 pixels × 4 bytes equals the 4352-byte row stride.
		padded.copyPixelsFromBuffer(buffer);
		// Keeps the leftmost width columns of each row, dropping the padding pixels on the right.
		return Bitmap.createBitmap(padded, 0, 0, width, height);
	}

	static void saveAndOpen(Context context, Bitmap bitmap) {
		// The app's own pictures folder on external storage; null means that storage is not
		// available, and the screenshot is dropped.
		File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		if (dir == null) {
			Timber.e("No external storage for the screenshot.");
			return;
		}
		// The name carries System.currentTimeMillis, so each capture gets its own file instead of
		// overwriting the last one.
		File file = new File(dir, "screenshot_" + System.currentTimeMillis() + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			// The quality value is ignored for PNG, which is lossless.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException e) {
			Timber.e(e, "Exception when saving the screenshot");
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// Opens the saved file with whichever app views PNG images.
		intent.setDataAndType(Uri.fromFile(file), "image/png");
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
