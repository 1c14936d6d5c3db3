/*
 * A RelativeLayout row that binds its icon and title widgets after inflation and forwards its
 * window attach and detach events to an assigned BaseAction, together with an Otto Bus. The action
 * and bus are plain fields set from outside; nothing in this class sends or reads events on the
 * bus itself.
 */
package com.dalbenex.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalbenex.app.R;
import com.dalbenex.app.data.actions.BaseAction;
import com.squareup.otto.Bus;

public class ActionView extends RelativeLayout {

    private BaseAction  action;
    private Bus bus;

    @InjectView(R.id.action_icon)
    public ImageView        imageView;

    @InjectView(R.id.action_name)
    public TextView         titleView;

    public ActionView(final Context context) {
        super(context);
    }

    public ActionView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

    }

    public ActionView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Child views exist only once inflation finishes, so binding here rather than in a
        // constructor lets the ids resolve.
        ButterKnife.inject(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only attach events after setAction see the action, and bus is passed as it stands, null
        // if setBus was never called.
        if(action !=null)
            action.onViewAttached(bus,this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(action !=null)
            action.onViewDetached(bus);
    }

    /**
     * An action set while already attached gets no onViewAttached until the view is attached
     * again.
     */
    public void setAction(final BaseAction action)
    {
        this.action = action;
    }

    public void setBus(final Bus bus) { this.bus = bus; }
}
