package com.dalbenex.app.icons;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.dalbenex.app.utils.DensityUtils;
import com.dalbenex.app.views.MemoryUtils;

/**
 * A ring that shows a fraction, e.g. the share of free memory: a faint full track with an arc
 * from the top, clockwise, over progress × 360°. While cleaning (state 1) the arc is drawn faded;
 * when cleaning is done (state 2) the fraction is read again from the current free memory.
 */
public class CircleProgressDrawable extends Drawable {
    private static final int STATE_IDLE = 0;
    private static final int STATE_CLEANING = 1;
    private static final int STATE_DONE = 2;

    private final Context context;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private final float strokeWidth;
    private float progress;
    private int state = STATE_IDLE;
    private int alpha = 255;

    public CircleProgressDrawable(Context context) {
        this.context = context;
        strokeWidth = DensityUtils.dpToPx(context, 4);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setColor(0x66FFFFFF);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.WHITE);
    }

    /**
     * Values outside 0..1 are clamped.
     */
    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidateSelf();
    }

    /**
     * 1 marks cleaning as running, 2 as finished; finishing reads the free memory share again.
     */
    public void setState(int state) {
        this.state = state;
        if (state == STATE_DONE) {
            setProgress(((float) MemoryUtils.getAvailableMemoryMb(context)) / ((float) MemoryUtils.getTotalMemoryMb(context)));
        } else {
            invalidateSelf();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float inset = strokeWidth / 2;
        float size = Math.min(bounds.width(), bounds.height());
        float left = bounds.left + (bounds.width() - size) / 2 + inset;
        float top = bounds.top + (bounds.height() - size) / 2 + inset;
        arcBounds.set(left, top, left + size - strokeWidth, top + size - strokeWidth);

        trackPaint.setAlpha(0x66 * alpha / 255);
        progressPaint.setAlpha((state == STATE_CLEANING ? 0x80 : 0xFF) * alpha / 255);
        canvas.drawOval(arcBounds, trackPaint);
        canvas.drawArc(arcBounds, -90f, progress * 360f, false, progressPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        trackPaint.setColorFilter(colorFilter);
        progressPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
