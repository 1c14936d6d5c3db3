package com.dalbenex.app.adapters.actions;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.az;
import android.support.v7.widget.co;
import android.support.v7.widget.db;
import android.view.View;

public class TopSpacingDecoration extends co {
    private final int topSpacing;

    public TopSpacingDecoration(int topSpacing) {
        this.topSpacing = topSpacing;
    }

    @Override
    public void a(Rect outRect, View view, RecyclerView parent, db state) {
        // Without an az layout manager span is -1, so only a view whose c value is below -1 gets
        // spacing; with b() returning 3, values 0, 1 and 2 do.
        int span = (parent.getLayoutManager() instanceof az) ?
                ((az)parent.getLayoutManager()).b() : -1;

        if (parent.c(view) < span)
            outRect.top = topSpacing;
    }
}
