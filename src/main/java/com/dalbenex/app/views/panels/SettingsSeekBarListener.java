/*
 * Drives the settings seek bar. Each progress change is posted on the panel's bus, and touching
 * the bar schedules highlightSeekBar 200 ms later through SettingsSeekBarRunnable. Highlighting
 * disables the other settings rows, fades the container out and posts the bar's screen position.
 * On release, the panel's seekBarHighlighted flag decides between undoing the highlight and
 * clearing pending handler work, and every release stores a bubble size mapped from the progress.
 */
package com.dalbenex.app.views.panels;

import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.view.View;
import android.widget.SeekBar;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.dalbenex.app.events.HideSeekBarEvent;
import com.dalbenex.app.events.SeekBarProgressEvent;
import com.dalbenex.app.events.ShowSeekBarEvent;
import com.dalbenex.app.utils.BubbleUtils;
import com.dalbenex.app.utils.DensityUtils;

class SettingsSeekBarListener implements SeekBar.OnSeekBarChangeListener {
  final SettingsPanel panel;

  SettingsSeekBarListener(SettingsPanel panel) {
    this.panel = panel;
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    panel.bus.post(new SeekBarProgressEvent(progress));
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {
    // The 200 ms delay lets a quick tap end first; onStopTrackingTouch then clears the task before
    // it can run.
    this.panel.mainHandler.postDelayed(SettingsSeekBarRunnable.create(this, seekBar), 200L);
  }

  final void highlightSeekBar(SeekBar seekBar) {
    this.panel.seekBarHighlighted = true;
    int i = 0;
    while (i < this.panel.settingsContainer.getChildCount()) {
      this.panel.settingsContainer.getChildAt(i).setEnabled(false);
      i = i + 1;
    }
    // Runs after the loop, so the dragged bar stays enabled even if it is one of the container's
    // children.
    seekBar.setEnabled(true);
    ObjectAnimator animator = ObjectAnimator.ofFloat(this.panel.containerView, View.ALPHA, new float[] { 1f, 0f });
    animator.setDuration(100L);
    animator.addListener(new AlphaHideAnimatorListener(this));
    animator.start();
    Rect rect = new Rect();
    seekBar.getGlobalVisibleRect(rect);
    int margin = ((int) DensityUtils.dpToPx(this.panel.getContext(), 8f));
    // Example: if 8dp is 16px and the bar's visible rect starts at left 100, top 300, the event
    // carries x = 68 and y = 284.
    int x = rect.left - (margin * 2);
    int y = rect.top - margin;
    this.panel.bus.post(new ShowSeekBarEvent(x, y));
  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {
    int i = 0;
    if(this.panel.seekBarHighlighted) {

      this.panel.seekBarHighlighted = false;
      while (i < this.panel.settingsContainer.getChildCount()) {
        this.panel.settingsContainer.getChildAt(i).setEnabled(true);
        i = i + 1;
      }
      ObjectAnimator animator = ObjectAnimator.ofFloat(this.panel.containerView, View.ALPHA, new float[] { 0f, 1f });
      animator.setDuration(100L);
      animator.addListener(new AlphaShowAnimatorListener(this));
      animator.start();
      this.panel.bus.post(new HideSeekBarEvent());
    }else {
      // Touch ended before the delayed highlight ran: cancel it.
      this.panel.mainHandler.removeCallbacksAndMessages(null);
    }
    // Runs on every release, whether or not the highlight happened.
    Adjust.trackEvent(new AdjustEvent("ADJUST_EVENT_TOKEN"));
    int size = BubbleUtils.fromPercent(seekBar.getProgress(), this.panel.smallSize, this
        .panel.largeSize);
    this.panel.settingsHandler.setBubbleSize(size);
  }
}
