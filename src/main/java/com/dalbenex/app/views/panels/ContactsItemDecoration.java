package com.dalbenex.app.views.panels;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalbenex.app.utils.DensityUtils;

class ContactsItemDecoration extends RecyclerView.ItemDecoration {
  final EditContactsPanel panel;

  ContactsItemDecoration(EditContactsPanel panel) {
    this.panel = panel;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    // When getChildAdapterPosition(view) is 0, top gets headerHeight plus 8dp. Because of the else-if, a lone item gets
    // no bottom space.
    if (parent.getChildAdapterPosition(view) == 0) {
      outRect.top = this.panel.headerHeight + (((int) DensityUtils.dpToPx(this.panel.getContext(), 8f)));
    } else if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
      // Only the item where getChildAdapterPosition(view) equals getItemCount() minus one gets 8dp below.
      outRect.bottom = ((int) DensityUtils.dpToPx(this.panel.getContext(), 8f));
    }
  }
}
