/*
 * Shows a full-screen hint overlay window over other apps, slides it up from the bottom once laid
 * out, and slides it back down on hide or when an OverlayDismissEvent arrives on the bus.
 * registered pairs the bus registration with the window add. dismissed stops a dismiss event from
 * hiding an overlay that is already hidden. Calling show again after hide registers and adds the
 * view again.
 */
package com.dalbenex.app.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.PixelFormat;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalbenex.app.R;
import com.dalbenex.app.events.OverlayDismissEvent;
import com.dalbenex.app.utils.LayoutListeners;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

public class CommonOverlayHandler {
    @InjectView(R.id.common_overlay_text)
    TextView textView;

    final WindowManager windowManager;
    final CommonOverlayView overlayView;
    private final Bus bus;
    private boolean dismissed = false;
    private boolean registered = false;

    public CommonOverlayHandler(Context context, WindowManager windowManager, Bus bus) {
        this.windowManager = windowManager;
        this.bus = bus;
        final LayoutInflater layoutInflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        overlayView = (CommonOverlayView) layoutInflater.inflate(R.layout.common_overlay, null);
        overlayView.setBus(bus);

        // Runs after inflation, so textView is set before the setText call below.
        ButterKnife.inject(this, overlayView);

        textView.setText(Html.fromHtml(context.getString(R.string.common_overlay_hint)));
    }

    public void show() {
        if (!registered) {
            registered = true;
            // Clearing dismissed lets a later dismiss event hide this new showing.
            dismissed = false;
            bus.register(this);
            final WindowManager.LayoutParams params = createLayoutParams();
            windowManager.addView(overlayView, params);

            // animateIn reads the view's height, which is valid only after layout.
            LayoutListeners.addOneShotGlobalLayoutListener(overlayView, OverlayLayoutListener.create(this));
        }
    }

    final void animateIn() {
        // Slides from a translation equal to the view's own height, fully below its place, up to 0
        // over 200 ms.
        final ObjectAnimator animator =
                ObjectAnimator.ofFloat(overlayView, View.TRANSLATION_Y,
                        overlayView.getHeight(), 0);
        animator.setDuration(200);
        animator.addListener(new CommonOverlayShowListener(this));
        animator.start();
    }

    public void hide() {
        // Unregisters only when registered, since Otto throws when asked to unregister an object
        // that is not registered. The slide-down still runs on every call.
        if (registered) {
            bus.unregister(this);
        }
        registered = false;
        dismissed = true;
        final ObjectAnimator animator =
                ObjectAnimator.ofFloat(overlayView, View.TRANSLATION_Y,
                        0, overlayView.getHeight());
        animator.setDuration(200);
        animator.addListener(new CommonOverlayHideListener(this));

        animator.start();
    }

    private WindowManager.LayoutParams createLayoutParams() {
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        // Set translucent
        params.format = PixelFormat.TRANSLUCENT;
        params.gravity = Gravity.CENTER_HORIZONTAL;

        return params;
    }

    @Subscribe
    public void onEvent(OverlayDismissEvent event) {
        // dismissed turns repeated dismiss events after the first hide into no-ops.
        if (!dismissed) {
            hide();
        }
    }
}
