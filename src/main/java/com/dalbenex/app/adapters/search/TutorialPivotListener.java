/*
 * Layout listener that hands a pivot view and a target view to TutorialPagerAdapter.setPivotToView
 * after each layout pass, so the static helper sees views that have been measured and placed.
 */
package com.dalbenex.app.adapters.search;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Runs on every global layout pass, not once, and keeps running until it is removed from the
 * ViewTreeObserver.
 */
final class TutorialPivotListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final View pivotView;
    private final View targetView;

    private TutorialPivotListener(View pivotView, View targetView) {
        this.pivotView = pivotView;
        this.targetView = targetView;
    }

    public static ViewTreeObserver.OnGlobalLayoutListener create(View pivotView, View targetView) {
        return new TutorialPivotListener(pivotView, targetView);
    }

    @Override
    public void onGlobalLayout() {
        // This is a static call, so the listener needs no reference to an adapter instance.
        TutorialPagerAdapter.setPivotToView(pivotView, targetView);
    }

}
