/*
 * Binds ActionView's two public widget fields to the views with ids action_icon and action_name
 * inside the given source, through the Finder, and clears both fields again in reset.
 */
package com.dalbenex.app.views;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.dalbenex.app.R;

public class ActionView$$ViewInjector<T extends com.dalbenex.app.views.ActionView>
        implements Injector<T> {
    @Override public void inject(Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is absent, so
        // castView only ever receives a found view.
        view = finder.findRequiredView(source, R.id.action_icon, "field 'imageView'");
        target.imageView = finder.castView(view, R.id.action_icon, "field 'imageView'");
        view = finder.findRequiredView(source, R.id.action_name, "field 'titleView'");
        target.titleView = finder.castView(view, R.id.action_name, "field 'titleView'");
    }

    @Override public void reset(T target) {
        target.imageView = null;
        target.titleView = null;
    }
}
