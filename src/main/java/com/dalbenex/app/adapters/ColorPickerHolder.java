/*
 * View holder for one row of a color picker list, keeping the swatch image, name text and
 * check-mark image that are found once at construction.
 */
package com.dalbenex.app.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalbenex.app.R;

public class ColorPickerHolder
    extends RecyclerView.ViewHolder
{
    /**
     * Package-private so the generated injector in this package can assign these fields.
     */
    @InjectView(R.id.color_check) ImageView colorCheck;
    @InjectView(R.id.color_name) TextView colorName;
    @InjectView(R.id.color) ImageView colorView;
    
    /**
     * Injection runs here, so the three views are set before the adapter binds the holder.
     */
    public ColorPickerHolder(View itemView) {
        super(itemView);
        ButterKnife.inject(this, itemView);
    }
}
