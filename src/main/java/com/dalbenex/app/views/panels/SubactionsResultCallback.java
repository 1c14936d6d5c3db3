/*
 * Forwards a ResultCallback result, cast to List, to SubactionsPanel.invokeDeliverProducts with
 * the latitude and longitude fixed at creation. The coordinates are the ones from creation time,
 * not from result time, and a non-List result throws.
 */
package com.dalbenex.app.views.panels;

import com.dalbenex.app.utils.ResultCallback;

import java.util.List;

final class SubactionsResultCallback implements ResultCallback {
  private final SubactionsPanel owner;
  private final double latitude;
  private final double longitude;

  private SubactionsResultCallback(SubactionsPanel owner, double latitude, double longitude) {
    this.owner = owner;
    this.latitude = latitude;
    this.longitude = longitude;
  }

  public static ResultCallback create(SubactionsPanel owner, double latitude, double longitude) {
    return new SubactionsResultCallback(owner, latitude, longitude);
  }

  @Override
  public void onResult(Object result) {
    SubactionsPanel.invokeDeliverProducts(this.owner, this.latitude, this.longitude, (List) result);
  }
}
