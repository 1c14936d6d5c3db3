package com.dalbenex.app.adapters;

import android.support.v7.widget.RecyclerView;

import java.util.List;

/**
 * Base class for adapters that need to implement grab & reorder mechanism.
 *
 */
public abstract class ReorderAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * This object is handed this adapter on attach and again on detach, so the two calls stay
     * paired.
     */
    protected final com.squareup.otto.Bus bus;

    protected RecyclerView recyclerView;

    /**
     * Subclasses own these flags. The pager sets swipeable to false on the frequent and
     * notification pages.
     */
    protected boolean dragging = false;
    protected boolean frozen = false;
    protected boolean swipeable = true;

    public ReorderAdapter(com.squareup.otto.Bus bus) {
        this.bus = bus;
    }

    /**
    * Getter for the actions list
    * @return An actions list
    */
    public abstract List getItems();

    /**
    * Called when item is moved
    * @param fromPosition The original position of item
    * @param toPosition The new position of item
    */
    public void onItemMove(int fromPosition, int toPosition) {}

    /**
    * Called when item is removed
    * @param position The position of removed item
    */
    public void onItemRemove(int position) {}

    /**
    * Getter for the dragging state
    * @return Whether an item is being dragged
    */
    public boolean getDragging() {
        return dragging;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        timber.log.Timber.d(this + " on attached");
        super.onAttachedToRecyclerView(recyclerView);
        // Subclasses read recyclerView while binding rows, so it is only set once the adapter is
        // attached.
        this.recyclerView = recyclerView;
        bus.register(this);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        timber.log.Timber.d(this + " on detached");
        super.onDetachedFromRecyclerView(recyclerView);
        bus.unregister(this);
    }

    public void setFrozen(boolean isFrozen) {
        this.frozen = isFrozen;
    }

    public boolean getSwipeable() {
        return swipeable;
    }

    public void setSwipeable(boolean swipeable) {
        this.swipeable = swipeable;
    }
}
