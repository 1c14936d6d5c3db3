/*
 * Keeps a drag-to-reorder list in step with scrolling. Each scroll records the first visible
 * position and the visible span. During a drag, a change at either end of the visible range makes
 * the list refresh the dragged item's neighbours and re-run drag handling against the layout's
 * drag rectangle. When scrolling goes idle, a drag that moved the list keeps auto-scrolling, or
 * the drag may be ended.
 */
package com.dalbenex.app.views;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class ReorderScrollListener extends RecyclerView.OnScrollListener {
	/**
	 * -1 marks that no scroll has been seen yet.
	 */
	private int lastFirstVisiblePosition = -1;
	private int lastVisibleCount = -1;
	private int scrollState;
	private int firstVisiblePosition;
	private int visibleCount;

	final RootLayout layout;

	ReorderScrollListener(RootLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		super.onScrollStateChanged(recyclerView, newState);
		this.scrollState = newState;
		this.handleScrollIdle((ReorderRecyclerView) recyclerView);
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		super.onScrolled(recyclerView, dx, dy);
		ReorderRecyclerView reorderRecyclerView = (ReorderRecyclerView) recyclerView;
		LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
		this.firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
		// This is last minus first, one less than the item count: positions 3 to 7 give 4.
		this.visibleCount = Math.abs(this.firstVisiblePosition - layoutManager.findLastVisibleItemPosition());

		// On the first scroll the previous values take the current ones, so neither end counts as
		// changed.
		this.lastFirstVisiblePosition =
				this.lastFirstVisiblePosition == -1 ?
						this.firstVisiblePosition :
						this.lastFirstVisiblePosition;
		this.lastVisibleCount =
				this.lastVisibleCount == -1 ?
						this.visibleCount :
						this.lastVisibleCount;
		this.updateMobileItemBefore(reorderRecyclerView);
		this.updateMobileItemAfter(reorderRecyclerView);

		this.lastFirstVisiblePosition = this.firstVisiblePosition;
		this.lastVisibleCount = this.visibleCount;
	}

	private void handleScrollIdle(ReorderRecyclerView recyclerView) {
		// visibleCount is 0 before any scroll and when at most one item is visible, and then idle
		// handling is skipped.
		if (this.visibleCount > 0) {
			if (this.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
				// An active drag that has scrolled the list keeps auto-scrolling; otherwise, if
				// the list still reports scrolling and allows dragging, the drag is ended.
				if (this.layout.dragging && recyclerView.hasScrolled()) {
					recyclerView.autoScroll(this.layout.dragRect);
				} else if (recyclerView.isScrolling() && recyclerView.canDrag()) {
					this.layout.endDrag();
				}
			}
		}
	}

	/**
	 * Checks if the first visible item has changed after scrolling and if an
	 * item is being dragged, if these conditions are valid then updates the
	 * mobile item neighbours
	 */
	public void updateMobileItemBefore(ReorderRecyclerView recyclerView) {
		if (this.firstVisiblePosition != this.lastFirstVisiblePosition) {
			if (this.layout.dragging && recyclerView.getMobileItemId() != RecyclerView.NO_ID) {
				recyclerView.updateNeighbors(recyclerView.getMobileItemId());
				recyclerView.handleDrag(this.layout.dragRect);
			}
		}
	}

	/**
	 * Checks if the last visible item has changed after scrolling and if an
	 * item is being dragged, if these conditions are valid then updates the
	 * mobile item neighbours
	 */
	public void updateMobileItemAfter(ReorderRecyclerView recyclerView) {
		// First position plus span is the last visible position, so this fires when the bottom
		// edge moves, e.g. 3+4=7 becoming 4+4=8.
		if (this.firstVisiblePosition + this.visibleCount != this.lastFirstVisiblePosition + this.lastVisibleCount) {
			if (this.layout.dragging && recyclerView.getMobileItemId() != RecyclerView.NO_ID) {
				recyclerView.updateNeighbors(recyclerView.getMobileItemId());
				recyclerView.handleDrag(this.layout.dragRect);
			}
		}
	}

}
