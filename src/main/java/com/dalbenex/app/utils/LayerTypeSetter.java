/*
 * Runnable that holds a view and a layer type, so ViewUtils.setLayerType can post the change to a
 * Handler; run applies it through ViewUtils.setLayerTypeNow.
 */
package com.dalbenex.app.utils;

import android.view.View;

final class LayerTypeSetter implements Runnable {
    private final View view;
    private final int layerType;

    private LayerTypeSetter(View view, int layerType) {
        this.view = view;
        this.layerType = layerType;
    }

    public static Runnable create(View view, int layerType) {
        return new LayerTypeSetter(view, layerType);
    }

    @Override
    public void run() {
        ViewUtils.setLayerTypeNow(view, layerType);
    }
}
