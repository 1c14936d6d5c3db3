/*
 * Drives a four-page tutorial in a LockableViewPager in which only page 0 is interactive. For page
 * 0, instantiateItem hides and shrinks the image, pushes the title down, starts an endless shake
 * on the bubble and wires a TutorialBubbleClickListener. playTutorialStep then enables paging,
 * switches the instruction text, ends the shake and animates the image, title, arrow, instructions
 * and the outside hintView into place. destroyItem cancels the shake when page 0 is torn down.
 */
package com.dalbenex.app.adapters.search;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ViewSwitcher;

import butterknife.ButterKnife;

import com.dalbenex.app.R;
import com.dalbenex.app.utils.DensityUtils;
import com.dalbenex.app.utils.DeviceUtils;
import com.dalbenex.app.utils.LayoutListeners;
import com.dalbenex.app.views.LockableViewPager;

public class TutorialPagerAdapter extends PagerAdapter {

    private final Context context;
    private final LockableViewPager pager;
    private final LayoutInflater inflater;
    /**
     * A view outside the pager that playTutorialStep slides back to translationY 0.
     */
    private final View hintView;

    /**
     * Page 0's endless shake; it ends on the bubble click or when page 0 is destroyed.
     */
    private ObjectAnimator shakeAnimator;

    public TutorialPagerAdapter(Context context, LockableViewPager pager, View hintView) {
        this.context = context;
        this.pager = pager;
        this.hintView = hintView;

        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int layoutId;

        // getCount returns 4, so the default branch serves only position 3.
        switch (position) {
            case 0:
                layoutId = R.layout.tutorial_page_actions;
                break;
            case 1:
                layoutId = R.layout.tutorial_page_favorites;
                break;
            case 2:
                layoutId = R.layout.tutorial_page_customize;
                break;
            default:
                layoutId = R.layout.tutorial_page_bubble;
                break;
        }

        View v = inflater.inflate(layoutId, container, false);

        if (position == 0) {

            View bubble = ButterKnife.findById(v, R.id.bubble);
            View image = ButterKnife.findById(v, R.id.image);
            View arrow = ButterKnife.findById(v, R.id.arrow);
            View title = ButterKnife.findById(v, R.id.title);
            View inst = ButterKnife.findById(v, R.id.instructions_bubble);
            ViewSwitcher textSwitcher = ButterKnife.findById(v, R.id.tutorial_text_switcher);

            LayoutListeners.addOneShotGlobalLayoutListener(bubble,
                TutorialPivotListener.create(image, bubble));

            // Page 0 starts with the image at 20% scale and invisible. The bubble click scales it up
            // and fades it in.
            image.setScaleX(0.2f);
            image.setScaleY(0.2f);
            image.setAlpha(0.0f);

            // Starts the title a quarter of the screen height lower, e.g. 480 on a screen 1920
            // tall; playTutorialStep slides it back to 0.
            title.setTranslationY(DeviceUtils.getScreenSize(context).y / 4);

            int maxShift = (int) DensityUtils.dpToPx(context, 3);

            // The 27 values are spread evenly over 5000 ms, about 192 ms per step. The first seven
            // steps, roughly 1.35 s, swing the bubble 3 dp each way, and the remaining nineteen
            // hold it still for about 3.65 s, so each cycle is a short shake followed by a pause.
            shakeAnimator =
                ObjectAnimator.ofFloat(bubble, View.TRANSLATION_X, 0, -maxShift, maxShift, -maxShift,
                    maxShift, -maxShift, maxShift, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                    0, 0, 0, 0, 0, 0, 0, 0, 0, 0);

            shakeAnimator.setDuration(5000);
            // The 500 ms delay comes before the first cycle only; the repeats follow one another
            // directly.
            shakeAnimator.setStartDelay(500);
            shakeAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            shakeAnimator.setInterpolator(new LinearInterpolator());
            shakeAnimator.start();

            bubble.setOnClickListener(TutorialBubbleClickListener
                .create(this, textSwitcher, bubble, image, title, arrow, inst));
        }

        container.addView(v);

        return v;
    }

    /**
     * Reads laid-out positions, which are 0 before layout. For example, an anchor at x 120, y 400
     * and a v whose top is 100 give a pivot of (120, 300).
     */
    static void setPivotToView(View v, View anchor) {
        v.setPivotX(anchor.getX());
        // Subtracting v.getTop() shifts the anchor's Y into v's own coordinates.
        v.setPivotY(anchor.getY() - v.getTop());
    }

    /**
     * Page 0 must have been instantiated first, because only that path creates the shakeAnimator
     * this method ends.
     */
    final void playTutorialStep(ViewSwitcher textSwitcher,
                                final View bubble, View image, View title, View arrow,
                                View inst, View clickedView) {

        pager.setPagingEnabled(true);
        textSwitcher.showNext();
        // The bubble was tapped, so it stops shaking and rests in place.
        shakeAnimator.end();

        final ObjectAnimator hideBubble = ObjectAnimator
            .ofFloat(bubble, View.ALPHA, 0).setDuration(100);
        final ObjectAnimator scaleUpX = ObjectAnimator
            .ofFloat(image, View.SCALE_X, 1).setDuration(350);
        final ObjectAnimator scaleUpY = ObjectAnimator
            .ofFloat(image, View.SCALE_Y, 1).setDuration(350);
        final ObjectAnimator showImage = ObjectAnimator
            .ofFloat(image, View.ALPHA, 1).setDuration(100);
        final ObjectAnimator hideTitle = ObjectAnimator
            .ofFloat(title, View.TRANSLATION_Y, 0)
            .setDuration(350);
        final ObjectAnimator hideArrow = ObjectAnimator
            .ofFloat(arrow, View.ALPHA, 0).setDuration(100);
        final ObjectAnimator hideInst = ObjectAnimator
            .ofFloat(inst, View.ALPHA, 0).setDuration(100);
        final ObjectAnimator hintHide = ObjectAnimator
            .ofFloat(hintView, View.TRANSLATION_Y, 0).setDuration(350);

        // Timeline: from 0 to 100 ms the bubble fades out; from 100 to 450 ms the image grows to
        // full size while the title and hint slide home, and from 100 to 200 ms the image fades in
        // as the arrow and instructions fade out.
        AnimatorSet set = new AnimatorSet();

        // hideBubble runs first, 100 ms. playTogether below starts every other animator together with
        // scaleUpX, so all of them wait for hideBubble.
        set.playSequentially(hideBubble, scaleUpX);
        set.playTogether(scaleUpX, scaleUpY, showImage,
            hintHide,
            hideArrow,
            hideInst,
            hideTitle);

        // AnimatorSet hands this interpolator to each child, so the image scale and the title and
        // hint slides overshoot slightly before they settle.
        set.setInterpolator(new OvershootInterpolator(1));

        set.start();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The infinite shake would otherwise keep running after page 0's view is removed; cancel
        // stops it where it is, which is fine because the view is discarded next.
        if (position == 0) {
            shakeAnimator.cancel();
        }
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return 4;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return object == view;
    }
}
