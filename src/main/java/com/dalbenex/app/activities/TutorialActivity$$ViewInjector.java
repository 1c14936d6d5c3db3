package com.dalbenex.app.activities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.dalbenex.app.R;

/**
 * Binds TutorialActivity's views and click handlers by resource id.
 */
public class TutorialActivity$$ViewInjector implements Injector<TutorialActivity> {
  @Override public void inject(Finder finder, final TutorialActivity target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout. The quoted text names the field
    // in that error.
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.page_indicator, "field 'circlePageIndicator'");
    target.circlePageIndicator = finder.castView(view, R.id.page_indicator, "field 'circlePageIndicator'");
    view = finder.findRequiredView(source, R.id.button_skip, "field 'buttonSkip' and method 'onSkipButtonClick'");
    // The buttons are typed View, so no cast is needed.
    target.buttonSkip = view;
    // Each listener debounces, so rapid repeated taps do not fire twice.
    view.setOnClickListener(new SkipClickListener(this, target));
    view = finder.findRequiredView(source, R.id.button_next, "field 'buttonNext' and method 'onNextButtonClick'");
    target.buttonNext = view;
    view.setOnClickListener(new NextClickListener(this, target));
    view = finder.findRequiredView(source, R.id.button_done, "field 'buttonDone' and method 'onDoneButtonClick'");
    target.buttonDone = view;
    view.setOnClickListener(new DoneClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tutorial_navigation, "field 'navigation'");
    target.navigation = finder.castView(view, R.id.tutorial_navigation, "field 'navigation'");
  }

  /**
   * Drops all view references, so the fields must be bound again before use.
   */
  @Override public void reset(TutorialActivity target) {
    target.viewPager = null;
    target.circlePageIndicator = null;
    target.buttonSkip = null;
    target.buttonNext = null;
    target.buttonDone = null;
    target.navigation = null;
  }
}
