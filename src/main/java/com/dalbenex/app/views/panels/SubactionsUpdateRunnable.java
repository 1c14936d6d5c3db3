/*
 * Defers showing products for one location by passing the list, latitude and longitude captured at
 * creation to SubactionsPanel.invokeShowProducts. Edits to the list made before run() are seen,
 * but the coordinates cannot change.
 */
package com.dalbenex.app.views.panels;

import java.util.List;

final class SubactionsUpdateRunnable implements Runnable {
  private final SubactionsPanel owner;
  private final List products;
  private final double latitude;
  private final double longitude;

  private SubactionsUpdateRunnable(SubactionsPanel owner, List products, double latitude, double longitude) {
    this.owner = owner;
    this.products = products;
    this.latitude = latitude;
    this.longitude = longitude;
  }

  public static Runnable create(SubactionsPanel owner, List products, double latitude, double longitude) {
    return new SubactionsUpdateRunnable(owner, products, latitude, longitude);
  }

  @Override
  public void run() {
    SubactionsPanel.invokeShowProducts(this.owner, this.products, this.latitude, this.longitude);
  }
}
