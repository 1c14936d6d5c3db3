/*
 * RecyclerView that lets one item (the mobile item) be dragged across a list or grid and swapped
 * with its neighbors. startDrag records the mobile item's id and the ids of the items before,
 * after, above and below it, and freezes the ReorderAdapter. moveMobile then swaps with a neighbor
 * whose midpoint the dragged bounds have crossed and scrolls when the bounds reach an edge, and
 * stopDrag unfreezes. Neighbors are tracked by stable item id rather than position and are
 * recomputed after every swap.
 */
package com.dalbenex.app.views;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import timber.log.Timber;

import com.dalbenex.app.adapters.ReorderAdapter;
import com.dalbenex.app.data.actions.BaseAction;

public class ReorderRecyclerView extends RecyclerView {
    private boolean scrolled = false;
    private boolean scrolling;
    private int lastToPosition;
    /**
     * -1 until startDrag records the dragged item's id.
     */
    private long mobileItemId = -1;
    private long aboveItemId;
    private long belowItemId;
    private long nextItemId;
    private long previousItemId;
    private int scrollStep;
    private Rect originalBounds;
    private boolean touchEnabled = true;

    public ReorderRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public ReorderRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ReorderRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public void init(Context context) {
        // 50 divided by density, so density 2.0 gives steps of 25 px and density 1.0 gives 50 px.
        scrollStep = (int) (50 / context.getResources().getDisplayMetrics().density);
    }

    /**
     * Needs to be called before an item is dragged or else no elements will be found as neighbors
     */
    public void startDrag(View selectedView, Rect originalBounds) {
        mobileItemId = getChildItemId(selectedView);
        lastToPosition = getChildAdapterPosition(selectedView);
        this.originalBounds = originalBounds;
        updateNeighbors(mobileItemId);
        // freeze the adapter while dragging
        getReorderAdapter().setFrozen(true);
    }

    public void moveMobile(Rect boundsInParent) {
        // Swap checks run before the scroll; scrolled records only whether this call scrolled.
        handleDrag(boundsInParent);
        scrolled = autoScroll(boundsInParent);
    }

    public void stopDrag() {
        // unfreeze
        getReorderAdapter().setFrozen(false);
    }

    public void updateNeighbors(long mobileId) {
        // Finds the mobile item's position by linear scan. E.g. with 3 spans and the mobile item
        // at 4, previous is 3, next 5, above 1 and below 7; outside a grid the above and below ids
        // keep their earlier values.
        int spans = getSpanCount();
        for (int i = 0; i < getLayoutManager().getItemCount(); i++) {
            if (getAdapter().getItemId(i) == mobileId) {
                previousItemId = getAdapter().getItemId(i - 1);
                nextItemId = getAdapter().getItemId(i + 1);
                if (spans != -1) {
                    aboveItemId = getAdapter().getItemId(i - spans);
                    belowItemId = getAdapter().getItemId(i + spans);
                }
            }
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Throws only when the adapter is neither a ReorderAdapter nor reports stable ids; the
        // lookups here go through findViewHolderForItemId, which relies on stable ids.
        if (!(adapter instanceof ReorderAdapter) && !adapter.hasStableIds()) {
            throw new IllegalStateException("ReorderRecyclerView only works with ReorderAdapter and " +
                    "must have stable ids!");
        }
        super.setAdapter(adapter);
    }

    private int getSpanCount() {
        if (getLayoutManager() instanceof GridLayoutManager) {
            return (((GridLayoutManager) getLayoutManager()).getSpanCount());
        }
        // -1 means no column limits, which handleDrag and updateNeighbors both test for.
        return -1;
    }

    /**
     * Checks for potential item swaps
     */
    public void handleDrag(Rect mobileBounds) {

        boolean swapped = false;

        // A neighbor with no view holder, such as one off screen, is null and cannot trigger a
        // swap.
        View previous = findViewHolderForItemId(previousItemId) != null ? findViewHolderForItemId(previousItemId).itemView : null;
        View next = findViewHolderForItemId(nextItemId) != null ? findViewHolderForItemId(nextItemId).itemView : null;
        View above = findViewHolderForItemId(aboveItemId) != null ? findViewHolderForItemId(aboveItemId).itemView : null;
        View below = findViewHolderForItemId(belowItemId) != null ? findViewHolderForItemId(belowItemId).itemView : null;
        View mobile = findViewHolderForItemId(mobileItemId) != null ? findViewHolderForItemId(mobileItemId).itemView : null;
        int colCount = getSpanCount();
        // If the mobile item is far enough to the left
        // Check must take into account if the mobile item is moving beyond the current column
        // then ignore mobile movement
        int left = mobileBounds.left - originalBounds.left;
        // Crossing means passing the neighbor's midpoint: a previous item spanning 0 to 100 has
        // midpoint 50, so an offset left edge of 40 counts.
        boolean movedLeft = previous != null && left < previous.getRight() - previous.getWidth() / 2;
        // In a grid an item in the first column cannot move left into the row above; e.g. 3
        // columns and position 3 gives 3 % 3 == 0.
        if (movedLeft && colCount != -1 && getChildAdapterPosition(mobile) % colCount == 0) {
            movedLeft = false;
        }

        int right = left + mobileBounds.width();
        boolean movedRight = next != null && right > next.getLeft() + next.getWidth() / 2;
        // Likewise, an item in the last column cannot move right; e.g. 3 columns and position 5
        // gives (5 + 1) % 3 == 0.
        if (movedRight && colCount != -1 && (getChildAdapterPosition(mobile) + 1) % colCount == 0) {
            movedRight = false;
        }

        int top = mobileBounds.top - originalBounds.top;
        int mobileBottom = top + mobileBounds.height();
        boolean movedUp = above != null && top < above.getBottom() - above.getHeight() / 2;
        // The vertical checks use the same midpoint rule with the top and bottom edges.
        boolean movedDown = below != null && mobileBottom > below.getTop() + below.getHeight() / 2;

        // Handle horizontal swap
        int currentPosition;
        int newPosition;
        ReorderAdapter reorderAdapter;
        BaseAction neighborItem;
        // A horizontal swap wins; the vertical check below runs only when none happened.
        if (movedLeft || movedRight) {
            View near = movedLeft ? previous : next;
            currentPosition = getChildAdapterPosition(mobile);
            newPosition = getChildAdapterPosition(near);
            reorderAdapter = (ReorderAdapter) getAdapter();
            // The neighbor item is fetched only to confirm that newPosition indexes the adapter's
            // list.
            neighborItem = isValidPosition(newPosition, reorderAdapter) ? (BaseAction) reorderAdapter.getItems().get(newPosition) : null;
            if (neighborItem != null) {
                swapItems(currentPosition, newPosition);
                // The mobile item now sits at a new position, so its neighbors are looked up again
                // by id.
                updateNeighbors(mobileItemId);
                swapped = true;
            }

        }

        // Handle vertical swap
        if (!swapped && (movedUp || movedDown)) {
            View near = movedUp ? above : below;

            currentPosition = getChildAdapterPosition(mobile);
            newPosition = getChildAdapterPosition(near);

            reorderAdapter = (ReorderAdapter) getAdapter();
            neighborItem = isValidPosition(newPosition, reorderAdapter) ? (BaseAction) reorderAdapter.getItems().get(newPosition) : null;
            if (neighborItem != null) {
                swapItems(currentPosition, newPosition);
                updateNeighbors(mobileItemId);

            }
        }
    }

    private boolean isValidPosition(int newPosition, ReorderAdapter reorderAdapter) {
        return newPosition < reorderAdapter.getItems().size() && newPosition >= 0;
    }

    private void swapItems(int currentPosition, int newPosition) {
        // getLastToView uses this recorded target; notifyDataSetChanged then rebinds every item,
        // not just the two moved.
        lastToPosition = newPosition;
        ReorderAdapter reorderAdapter = (ReorderAdapter) getAdapter();
        reorderAdapter.onItemMove(currentPosition, newPosition);
        reorderAdapter.notifyDataSetChanged();

    }

    public boolean canDrag() {
        // Returns true when the mobile item has no view holder; otherwise true only while the list
        // is idle, and the scrolling flag is updated on the way.
        if (findViewHolderForItemId(mobileItemId) == null) {
            Timber.d("Viewholder for item id null.");
            return true;
        }
        scrolling = getScrollState() != SCROLL_STATE_IDLE;
        return !scrolling;
    }

    public void onDragStopped() {
    }

    /**
     * Automatically scroll the list if we are dragging over the end of the visible area
     */
    public boolean autoScroll(Rect mobileBounds) {
        // Returns true after the first scroll it makes, so one call scrolls at most one step in
        // one direction.
        LayoutManager lm = getLayoutManager();
        // Determine if the mobile view is nearing the ends of the view plus a scroll amount
        if (lm.canScrollVertically()) {
            int top = mobileBounds.top;
            int mobileHeight = mobileBounds.height();
            // The vertical branch needs a LinearLayoutManager or a subclass such as
            // GridLayoutManager.
            LinearLayoutManager llm = (LinearLayoutManager) lm;
            int topLimit = getTop();
            int firstVisiblePosition = llm.findFirstCompletelyVisibleItemPosition();
            if (top < topLimit && firstVisiblePosition > 0) {
                scrollBy(0, -scrollStep);
                return true;
            }

            int bottomLimit = getBottom();
            int bottom = mobileBounds.bottom;
            int lastCompletelyVisiblePosition = llm.findLastCompletelyVisibleItemPosition();
            // Scrolls down when the bottom comes within one item height of this view's bottom
            // edge.
            if (bottom > (bottomLimit - mobileHeight) && lastCompletelyVisiblePosition < llm.getItemCount()) {
                scrollBy(0, scrollStep);
                return true;
            }
        }
        if (lm.canScrollHorizontally()) {
            int xOffset = computeHorizontalScrollOffset();
            int widthLimit = getWidth();
            int xOffsetMax = xOffset + computeHorizontalScrollExtent();
            int scrollRange = computeHorizontalScrollRange();

            int left = mobileBounds.left;
            int mobileWidth = mobileBounds.width();
            // Scrolls left when the left edge reaches the drag's starting left and content lies
            // before; right when the right edge reaches this view's width and content lies beyond
            // the visible extent.
            if (left <= originalBounds.left && xOffset > 0) {
                scrollBy(-scrollStep, 0);
                return true;
            }
            if (left + mobileWidth >= widthLimit && xOffsetMax < scrollRange) {
                scrollBy(scrollStep, 0);
                return true;
            }
        }
        return false;
    }

    public ReorderAdapter getReorderAdapter() {
        if (!(getAdapter() instanceof ReorderAdapter)) {
            throw new java.lang.IllegalStateException("Adapter must be instance of ReorderAdapter!");
        }
        return (ReorderAdapter) getAdapter();
    }

    public boolean hasScrolled() {
        return scrolled;
    }

    public long getMobileItemId() {
        return mobileItemId;
    }

    public boolean isScrolling() {
        return scrolling;
    }

    public View getView() {
        // Requires the mobile item to have a view holder at the time of the call.
        return findViewHolderForItemId(mobileItemId).itemView;
    }

    public int getLastToPosition() {
        return lastToPosition;
    }

    public View getLastToView() {
        ViewHolder holder = findViewHolderForAdapterPosition(lastToPosition);
        // Null when the target position has no view holder, for example after it scrolls out of
        // view.
        return holder == null ? null : holder.itemView;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // While touch is disabled every event is reported handled without reaching the
        // RecyclerView or its children.
        return !touchEnabled || super.dispatchTouchEvent(motionEvent);
    }

    public void setTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }
}
