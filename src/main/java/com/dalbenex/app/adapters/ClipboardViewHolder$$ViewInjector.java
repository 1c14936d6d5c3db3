package com.dalbenex.app.adapters;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalbenex.app.R;
import com.dalbenex.app.views.RoundedImageView;

/**
 * Binds the three holder fields from clipboard_action_item; each id must be present and of the
 * cast type, or injection throws.
 */
public class ClipboardViewHolder$$ViewInjector implements ButterKnife.Injector<ClipboardViewHolder> {
    @Override
    public void inject(ButterKnife.Finder finder, ClipboardViewHolder target, Object source) {
        target.container = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'");
        target.icon = (RoundedImageView) finder.castView(finder.findRequiredView(source, R.id.action_icon, "field 'icon'"), R.id.action_icon, "field 'icon'");
        target.name = (TextView) finder.castView(finder.findRequiredView(source, R.id.action_name, "field 'name'"), R.id.action_name, "field 'name'");
    }

    @Override
    public void reset(ClipboardViewHolder target) {
        target.container = null;
        target.icon = null;
        target.name = null;
    }
}
