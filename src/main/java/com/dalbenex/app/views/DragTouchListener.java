/*
 * Lets the user drag the floating bubble window and tells a tap apart from a drag. On down it
 * stops the springs and records where both window and finger started; each move sets the window to
 * its start plus the finger's travel. On up, a short and still touch notifies the tap listeners,
 * while any other release hands the tracked velocity to the BubbleManager's snap logic and
 * springs. All state lives in the shared BubbleManager, and touches are ignored while it is not
 * visible.
 */
package com.dalbenex.app.views;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import java.lang.ref.WeakReference;

class DragTouchListener implements View.OnTouchListener {

    private final int touchSlop;

    final BubbleManager handler;
    final Context context;
    private int startParamX;
    private int startParamY;
    private float startRawX;
    private float startRawY;

    DragTouchListener(final BubbleManager handler, final Context context) {
        this.handler = handler;
        this.context = context;
        // Platform distance in pixels a finger may wander before the touch counts as movement;
        // used in the tap test on release.
        this.touchSlop = ViewConfiguration.get(this.context).getScaledTouchSlop();

    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (this.handler.visible) {
            WindowManager.LayoutParams bubbleParams = (WindowManager.LayoutParams) this.handler.bubbleContainer.getLayoutParams();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    this.handler.motionTracker.addEvent(event);
                    // Stops any running spring so it does not fight the finger for the window
                    // position.
                    this.handler.springX.setAtRest();
                    this.handler.springY.setAtRest();

                    this.startParamX = bubbleParams.x;
                    this.startParamY = bubbleParams.y;
                    this.startRawX = event.getRawX();
                    this.startRawY = event.getRawY();

                    // Fades the touch area to 0.9 while held; the null listener drops any end
                    // listener left on this view's animator by an earlier animation.
                    this.handler.touchArea.animate()
                            .setDuration(300)
                            .setStartDelay(0)
                            .setListener(null)
                            .alpha(0.9f);

                    if (this.handler.animator != null) {
                        this.handler.animator.cancel();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // A tap needs both axes within touch slop and under 180 ms from down to up;
                    // e.g. 8 px of movement in 120 ms with slop 16 is a tap, the same movement
                    // over 200 ms is a drag.
                    boolean isTap = (Math.abs(this.startRawX - event.getRawX()) <= this.touchSlop
                            && Math.abs(this.startRawY - event.getRawY()) <= this.touchSlop
                            && (event.getEventTime() - event.getDownTime() < 180));

                    if (isTap) { // Tap: notify the listeners.
                        this.handler.badgeView.setAlpha(0f);
                        this.handler.pulsing = false;

                        // Listeners are weak references, so callbacks that were garbage-collected
                        // come back null and are skipped.
                        for (WeakReference<ActionCallback> listener : this.handler.listeners) {
                            ActionCallback callback = listener.get();
                            if (callback != null) {
                                callback.onTap();
                            }
                        }

                    } else { // Drag released: spring to the snap position.
                        this.handler.motionTracker.addEvent(event);
                        // Units of 1000 give velocity in pixels per second.
                        this.handler.motionTracker.computeVelocity(1000);

                        int curX = bubbleParams.x;
                        int curY = bubbleParams.y;

                        SnapPosition pos = this.handler.computeSnapPosition(curX, curY, this.handler.motionTracker.getVelocityX(), this.handler.motionTracker.getVelocityY());

                        // Each spring starts from the release position and velocity and ends at
                        // the snap target, so the bubble keeps its momentum into the snap.
                        this.handler.springX.setCurrentValue(curX)
                                .setVelocity(this.handler.motionTracker.getVelocityX())
                                .setEndValue(pos.x);
                        this.handler.springY.setCurrentValue(curY)
                                .setVelocity(this.handler.motionTracker.getVelocityY())
                                .setEndValue(pos.y);
                        this.handler.locationX = pos.x;
                        this.handler.locationY = pos.y;

                        // Persists the snap target rather than the current position, so the saved
                        // location is where the bubble comes to rest.
                        this.handler.preferences.setLocation(this.handler.locationX, this.handler.locationY);

                        this.handler.animateTouchAreaAlpha(true);

                        // Clears the tracker so the next gesture's velocity is not mixed with this
                        // one.
                        this.handler.motionTracker.reset();

                        final int snapCorner = this.handler.getSnapCorner(this.handler.locationX, this.handler.locationY);
                        this.handler.rotateDots(snapCorner);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    this.handler.motionTracker.addEvent(event);

                    // Uses raw screen coordinates rather than view-local ones, because the view
                    // itself moves with the window during the drag.
                    bubbleParams.x = this.startParamX + (int) (event.getRawX() - this.startRawX);
                    bubbleParams.y = this.startParamY + (int) (event.getRawY() - this.startRawY);

                    this.handler.windowManager.updateViewLayout(this.handler.bubbleContainer, bubbleParams);
                    break;
            }
            // Every event, including down and up, also goes to the gesture detector after the drag
            // handling.
            this.handler.gestureDetector.onTouchEvent(event);
        }
        // Returns false so the view's own touch handling still runs.
        return false;
    }

}
