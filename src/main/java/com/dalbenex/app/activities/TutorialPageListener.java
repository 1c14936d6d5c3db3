package com.dalbenex.app.activities;

import android.support.v4.view.ViewPager;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

class TutorialPageListener extends ViewPager.SimpleOnPageChangeListener {
    final TutorialActivity activity;

    TutorialPageListener(TutorialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // This is the index of the final page, e.g. 4 pages give 3.
        int last = activity.viewPager.getAdapter().getCount() - 1;
        if (position == last) {
            // Fires on every arrival at the last page, not only the first.
            Adjust.trackEvent(new AdjustEvent("YOUR_ADJUST_EVENT_TOKEN"));
            activity.sendMessage(3);
            // Fades run over 350 ms. bringToFront puts the shown button above the others, so it
            // gets touches where they overlap.
            activity.buttonSkip.animate().alpha(0).setDuration(350L);
            activity.buttonNext.animate().alpha(0).setDuration(350L);
            activity.buttonDone.animate().alpha(1).setDuration(350L);
            activity.buttonDone.bringToFront();
        } else {
            activity.buttonSkip.animate().alpha(1).setDuration(350L);
            activity.buttonNext.animate().alpha(1).setDuration(350L);
            activity.buttonDone.animate().alpha(0).setDuration(350L);
            activity.buttonNext.bringToFront();
            // Leaving the last page sends 5 again after the 3 sent on arrival.
            activity.sendMessage(5);
        }
    }
}
