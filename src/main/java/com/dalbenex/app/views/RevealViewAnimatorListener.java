/*
 * Disables the root layout while a reveal animation runs, then makes the revealed view visible and
 * resets the layout's drag state when the animation ends.
 */
package com.dalbenex.app.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class RevealViewAnimatorListener extends AnimatorListenerAdapter {
	final View view;

	final RootLayout layout;

	RevealViewAnimatorListener(RootLayout layout, View view) {
		this.layout = layout;
		this.view = view;
	}

	@Override
	public void onAnimationStart(Animator animation) {
		this.layout.setEnabled(false);
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		this.view.setVisibility(View.VISIBLE);
		this.layout.resetDrag();
	}
}
