/*
 * Shows a text message in its own overlay window and animates it in and out. show inflates the
 * layout, adds it to the WindowManager and runs a 600 ms fade and bounce scale-in.
 * ToastFadeInListener then holds it for 2000 ms and fades it out over 200 ms. Finally
 * ToastRemoveListener calls the callback and removes the window, about 2.8 seconds after the
 * start.
 */
package com.dalbenex.app.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalbenex.app.R;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ToastPresenter {

    /**
     * Pixels added above the fixed 8 dp gap; it stays 0 until setTopMargin is called, and it
     * applies to every later show.
     */
    private int topMargin;

    @Inject
    public ToastPresenter() { }

    public void show(Context context, CharSequence text, ToastCallback callback) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        View toastView = inflater.inflate(R.layout.toast_alert, null);
        TextView toastText = ButterKnife.findById(toastView, R.id.toast_text);

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) toastText.getLayoutParams();
        // With topMargin 48 at density 2, the text sits 48 + 16 = 64 px from the top.
        params.setMargins(0, topMargin + (int) DensityUtils.dpToPx(context, 8),
                0, 0);
        toastText.setText(text);

        WindowManager.LayoutParams viewParams = new WindowManager.LayoutParams();
        // A system alert window needs the overlay permission, or addView fails.
        viewParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        viewParams.format = PixelFormat.TRANSLUCENT;
        // Not focusable and not touchable, so input keeps going to whatever lies underneath.
        viewParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;

        windowManager.addView(toastView, viewParams);

        // Same view as toastText, looked up again by its id.
        View view = toastView.findViewById(R.id.toast_text);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 0.8f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.8f, 1f);

        scaleX.setInterpolator(new BounceInterpolator());
        scaleY.setInterpolator(new BounceInterpolator());

        AnimatorSet set = new AnimatorSet();
        set.playTogether(alpha, scaleX, scaleY);
        set.setDuration(600);
        set.addListener(new ToastFadeInListener(this, view, callback, windowManager, toastView));
        set.start();
    }

    public void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
    }
}
