/*
 * Forwards a ResultCallback result, cast unchecked to List, to the static
 * SubactionsPanel.invokeUpdateAdapter along with the owner and adapter captured at creation. A
 * non-List result throws ClassCastException.
 */
package com.dalbenex.app.views.panels;

import com.dalbenex.app.adapters.uber.ProductsAdapter;
import com.dalbenex.app.utils.ResultCallback;

import java.util.List;

final class SubactionsProductsCallback implements ResultCallback {
  private final SubactionsPanel owner;
  private final ProductsAdapter adapter;

  private SubactionsProductsCallback(SubactionsPanel owner, ProductsAdapter adapter) {
    this.owner = owner;
    this.adapter = adapter;
  }

  public static ResultCallback create(SubactionsPanel owner, ProductsAdapter adapter) {
    return new SubactionsProductsCallback(owner, adapter);
  }

  @Override
  public void onResult(Object result) {
    SubactionsPanel.invokeUpdateAdapter(this.owner, this.adapter, (List) result);
  }
}
