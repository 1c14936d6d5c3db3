/*
 * Binds the views of an action cell to the public fields of ActionsAdapter.ViewHolder through
 * ButterKnife, and clears them again in reset. Every lookup is required, so the layout must
 * contain all five ids, and the description string names the field in any error the finder
 * reports. Container, icon and name are cast to their field types, while the shadow and icon
 * container stay plain Views.
 */
package com.dalbenex.app.adapters.actions;

import android.view.View;

import butterknife.ButterKnife;

import com.dalbenex.app.R;

/** A {@code ButterKnife.Injector} for use with {@link ActionsAdapter.ViewHolder}. */
public class ActionsAdapter$ViewHolder$$ViewInjector implements ButterKnife.Injector<ActionsAdapter.ViewHolder> {
	public void inject(ButterKnife.Finder finder, final ActionsAdapter.ViewHolder target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.container, "field 'container'");
		target.container = finder.castView(view, R.id.container, "field 'container'");
		view = finder.findRequiredView(source, R.id.action_icon, "field 'icon'");
		target.icon = finder.castView(view, R.id.action_icon, "field 'icon'");
		view = finder.findRequiredView(source, R.id.action_name, "field 'name'");
		target.name = finder.castView(view, R.id.action_name, "field 'name'");
		view = finder.findRequiredView(source, R.id.action_shadow, "field 'shadowView'");
		target.shadowView = view;
		view = finder.findRequiredView(source, R.id.action_icon_container, "field 'iconContainer'");
		target.iconContainer = view;
	}

	/**
	 * Nulls all five fields so the holder keeps no references to the inflated views.
	 */
	@Override
	public void reset(ActionsAdapter.ViewHolder target) {
		target.container = null;
		target.icon = null;
		target.name = null;
		target.shadowView = null;
		target.iconContainer = null;
	}
}
