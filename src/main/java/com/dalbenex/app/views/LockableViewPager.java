/*
 * View pager whose swiping can be switched off through setPagingEnabled. Both constructors start
 * it enabled, and while it is disabled both touch hooks return false instead of passing the event
 * to ViewPager.
 */
package com.dalbenex.app.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class LockableViewPager extends ViewPager {

  private boolean pagingEnabled;

  public LockableViewPager(Context context) {
    super(context);
    this.pagingEnabled = true;
  }

  public LockableViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.pagingEnabled = true;
  }

  @Override public boolean onTouchEvent(MotionEvent event) {
    if (this.pagingEnabled) {
      return super.onTouchEvent(event);
    }

    return false;
  }

  /**
   * Returning false while locked means the pager never takes drags away from its pages, so child
   * views still get their touches.
   */
  @Override public boolean onInterceptTouchEvent(MotionEvent event) {
    if (this.pagingEnabled) {
      return super.onInterceptTouchEvent(event);
    }

    return false;
  }

  public void setPagingEnabled(boolean enabled) {
    this.pagingEnabled = enabled;
  }
}
