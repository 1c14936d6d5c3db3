/*
 * Binds RootLayout's child-view fields from a source by resource id, and clears them again. inject
 * looks up each id through the finder; the five required ids fail with the quoted field name when
 * the view is absent. reset nulls all eight fields so the layout stops holding those views.
 */
package com.dalbenex.app.views;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.dalbenex.app.R;

public class RootLayout$$ViewInjector implements Injector {

  @Override public void inject(Finder finder, Object object, Object source) {
    inject(finder, (RootLayout) object, source);
  }

  @Override public void reset(Object object) {
    reset((RootLayout) object);
  }

  public void inject(final Finder finder, final RootLayout target, Object source) {
    target.containerView = finder.castView(finder.findRequiredView(source, R.id.container, "field 'containerView'"), R.id.container, "field 'containerView'");
    target.removeConfigureView = finder.findRequiredView(source, R.id.remove_and_configure, "field 'removeConfigureView'");
    target.removeView = finder.castView(finder.findRequiredView(source, R.id.remove_container, "field 'removeView'"), R.id.remove_container, "field 'removeView'");
    target.configureView = finder.castView(finder.findRequiredView(source, R.id.configure_container, "field 'configureView'"), R.id.configure_container, "field 'configureView'");
    target.backgroundGradient = finder.findRequiredView(source, R.id.background_gradient, "field 'backgroundGradient'");
    // Unlike the lines above, a missing view here leaves the field null instead of failing.
    // RootLayout checks these three fields for null in its touch lookup and listener setup.
    target.contactsView = finder.castView(finder.findOptionalView(source, R.id.scroller_contacts, null), R.id.scroller_contacts, "field 'contactsView'");
    target.viewPager = finder.castView(finder.findOptionalView(source, R.id.category_pager, null), R.id.category_pager, "field 'viewPager'");
    target.pagerSlidingTabStrip = finder.castView(finder.findOptionalView(source, R.id.category_tab_strip, null), R.id.category_tab_strip, "field 'pagerSlidingTabStrip'");
  }

  /**
   * Must clear the same eight fields that inject sets; a field added to one method needs adding to
   * the other.
   */
  public void reset(RootLayout target) {
    target.containerView = null;
    target.removeConfigureView = null;
    target.removeView = null;
    target.configureView = null;
    target.backgroundGradient = null;
    target.contactsView = null;
    target.viewPager = null;
    target.pagerSlidingTabStrip = null;
  }
}
