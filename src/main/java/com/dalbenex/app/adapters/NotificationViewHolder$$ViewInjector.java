/*
 * Generated Butter Knife injector run from NotificationViewHolder's constructor. It resolves each
 * required id against the row view and writes the result straight into the holder's fields, while
 * reset clears all five.
 */
package com.dalbenex.app.adapters;

import butterknife.ButterKnife;

import com.dalbenex.app.R;

/**
 * Binds the five holder fields from notification_item. smallBadge and iconContainer stay plain
 * Views; the others are cast, and a wrong type throws.
 */
public class NotificationViewHolder$$ViewInjector implements ButterKnife.Injector<NotificationViewHolder> {
    @Override
    public void inject(ButterKnife.Finder finder, NotificationViewHolder target, Object source) {
        target.icon = finder.castView(finder.findRequiredView(source, R.id.notification_icon, "field 'icon'"), R.id.notification_icon, "field 'icon'");
        target.name = finder.castView(finder.findRequiredView(source, R.id.notification_text, "field 'name'"), R.id.notification_text, "field 'name'");
        // No castView here because the field is declared as View, so any view type with this id is
        // accepted.
        target.smallBadge = finder.findRequiredView(source, R.id.notification_badge_small, "field 'smallBadge'");
        target.largeBadge = finder.castView(finder.findRequiredView(source, R.id.notification_badge_large, "field 'largeBadge'"), R.id.notification_badge_large, "field 'largeBadge'");
        target.iconContainer = finder.findRequiredView(source, R.id.notification_icon_container, "field 'iconContainer'");
    }

    /**
     * Leaves all five fields null, so any later use of the holder's views would need a fresh
     * inject.
     */
    @Override
    public void reset(NotificationViewHolder target) {
        target.icon = null;
        target.name = null;
        target.smallBadge = null;
        target.largeBadge = null;
        target.iconContainer = null;
    }
}
