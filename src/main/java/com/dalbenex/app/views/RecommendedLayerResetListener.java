/*
 * At the end of an animator, sets recommendedLayout's layer type back to LAYER_TYPE_NONE. This
 * frees the layer the layout used while it animated.
 */
package com.dalbenex.app.views;

import android.animation.Animator;
import android.view.View;

import com.dalbenex.app.utils.animation.AppAnimatorListener;

class RecommendedLayerResetListener extends AppAnimatorListener
{
    final RecommendedHandler handler;

    RecommendedLayerResetListener(RecommendedHandler handler)
    {
        this.handler = handler;
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        handler.recommendedLayout.setLayerType(View.LAYER_TYPE_NONE, null);
    }
}
