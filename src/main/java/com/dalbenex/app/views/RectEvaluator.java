package com.dalbenex.app.views;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

/**
 * This evaluator can be used to perform type interpolation between integer
 * values that represent Rect objects. You can use this to animate a {@link Rect}
 */
final class RectEvaluator implements TypeEvaluator
{

    /**
     * This function returns the result of linearly interpolating the start and end Rect with
     * <code>fraction</code> representing the proportion between the two values.
     *
     * @param fraction   The fraction from the starting to the ending values
     * @param startValue The start Rect
     * @param endValue   The end Rect
     * @return A linear interpolation between the start and end values, given the
     * <code>fraction</code> parameter.
     */
    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue)
    {
        return interpolate(fraction, (Rect)startValue, (Rect)endValue);
    }

    public Rect interpolate(float fraction, Rect startValue, Rect endValue)
    {
        // Each edge is interpolated on its own. A new Rect is returned, and the inputs are left
        // unchanged.
        return new Rect(interpolateInt(startValue.left, endValue.left, fraction),
                interpolateInt(startValue.top, endValue.top, fraction),
                interpolateInt(startValue.right, endValue.right, fraction),
                interpolateInt(startValue.bottom, endValue.bottom, fraction));
    }

    public int interpolateInt(int startValue, int endValue, float fraction)
    {
        // The cast truncates toward zero. From 10 to 20 at 0.25 gives 12.5, which becomes 12. From
        // 20 to 10 gives 17.5, which becomes 17.
        return (int)(startValue + (fraction * (endValue - startValue)));
    }
}
