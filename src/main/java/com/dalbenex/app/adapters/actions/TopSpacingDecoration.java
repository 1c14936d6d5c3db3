package com.dalbenex.app.adapters.actions;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class TopSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int topSpacing;

    public TopSpacingDecoration(int topSpacing) {
        this.topSpacing = topSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Without a GridLayoutManager span is -1, so only a view whose adapter position is below
        // -1 gets spacing; with getSpanCount() returning 3, positions 0, 1 and 2 do.
        int span = (parent.getLayoutManager() instanceof GridLayoutManager) ?
                ((GridLayoutManager)parent.getLayoutManager()).getSpanCount() : -1;

        if (parent.getChildAdapterPosition(view) < span)
            outRect.top = topSpacing;
    }
}
