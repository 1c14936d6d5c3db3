package com.dalbenex.app.views.panels;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.co;
import android.support.v7.widget.db;
import android.view.View;

import com.dalbenex.app.utils.DensityUtils;

class ContactsItemDecoration extends co {
  final EditContactsPanel panel;

  ContactsItemDecoration(EditContactsPanel panel) {
    this.panel = panel;
  }

  @Override
  public void a(Rect outRect, View view, RecyclerView parent, db state) {
    // When c(view) is 0, top gets headerHeight plus 8dp. Because of the else-if, a lone item gets
    // no bottom space.
    if (parent.c(view) == 0) {
      outRect.top = this.panel.headerHeight + (((int) DensityUtils.dpToPx(this.panel.getContext(), 8f)));
    } else if (parent.c(view) == parent.getAdapter().a() - 1) {
      // Only the item where c(view) equals a() minus one gets 8dp below.
      outRect.bottom = ((int) DensityUtils.dpToPx(this.panel.getContext(), 8f));
    }
  }
}
