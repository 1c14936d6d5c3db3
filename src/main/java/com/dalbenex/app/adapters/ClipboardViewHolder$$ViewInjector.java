/*
 * Butter Knife injector that ClipboardViewHolder's constructor drives through ButterKnife.inject.
 * It copies views from the item view into the holder's package-private fields, and reset clears
 * them again.
 */
package com.dalbenex.app.adapters;

import butterknife.ButterKnife;

import com.dalbenex.app.R;

/**
 * Binds the three holder fields from clipboard_action_item; each id must be present and of the
 * cast type, or injection throws.
 */
public class ClipboardViewHolder$$ViewInjector implements ButterKnife.Injector<ClipboardViewHolder> {
    @Override
    public void inject(ButterKnife.Finder finder, ClipboardViewHolder target, Object source) {
        // The quoted text only names the field in the error raised when the lookup or the cast
        // fails.
        target.container = finder.castView(finder.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'");
        target.icon = finder.castView(finder.findRequiredView(source, R.id.action_icon, "field 'icon'"), R.id.action_icon, "field 'icon'");
        target.name = finder.castView(finder.findRequiredView(source, R.id.action_name, "field 'name'"), R.id.action_name, "field 'name'");
    }

    @Override
    public void reset(ClipboardViewHolder target) {
        target.container = null;
        target.icon = null;
        target.name = null;
    }
}
