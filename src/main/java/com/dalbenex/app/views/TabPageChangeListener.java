/*
 * Reacts to the tab pager. Any page scroll cancels a pending long press on the root layout, and
 * selecting a page recolours the tab strip so that only the selected tab is fully white.
 */
package com.dalbenex.app.views;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbenex.app.R;
import com.dalbenex.app.utils.ViewUtils;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {

	final RootLayout layout;

	TabPageChangeListener(RootLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// Removes the posted long-press runnable, so a long press still pending is dropped once
		// the pager moves.
		this.layout.handler.removeCallbacks(this.layout.longPressRunnable);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageSelected(int position) {
		// The strip's first child holds one view per tab; text tabs get the colour, while image
		// tabs take only its alpha.
		LinearLayout tabsLayout = (LinearLayout) this.layout.pagerSlidingTabStrip.getChildAt(0);
		for (int i = 0; i < tabsLayout.getChildCount(); i++) {
			View tab = tabsLayout.getChildAt(i);

			int selectedColor = this.layout.getResources().getColor(android.R.color.white);
			int unselectedColor = this.layout.getResources().getColor(R.color.translucent_white);

			if (tab instanceof TextView) {
				((TextView) tab).setTextColor(i == position ? selectedColor : unselectedColor);
			} else if (tab instanceof ImageView) {
				// Color.alpha keeps just the alpha part, so image tabs are dimmed rather than
				// tinted.
				ViewUtils.setImageAlpha((ImageView) tab, i == position ? Color.alpha(selectedColor) : Color.alpha(unselectedColor));
			}
		}
	}
}
