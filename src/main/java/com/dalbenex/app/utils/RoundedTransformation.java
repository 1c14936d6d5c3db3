/*
 * Picasso transformation that redraws a bitmap into a new ARGB_8888 bitmap with a dark vertical
 * gradient and rounded top corners, inset by margin. One shader paint fills the rounded rectangle
 * and both corner patches, so all three show the same image and gradient.
 */
package com.dalbenex.app.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

class RoundedTransformation implements Transformation {
    private final float radius;
    private final float margin;

    RoundedTransformation(float radius, float margin) {
        this.radius = radius;
        this.margin =  margin;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);

        // Lay a vertical dark gradient over the bitmap.
        final BitmapShader baseShader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // Black, with more alpha at the top and bottom edges than in the middle.
        LinearGradient gradient =
                new LinearGradient(0f, 0f, 0f, source.getHeight(),
                        new int[] { 0x66000000, 0x11000000, 0x66000000 },
                        new float[] { 0f, .5f, 1f },
                        Shader.TileMode.CLAMP);
        // ComposeShader treats the gradient as destination and the bitmap as source, and DST_OVER
        // draws the destination on top.
        paint.setShader(new ComposeShader(gradient, baseShader, PorterDuff.Mode.DST_OVER));

        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        canvas.drawRoundRect(new RectF(margin, margin, source.getWidth() - margin, source.getHeight() - margin), radius, radius, paint);

        // Adjust bottom corners to be square.
        canvas.drawRect(new RectF(margin, source.getHeight() - margin - radius, margin + radius, source.getHeight() - margin), paint);
        // For a 200x100 source with margin 0 and radius 10, the patches cover (0,90)-(10,100) and
        // (190,90)-(200,100).
        canvas.drawRect(new RectF(source.getWidth() - margin - radius, source.getHeight() - margin - radius, source.getWidth() - margin, source.getHeight() - margin), paint);

        if (source != output) {
            // Picasso expects the input to be recycled when a different bitmap is returned, and
            // createBitmap always yields a new one here.
            source.recycle();
        }

        return output;
    }

    @Override
    public String key() {
        // Picasso caches results by this key, so a different radius or margin gives a separate
        // entry.
        return "rounded(radius=" + radius + ", margin=" + margin + ")";
    }
}
