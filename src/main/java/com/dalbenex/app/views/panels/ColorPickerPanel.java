/*
 * Shows a three-column grid of theme colors for one setting type and stores the chosen one in
 * settings. Fields are injected in onFinishInflate. setup must run before a resume or a back
 * press, since it sets the type and creates the adapter that saving and the header preview read.
 * While resumed the panel is registered on the bus, so each ColorSelectedEvent updates the header
 * preview for type 0.
 */
package com.dalbenex.app.views.panels;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dalbenex.app.R;
import com.dalbenex.app.adapters.ColorPickerAdapter;
import com.dalbenex.app.events.BackPressedEvent;
import com.dalbenex.app.events.ColorSelectedEvent;
import com.dalbenex.app.events.ColorSavedEvent;
import com.dalbenex.app.inject.ObjectGraphHolder;
import com.dalbenex.app.utils.WidgetImages;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

/**
 * Lets the user pick the color for one setting, chosen by type. The choice is saved on leaving
 * through either back path, and each save posts a ColorSavedEvent for that type.
 */
public class ColorPickerPanel extends Panel {
    @Inject Bus bus;
    @InjectView(R.id.grid) RecyclerView gridView;
    @InjectView(R.id.header_background) ImageView headerBackground;
    @InjectView(R.id.header_title) TextView headerTitle;
    private ColorPickerAdapter adapter;
    /**
     * Setting type from setup; it stays at 0 until setup runs, and 0 is the type that gets the
     * live header preview.
     */
    private int type;

    public ColorPickerPanel(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        ((ObjectGraphHolder) getContext()).inject(this);
        ButterKnife.inject(this);
    }

    @Override public boolean handlesBack() {
        // Requires setup to have run, since saving reads the adapter; returning true claims the
        // back press.
        saveSelectedColor();
        return true;
    }

    @Override public void onResume() {
        // Type 0 previews the selected color in the header
        if (type == 0 && adapter != null) {
            // Color.parseColor takes the stored color string, such as a #RRGGBB value, and throws
            // IllegalArgumentException if it cannot parse it.
            headerBackground.setImageDrawable(new ColorDrawable(Color.parseColor(adapter.getSelectedColor())));
        } else {
            // Other types, and type 0 before setup, take the header background from settings.
            WidgetImages.applyColorBackground(settingsHandler, getContext(), headerBackground);
        }
        // Registered only while resumed, so ColorSelectedEvent arrives only then; onPause undoes
        // it.
        bus.register(this);
    }

    @Override public void onPause() {
        bus.unregister(this);
    }

    @OnClick(R.id.header_back_button) void onHeaderBackButtonClick(View view) {
        saveSelectedColor();
        // Posted after saving, so the ColorSavedEvent goes out before the BackPressedEvent.
        bus.post(new BackPressedEvent());
    }

    @Subscribe public void onEvent(ColorSelectedEvent event) {
        // Other types keep the background that onResume set.
        if (type == 0) {
            headerBackground.setImageDrawable(new ColorDrawable(Color.parseColor(event.color)));
        }
    }

    /**
     * Throws IllegalArgumentException when the type has no color key. The ColorSavedEvent is posted
     * only after the value is stored.
     */
    private void saveSelectedColor() {
        String selectedColor = adapter.getSelectedColor();
        String settingKey = settingsHandler.getColorKey(type);
        if (settingKey == null) throw new IllegalArgumentException("Unknown type property");
        settingsHandler.setString(settingKey, selectedColor);
        bus.post(new ColorSavedEvent(type));
    }

    public void setup(int titleResId, int type) {
        headerTitle.setText(titleResId);
        this.type = type;
        String[]  colors;
        String[]  colorNames;
        // Both arrays come from the same theme, one holding color values and one holding names,
        // and they are passed side by side to the adapter.
        if (settingsHandler.isLightTheme()) {
            colors = getContext().getResources().getStringArray(R.array.light_theme_colors);
            colorNames = getContext().getResources().getStringArray(R.array.light_theme_color_names);
        } else {
            colors = getContext().getResources().getStringArray(R.array.dark_theme_colors);
            colorNames = getContext().getResources().getStringArray(R.array.dark_theme_color_names);
        }
        String colorKey = settingsHandler.getColorKey(type);
        // With no stored value the first palette color is preselected, for example colors[0] of
        // the light palette on a light theme.
        String currentColor = settingsHandler.getPreferences().getString(colorKey, colors[0]);
        adapter = new ColorPickerAdapter(getContext(), bus, colors, colorNames, currentColor);
        // Three columns, scrolling vertically, not reversed.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false);
        gridView.setLayoutManager(layoutManager);
        gridView.setAdapter(adapter);
    }
}
