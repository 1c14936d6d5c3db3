/*
 * Shows a grid of named color swatches and keeps a single selection, marked by a white check. The
 * constructor copies both arrays and falls back to the first color when the given selection is not
 * among them. Binding shows the check on the holder of selectedColor and remembers that holder.
 * onColorClick can then hide that check, show the new one with a short fade-in and post
 * ColorSelectedEvent. Each cell is sized once, after its first layout, from the attached
 * RecyclerView's size.
 */
package com.dalbenex.app.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;

import com.dalbenex.app.R;
import com.dalbenex.app.events.ColorSelectedEvent;
import com.dalbenex.app.utils.LayoutListeners;

import java.util.Arrays;

public class ColorPickerAdapter extends RecyclerView.Adapter<ColorPickerHolder> {

    /**
     * Each string must be accepted by Color.parseColor, such as "#FF5722", or binding throws
     * IllegalArgumentException.
     */
    private final String[] colors;

    private final LayoutInflater inflater;

    /**
     * Indexed by the same position as colors, so it needs at least colors.length entries.
     */
    private final String[] colorNames;

    private final com.squareup.otto.Bus bus;

    /**
     * The holder currently showing the check; it stays null until the selected color is bound.
     */
    private ColorPickerHolder selectedHolder;

    private String selectedColor;

    private RecyclerView recyclerView;

    public ColorPickerAdapter(Context context, com.squareup.otto.Bus bus, String[] colors, String[] colorNames,
                              String selectedColor) {
        this.colorNames = new String[colorNames.length];
        System.arraycopy(colorNames, 0, this.colorNames, 0, colorNames.length);
        this.colors = new String[colors.length];
        System.arraycopy(colors, 0, this.colors, 0, colors.length);
        this.selectedColor = selectedColor;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.bus = bus;
        // The fallback reads colors[0], so at least one color is required.
        if(!Arrays.asList(colors).contains(selectedColor)) {
            this.selectedColor = colors[0];
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept for resizeItem, which runs after a layout pass and so after the adapter is
        // attached.
        this.recyclerView = recyclerView;
    }

    @Override
    public ColorPickerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.color_picker_item, parent, false);
        LayoutListeners.addOneShotGlobalLayoutListener(view, () -> resizeItem(view));

        return new ColorPickerHolder(view);
    }

    // fits the items in a grid of three columns and four rows
    void resizeItem(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // For example, a 900 by 800 px RecyclerView gives cells 301 px wide and 200 px high.
        params.height = recyclerView.getHeight() / 4;
        params.width = recyclerView.getWidth() / 3 + 1;

        view.setLayoutParams(params);
    }

    @Override
    public void onBindViewHolder(final ColorPickerHolder holder, int position) {
        final String color = colors[position];
        int backColor = Color.parseColor(color);
        holder.colorView.setBackgroundColor(backColor);
        holder.colorName.setText(colorNames[position]);

        // The comparison is exact string equality, so "#ffffff" and "#FFFFFF" count as different
        // colors.
        if (selectedColor.equals(color)) {
            holder.colorCheck.setVisibility(View.VISIBLE);
            holder.colorCheck.setColorFilter(Color.WHITE);
            selectedHolder = holder;
        } else {
            // A recycled holder of the selected color shows no check for its new color.
            holder.colorCheck.setVisibility(View.INVISIBLE);
        }

        holder.itemView.setOnClickListener(v -> onColorClick(color, holder, v));
    }

    final void onColorClick(final String color, final ColorPickerHolder holder, View v) {
        // Clicking the current color does nothing. selectedHolder is null while the selected
        // color has not been bound, and then there is no check to hide.
        if (!color.equals(selectedColor)) {
            if (selectedHolder != null) {
                selectedHolder.colorCheck.setVisibility(View.INVISIBLE);
            }

            // The old holder's check is hidden before selectedHolder is replaced; in the other
            // order the old check would stay visible.
            selectedColor = color;
            selectedHolder = holder;
            selectedHolder.colorCheck.setVisibility(View.VISIBLE);
            selectedHolder.colorCheck.setColorFilter(Color.WHITE);

            // Fades the check from fully transparent to opaque over 200 ms.
            AlphaAnimation alphaImage = new AlphaAnimation(0, 1);
            alphaImage.setDuration(200);
            selectedHolder.colorCheck.startAnimation(alphaImage);

            bus.post(new ColorSelectedEvent(color));
        }
    }


    @Override
    public int getItemCount() {
        return colors.length;
    }

    /**
     * Returns the constructor value, or its fallback, until a different color is clicked.
     */
    public String getSelectedColor() {
        return selectedColor;
    }

}
