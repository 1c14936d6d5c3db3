package com.dalbenex.app.views.panels;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * The coordinates are fixed at creation. Each onRefresh() call requests products for that same location,
 * never a fresh one.
 */
final class SubactionsUpdateListener implements SwipeRefreshLayout.OnRefreshListener {
  private final SubactionsPanel owner;
  private final double latitude;
  private final double longitude;

  private SubactionsUpdateListener(SubactionsPanel owner, double latitude, double longitude) {
    this.owner = owner;
    this.latitude = latitude;
    this.longitude = longitude;
  }

  public static SwipeRefreshLayout.OnRefreshListener create(SubactionsPanel owner, double latitude, double longitude) {
    return new SubactionsUpdateListener(owner, latitude, longitude);
  }

  @Override
  public void onRefresh() {
    SubactionsPanel.invokeRequestProducts(this.owner, this.latitude, this.longitude);
  }
}
