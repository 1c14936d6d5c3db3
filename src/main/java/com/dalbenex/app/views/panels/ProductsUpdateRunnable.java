/*
 * Defers applying a product list to a ProductsAdapter through the static
 * SubactionsPanel.setProducts. Both are captured at creation, and the list is stored by reference.
 */
package com.dalbenex.app.views.panels;

import com.dalbenex.app.adapters.uber.ProductsAdapter;

import java.util.List;

final class ProductsUpdateRunnable implements Runnable {
  private final ProductsAdapter adapter;
  private final List products;

  private ProductsUpdateRunnable(ProductsAdapter adapter, List products) {
    this.adapter = adapter;
    this.products = products;
  }

  public static Runnable create(ProductsAdapter adapter, List products) {
    return new ProductsUpdateRunnable(adapter, products);
  }

  @Override
  public void run() {
    SubactionsPanel.setProducts(this.adapter, this.products);
  }
}
