/*
 * Image view that draws a filled badge circle over its image, in the colour R.color.badge, while
 * badgeEnabled is true. setFactor scales the circle's radius, and every badge distance comes from
 * a 4dp offset.
 */
package com.dalbenex.app.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.ImageView;

import com.dalbenex.app.R;
import com.dalbenex.app.utils.DensityUtils;

public class BadgeImageView extends ImageView
{
    private final Paint badgePaint = new Paint();
    private final int badgeOffset;
    
    private boolean badgeEnabled = true;
    private float badgeFactor = 1.0f;

    public BadgeImageView(Context context)
    {
        super(context);

        badgePaint.setColor(getContext().getResources().getColor(R.color.badge));
        badgePaint.setAntiAlias(true);

        badgeOffset = (int) DensityUtils.dpToPx(getContext(), 4);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        if (badgeEnabled)
        {
            // canvas.getWidth() / 2 is integer division. With width 100 and an offset of 8px the
            // centre is (50 + 13.6, 17.6) = (63.6, 17.6), and the radius is 8 × badgeFactor.
            float xOff = canvas.getWidth() / 2 + badgeOffset * 1.7f;
            float yOff = badgeOffset * 2.2f;

            canvas.drawCircle(xOff, yOff, badgeOffset * badgeFactor, badgePaint);
        }
    }

    public void setEnableBadge(boolean badgeEnabled)
    {
        this.badgeEnabled = badgeEnabled;
    }
    
    public void setFactor(float factor)
    {
        this.badgeFactor = factor;
    }

    public boolean isBadgeEnabled()
    {
        return badgeEnabled;
    }
}
