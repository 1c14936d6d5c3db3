/*
 * Click listener that binds one tutorial page's switcher and views to
 * TutorialPagerAdapter.playTutorialStep, so each page gets its own listener while the stepping
 * logic stays in the adapter. create returns the plain interface type and is the only way to build
 * one.
 */
package com.dalbenex.app.adapters.search;

import android.view.View;
import android.widget.ViewSwitcher;

/**
 * Holds the views of one tutorial page so the adapter's shared handler can act on them. The
 * clicked view is passed last.
 */
final class TutorialBubbleClickListener implements View.OnClickListener {

    private final TutorialPagerAdapter owner;
    private final ViewSwitcher textSwitcher;
    private final View bubble;
    private final View image;
    private final View title;
    private final View arrow;
    private final View inst;

    private TutorialBubbleClickListener(TutorialPagerAdapter owner, ViewSwitcher textSwitcher, View bubble, View image, View title, View arrow, View inst) {
        this.owner = owner;
        this.textSwitcher = textSwitcher;
        this.bubble = bubble;
        this.image = image;
        this.title = title;
        this.arrow = arrow;
        this.inst = inst;
    }

    /**
     * The argument order must match the fields. All the plain views share the type View, so
     * swapping two of them still compiles.
     */
    public static View.OnClickListener create(TutorialPagerAdapter owner, ViewSwitcher textSwitcher, View bubble, View image, View title, View arrow, View inst) {
        return new TutorialBubbleClickListener(owner, textSwitcher, bubble, image, title, arrow, inst);
    }

    @Override
    public void onClick(View view) {
        // Every click goes to the owning adapter, so this listener keeps no state of its own
        // between clicks.
        owner.playTutorialStep(textSwitcher, bubble, image, title, arrow, inst, view);
    }

}
