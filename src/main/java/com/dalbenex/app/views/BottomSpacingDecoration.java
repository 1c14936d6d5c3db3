/*
 * Item decoration that adds the given spacing below the RecyclerView's last adapter item only. For
 * every other item, outRect is left as passed in, so there is no gap between rows.
 */
package com.dalbenex.app.views;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class BottomSpacingDecoration extends RecyclerView.ItemDecoration
{
    private final int spacing;

    BottomSpacingDecoration(int spacing)
    {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1)
        {
            outRect.bottom = spacing;
        }
    }
}
