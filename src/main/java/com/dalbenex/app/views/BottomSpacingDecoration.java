package com.dalbenex.app.views;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.co;
import android.support.v7.widget.db;
import android.view.View;

class BottomSpacingDecoration extends co
{
    private final int spacing;

    BottomSpacingDecoration(int spacing)
    {
        this.spacing = spacing;
    }

    @Override
    public void a(Rect outRect, View view, RecyclerView parent, db state)
    {
        // Only the bottom inset is written, and only when the positions match. Other sides keep
        // their values.
        if (parent.c(view) == parent.getAdapter().a() - 1)
        {
            outRect.bottom = spacing;
        }
    }
}
