/*
 * Carries the touched seek bar into a delayed task. When the panel's main handler runs it,
 * highlightSeekBar on the listener receives that same bar.
 */
package com.dalbenex.app.views.panels;

import android.widget.SeekBar;

final class SettingsSeekBarRunnable implements Runnable {
  private final SettingsSeekBarListener listener;
  private final SeekBar seekBar;

  private SettingsSeekBarRunnable(SettingsSeekBarListener listener, SeekBar seekBar) {
    this.listener = listener;
    this.seekBar = seekBar;
  }

  public static Runnable create(SettingsSeekBarListener listener, SeekBar seekBar) {
    return new SettingsSeekBarRunnable(listener, seekBar);
  }

  @Override
  public void run() {
    this.listener.highlightSeekBar(this.seekBar);
  }
}
