package com.dalbenex.app.views.panels;

import android.support.v4.widget.bq;

/**
 * The coordinates are fixed at creation. Each a() call requests products for that same location,
 * never a fresh one.
 */
final class SubactionsUpdateListener implements bq {
  private final SubactionsPanel owner;
  private final double latitude;
  private final double longitude;

  private SubactionsUpdateListener(SubactionsPanel owner, double latitude, double longitude) {
    this.owner = owner;
    this.latitude = latitude;
    this.longitude = longitude;
  }

  public static bq create(SubactionsPanel owner, double latitude, double longitude) {
    return new SubactionsUpdateListener(owner, latitude, longitude);
  }

  @Override
  public void a() {
    SubactionsPanel.invokeRequestProducts(this.owner, this.latitude, this.longitude);
  }
}
