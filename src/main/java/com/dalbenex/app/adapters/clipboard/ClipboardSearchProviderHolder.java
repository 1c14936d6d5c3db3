/*
 * Row holder for a list of clipboard search providers. Its title and icon views are located by the
 * generated injector when the holder is created.
 */
package com.dalbenex.app.adapters.clipboard;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalbenex.app.R;

/**
 * One provider row: its title text and icon.
 */
public class ClipboardSearchProviderHolder extends RecyclerView.ViewHolder {

    /**
     * Package-private so the generated injector can assign these fields.
     */
    @InjectView(R.id.title_view) TextView title;
    @InjectView(R.id.icon_view) ImageView icon;

    public ClipboardSearchProviderHolder(View v) {
        super(v);

        // title and icon stay null until this call fills them by id.
        ButterKnife.inject(this, v);
    }

}
