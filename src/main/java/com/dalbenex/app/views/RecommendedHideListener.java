/*
 * At the end of the hide animator, drops the layout's hardware layer and makes recommendedLayout
 * INVISIBLE. Only after that does it call handler.hide(), so the view is already hidden when the
 * handler tears down.
 */
package com.dalbenex.app.views;

import android.animation.Animator;
import android.view.View;

import com.dalbenex.app.utils.animation.AppAnimatorListener;

class RecommendedHideListener extends AppAnimatorListener
{
    final RecommendedHandler handler;

    RecommendedHideListener(RecommendedHandler handler)
    {
        this.handler = handler;
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        handler.recommendedLayout.setLayerType(View.LAYER_TYPE_NONE, null);
        handler.recommendedLayout.setVisibility(View.INVISIBLE);

        handler.hide();
    }
}
