/*
 * ImageView that shows its image inside an optional filled circle or rounded rectangle. Checked
 * state draws an accent outline, and optional text is drawn centred on top. The constructor reads
 * colours, text size, stroke width and the circle flag from styled attributes. onSizeChanged works
 * out the inset drawing bounds, and onDraw paints in order: fill, image, outline, text. Bitmaps
 * are turned into rounded drawables, and setImageAlpha fades the image, text and outline together.
 */
package com.dalbenex.app.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.ImageView;

import com.dalbenex.app.R;
import com.dalbenex.app.utils.DensityUtils;

public class RoundedImageView extends ImageView implements Checkable
{
    /**
     * Picks the shape for both fill and outline: a circle when true, or a rounded rectangle with
     * cornerRadius when false.
     */
    private final boolean circle;
    private final Paint fillPaint;
    private final Rect textBounds = new Rect();
    private final float cornerRadius;
    private final Paint textPaint;
    private final Paint strokePaint;

    private String text;
    /**
     * Null until the first onSizeChanged call, and onDraw reads it on every path.
     */
    private RectF bounds;
    /**
     * When true, onDraw adds the stroke outline over the image; setChecked and toggle change it
     * and redraw.
     */
    private boolean checked = false;

    public RoundedImageView(Context context)
    {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);

        // Text color, text size, stroke width, stroke color and the circle flag are read in turn.
        // The array is recycled once all are read.
        final TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.RoundedImageView);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Falls back to R.color.text_secondary when the attribute is not set.
        textPaint.setColor(array.getColor(R.styleable.RoundedImageView_android_textColor, context.getResources().getColor(R.color.text_secondary)));
        textPaint.setTextSize(array.getDimensionPixelSize(R.styleable.RoundedImageView_android_textSize, (int)context.getResources().getDimension(R.dimen.action_initials_size)));

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        // Fixed at 3dp for the rounded-rectangle fill and outline; it is not read from attributes.
        cornerRadius = DensityUtils.dpToPx(context, 3);
        // Defaults to 1.5dp when no strokeWidth attribute is set.
        strokePaint.setStrokeWidth(array.getDimensionPixelSize(R.styleable.RoundedImageView_strokeWidth, (int)DensityUtils.dpToPx(context, 1.5f)));
        strokePaint.setColor(array.getColor(R.styleable.RoundedImageView_strokeColor, context.getResources().getColor(R.color.accent)));

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        // Starts transparent, so onDraw skips the fill until setBackgroundColor gives it a colour.
        fillPaint.setColor(Color.TRANSPARENT);

        this.circle = array.getBoolean(R.styleable.RoundedImageView_circle, false);

        array.recycle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        // The stroke is centred on its path, so insetting by half its width keeps it inside the
        // view. A 3px stroke on a 100×100 view gives bounds of 1.5 to 98.5.
        float off = strokePaint.getStrokeWidth() / 2;

        bounds = new RectF(off, off, w - off, h - off);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        if (fillPaint.getColor() != Color.TRANSPARENT)
        {
            if (circle)
            {
                // The fill radius is half the full width and is not inset by the stroke, so the
                // fill reaches the view edge.
                canvas.drawCircle(bounds.centerX(), bounds.centerY(), getWidth() / 2, fillPaint);
            }
            else
            {
                canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, fillPaint);
            }
        }

        // The image is drawn over the fill, and the outline and text are drawn after it, so they
        // stay on top of the picture.
        super.onDraw(canvas);

        if (checked)
        {
            if (circle)
            {
                // Keeps the whole stroke inside the view. With a width of 100 and a stroke of 3
                // the radius is 48.5, so the band spans 47 to 50 from the centre.
                canvas.drawCircle(bounds.centerX(), bounds.centerY(), (getWidth() - strokePaint.getStrokeWidth()) / 2, strokePaint);
            }
            else
            {
                canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, strokePaint);
            }
        }

        if (text != null)
        {
            textPaint.getTextBounds(text, 0, text.length(), textBounds);
            // Text bounds are measured from the baseline, so exactCenterY is negative. A bounds
            // top of −20 and bottom of 0 gives −10, which moves the baseline 10px below centre and
            // centres the glyphs vertically.
            canvas.drawText(text, bounds.centerX(), bounds.centerY() - textBounds.exactCenterY(), textPaint);
        }
    }

    @Override
    public void setImageBitmap(Bitmap bitmap)
    {
        if (bitmap != null)
        {
            final RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(getContext().getResources(), bitmap);
            drawable.setAntiAlias(true);
            // The corner radius is half the larger side, so an 80×80 bitmap gets a radius of 40
            // and is drawn as a full circle.
            drawable.setCornerRadius(Math.max(bitmap.getHeight(), bitmap.getWidth()) / 2.0f);
            setImageDrawable(drawable);
        }
        else
        {
            // Null clears the image, and setImageDrawable passes it on to ImageView.
            setImageDrawable(null);
        }
    }

    @Override
    public void setBackgroundColor(int color)
    {
        // The colour is stored in fillPaint instead of being passed to View, so it fills the
        // circle or rounded shape in onDraw rather than the whole rectangle.
        fillPaint.setColor(color);

        invalidate();
    }

    public void setText(String text)
    {
        this.text = text;

        invalidate();
    }

    public void setTextStyle(int style)
    {
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, style));

        invalidate();
    }

    public float getOutlineWidth()
    {
        return strokePaint.getStrokeWidth();
    }

    @Override
    public void setChecked(boolean checked)
    {
        this.checked = checked;

        invalidate();
    }

    @Override
    public boolean isChecked()
    {
        return checked;
    }

    @Override
    public void toggle()
    {
        setChecked(!checked);
    }

    @Override
    public void setImageAlpha(int alpha)
    {
        // Above JELLY_BEAN the image alpha is applied; otherwise view alpha is used instead. For
        // example, 128 becomes 128 / 255f ≈ 0.502.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN)
        {
            super.setImageAlpha(alpha);
        }
        else
        {
            setAlpha(alpha / 255f);
        }

        // Text and outline take the same 0–255 alpha, so they fade together with the image.
        textPaint.setAlpha(alpha);
        strokePaint.setAlpha(alpha);
    }

    @Override
    public boolean hasOverlappingRendering()
    {
        // Returning false lets view alpha apply to each draw call without an offscreen layer.
        // Fill, image and outline can then show through one another while faded.
        return false;
    }

    public void fadeIn()
    {
        // Starts fully transparent and animates the view alpha to 1 over 500ms.
        setAlpha(0.0f);

        animate().alpha(1.0f).setDuration(500).start();
    }

    @Override
    public void setImageDrawable(Drawable drawable)
    {
        // A BitmapDrawable is redirected through setImageBitmap so it gets rounded too. The
        // RoundedBitmapDrawable that results is not a BitmapDrawable, so it reaches super here
        // without looping.
        if (drawable instanceof BitmapDrawable)
        {
            setImageBitmap(((BitmapDrawable)drawable).getBitmap());
        }
        else
        {
            super.setImageDrawable(drawable);
        }
    }

    public void setTypeFace(Typeface typeFace)
    {
        // Unlike setTextStyle this does not invalidate, so the new typeface shows on the next
        // redraw.
        textPaint.setTypeface(typeFace);
    }
}
