/*
 * Lets the user long-press an item in the contacts list or in the current category page, drag a
 * bitmap snapshot of its icon, and drop it on a remove area, a configure area, or back into the
 * list. onInterceptTouchEvent arms a 500 ms LongPressRunnable on DOWN and cancels it on UP, CANCEL
 * or a move beyond the reduced touch slop. Once startDrag has set longPressed, the gesture is
 * intercepted, and onTouchEvent moves dragRect and dims whichever drop area the snapshot overlaps.
 * dispatchDraw paints the snapshot over the children. On release, endDrag either removes the item,
 * posts an edit event, or animates the snapshot to its computed slot.
 */
package com.dalbenex.app.views;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import com.astuetz.PagerSlidingTabStrip;
import com.dalbenex.app.R;
import com.dalbenex.app.adapters.ReorderAdapter;
import com.dalbenex.app.adapters.contacts.ContactActionsAdapter;
import com.dalbenex.app.data.actions.BaseAction;
import com.dalbenex.app.data.actions.contact.ContactAction;
import com.dalbenex.app.events.ActionCompletedEvent;
import com.dalbenex.app.events.WidgetBackPressedEvent;
import com.dalbenex.app.events.EditItemEvent;
import com.dalbenex.app.icons.ButtonBackgrounds;
import com.dalbenex.app.inject.ObjectGraphHolder;
import com.dalbenex.app.utils.AnalyticsTracker;
import com.dalbenex.app.utils.SettingsHandler;
import com.dalbenex.app.utils.ViewUtils;

import javax.inject.Inject;

public class RootLayout extends RelativeLayout {

    /**
     * Interpolates Rect values for the bounds animation in endDrag; a single instance is shared by
     * every RootLayout.
     */
    private static final TypeEvaluator RECT_EVALUATOR = new RectEvaluator();

    @InjectView(R.id.container) ViewGroup containerView;
    @InjectView(R.id.remove_and_configure) View removeConfigureView;
    @InjectView(R.id.remove_container) LinearLayout removeView;
    @InjectView(R.id.configure_container) LinearLayout configureView;
    @InjectView(R.id.background_gradient) View backgroundGradient;

    @InjectView(R.id.scroller_contacts) @Optional ReorderRecyclerView contactsView;
    @InjectView(R.id.category_pager) @Optional ViewPager viewPager;
    @InjectView(R.id.category_tab_strip) @Optional PagerSlidingTabStrip pagerSlidingTabStrip;

    /**
     * Pixels of finger travel from the down point, on either axis, beyond which a pending long
     * press is cancelled; set in init.
     */
    private int touchSlop;

    /**
     * Current bounds of the snapshot, in the coordinates returned by getGlobalVisibleRect;
     * originRect keeps its starting bounds.
     */
    Rect dragRect;
    private BitmapDrawable dragDrawable;
    /**
     * dragging is true from startDrag until endDrag; longPressed tells onInterceptTouchEvent to
     * take over the gesture.
     */
    boolean dragging = false;
    boolean longPressed = false;

    @Inject AnalyticsTracker gaTracker;
    @Inject SettingsHandler settingsHandler;

    private Vibrator vibrator;
    private Rect originRect, removeRect, recyclerRect;

    /**
     * downX and downY are the touch point where the drag started; offsetX and offsetY are reset to
     * zero in startDrag and added to the origin on each move.
     */
    private int downX,
                downY,
                offsetY,
                offsetX;
    private Rect configureRect;
    /**
     * When isMainView is false, no long press is armed at all; allowDragOnViewPager only gates
     * drags that start on the pager.
     */
    private boolean isMainView = true;
    private boolean allowDragOnViewPager = true;
    /**
     * A background built in findRecyclerAt for a pager touch, applied once by startDrag to the
     * dragged item's action_icon, then cleared.
     */
    private Drawable savedIcon = null;
    LongPressRunnable longPressRunnable;
    /**
     * Copy of the latest DOWN event, replaced on each DOWN, used as the reference point for the
     * move-distance checks.
     */
    private MotionEvent downEvent = null;
    private com.squareup.otto.Bus bus;
    private ReorderRecyclerView dragRecycler;

    /**
     * Main-looper handler, so the delayed long-press callback runs on the UI thread.
     */
    final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The context must implement ObjectGraphHolder, otherwise the cast throws ClassCastException;
     * injecting here fills gaTracker and settingsHandler.
     */
    private void init(Context context) {
        ((ObjectGraphHolder) getContext()).inject(this);

        // Integer halving of the scaled slop makes a smaller move cancel the long press; for
        // example, a slop of 16 px gives 8, so a 9 px move cancels, and a slop of 15 gives 7.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop() / 2;
        vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);

        setClipChildren(false);
    }

    public RootLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context);
    }

    public RootLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        init(context);
    }

    public RootLayout(Context context) {
        super(context);

        init(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Views are bound here rather than in init, because the children exist only after
        // inflation ends. removeRect and configureRect are allocated once and refilled on every
        // drag move.
        ButterKnife.inject(this);

        removeRect = new Rect();
        configureRect = new Rect();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false at once means children keep every touch and no long press can start a
        // drag.
        if (!isMainView)
            return false;

        // Captured before the switch, so the event that changes longPressed is judged by its old
        // value. After the long press fires, the next event is the first one intercepted.
        boolean intercept = longPressed;

        switch(event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each DOWN replaces the pending runnable. It runs 500 ms later unless an UP, a
                // CANCEL or a large MOVE removes it first.
                longPressRunnable = new LongPressRunnable(this, event);
                handler.postDelayed(longPressRunnable, 500);
                downEvent = MotionEvent.obtain(event);
                break;
            case MotionEvent.ACTION_CANCEL:
                longPressed = false;
                handler.removeCallbacks(longPressRunnable);
                break;
            case MotionEvent.ACTION_UP:
                longPressed = false;
                handler.removeCallbacks(longPressRunnable);
                if (dragging)
                    endDrag();
                break;

            case MotionEvent.ACTION_MOVE:
                // Each axis is checked on its own, so with a slop of 8, a move of dx 5 and dy 12
                // cancels on dy alone.
                int dx = (int) Math.abs(event.getX() - downEvent.getX());
                int dy = (int) Math.abs(event.getY() - downEvent.getY());

                if(dx > touchSlop || dy > touchSlop) {
                    longPressed = false;
                    handler.removeCallbacks(longPressRunnable);
                }
                break;

        }

        return intercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every action returns true, so this layout keeps getting the rest of the gesture,
        // including taps on the area outside the container.
        switch(event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragRecycler.onDragStopped();
                }
                longPressed = false;
                handler.removeCallbacks(longPressRunnable);
                break;
            case MotionEvent.ACTION_UP:
                longPressed = false;
                handler.removeCallbacks(longPressRunnable);

                // The hit rect is in this layout's coordinates, as are the event's own x and y.
                Rect rect = new Rect();
                containerView.getHitRect(rect);
                int x = (int) event.getX();
                int y = (int) event.getY();

                // A release with no drag under way posts ActionCompletedEvent only when it lands
                // outside the container; a release inside does nothing. A drag whose recycler
                // reports canDrag false falls through to the same outside check.
                if (dragging && dragRecycler.canDrag()) {
                    endDrag();
                } else if (!rect.contains(x, y)) {
                    bus.post(new ActionCompletedEvent());
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // Without a recorded DOWN there is no reference point, so the move is ignored.
                if (downEvent != null) {

                    int dx = (int) Math.abs(event.getX() - downEvent.getX());
                    int dy = (int) Math.abs(event.getY() - downEvent.getY());

                    if(dx > touchSlop || dy > touchSlop) {
                        longPressed = false;
                        handler.removeCallbacks(longPressRunnable);
                    }

                    if(dragDrawable != null) {
                        int eventY = (int) event.getY();
                        int eventX = (int) event.getX();
                        int deltaY = eventY - downY;
                        int deltaX = eventX - downX;
                        // Example: origin at left 100, top 400, down at (120, 420), move to (150,
                        // 380); the deltas are 30 and -40, so the snapshot moves to (130, 360).
                        dragRect.offsetTo(deltaX + originRect.left + offsetX, deltaY + originRect.top + offsetY);
                        dragDrawable.setBounds(dragRect);
                        Rect recyclerBounds = new Rect();

                        // moveMobile is called only while the snapshot overlaps the recycler's
                        // visible area, not while it hovers over the drop areas outside it.
                        dragRecycler.getGlobalVisibleRect(recyclerBounds);
                        if (Rect.intersects(recyclerBounds, dragDrawable.getBounds()))
                            dragRecycler.moveMobile(dragRect);

                        // Both areas return to full opacity on each move and at most one is
                        // dimmed; remove wins when the snapshot overlaps both. The rects refreshed
                        // here are the ones dropOnRemove and dropOnConfigure test on release.
                        removeView.setAlpha(1.0f);
                        configureView.setAlpha(1.0f);
                        removeView.getGlobalVisibleRect(removeRect);
                        configureView.getGlobalVisibleRect(configureRect);
                        if (Rect.intersects(removeRect, dragDrawable.getBounds())) {
                            removeView.setAlpha(0.5f);
                        } else if (Rect.intersects(configureRect, dragDrawable.getBounds())) {
                            configureView.setAlpha(0.5f);
                        }

                        // Triggers dispatchDraw, which paints dragDrawable at its new bounds.
                        invalidate();
                    }
                }
                break;
        }

        return true;
    }


    /**
     * Captures the view into a bitmap, sets originRect and dragRect to the view's visible
     * on-screen rect, and returns a drawable placed at those bounds.
     */
    private BitmapDrawable createDragDrawable(View view) {
        final Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);

        final int width = rect.width();
        final int height = rect.height();
        final int top = rect.top;
        final int left = rect.left;
        final Bitmap bitmap = createBitmap(view);
        BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
        originRect = new Rect(left, top, left + width, top + height);
        dragRect = new Rect(originRect);
        drawable.setBounds(dragRect);
        return drawable;
    }

    private Bitmap createBitmap(View v) {
        return drawViewToBitmap(v);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The snapshot is drawn after the children, so it stays on top of them.
        super.dispatchDraw(canvas);

        if (dragDrawable != null) {
            dragDrawable.draw(canvas);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only BACK on key-up is consumed and posted as WidgetBackPressedEvent. super is never called,
        // so children receive no key events.
        boolean handled = false;
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_BACK:
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    handled = true;
                    bus.post(new WidgetBackPressedEvent());
                }
                break;
        }
        return handled;
    }

    /**
     * The bitmap uses the view's laid-out width and height in ARGB_8888, so transparency is kept.
     * Bitmap.createBitmap throws IllegalArgumentException when either size is zero.
     */
    private Bitmap drawViewToBitmap(View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        Bitmap bitmap =
                Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Returns false without starting a drag when the touch hits no recycler, an empty spot, the
     * "Add" tile, a non-swipeable adapter or an expanded contacts adapter. It also returns false
     * for an item with no icon view, or an item that is not completely visible in a linear list.
     * On success it freezes the adapter, hides the item, records the down point and vibrates for
     * 50 ms.
     */
    boolean startDrag(MotionEvent event) {
        final ReorderRecyclerView recyclerView = findRecyclerAt(event);
        if (recyclerView == null) {
            timber.log.Timber.d("No recyclerView found for this touch event");
            return false;
        }

        Rect rect = new Rect();
        recyclerView.getGlobalVisibleRect(rect);
        int left = rect.left;
        int top = rect.top;

        // Subtracts the recycler's visible top-left from the touch point to get a position inside
        // the recycler. For example, a touch at (300, 500) over a recycler at (40, 200) probes
        // (260, 300).
        View child = recyclerView.findChildViewUnder(event.getX() - left, event.getY() - top);

        boolean isAdd = false;
        // Items tagged "Add" are never dragged.
        if (child != null && child.getTag() != null && child.getTag().equals("Add")) {
            isAdd = true;
        }

        if (child == null || isAdd) {
            timber.log.Timber.d("No child found in recyclerView for this touch event");
            return false;
        }

        ReorderAdapter adapter = (ReorderAdapter) recyclerView.getAdapter();

        // Check if this item is draggable

        if (!adapter.getSwipeable() || adapter instanceof ContactActionsAdapter && ((ContactActionsAdapter) adapter).isExpanded()) {
            return false;
        }

        final View view;

        // The snapshot comes from action_image if the item has one, otherwise from
        // action_icon_container.
        if (child.findViewById(R.id.action_image) != null) {
            view = child.findViewById(R.id.action_image);
        } else if (child.findViewById(R.id.action_icon_container) != null) {
            view = child.findViewById(R.id.action_icon_container);
        } else {
            view = null;
        }

        if (view == null) {
            timber.log.Timber.d("View to generate bitmap from not found");
            return false;
        }

        // For layout managers other than GridLayoutManager, positions outside the completely
        // visible range are rejected.
        if (!(recyclerView.getLayoutManager() instanceof android.support.v7.widget.GridLayoutManager)) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int position = layoutManager.getPosition(child);
            if (position < layoutManager.findFirstCompletelyVisibleItemPosition()) {
                timber.log.Timber.d("Item position is smaller than first completely visible position");
                return false;
            } else if (position > layoutManager.findLastCompletelyVisibleItemPosition()) {
                timber.log.Timber.d("Item position is larger than last completely visible position");
                return false;
            }
        }

        // Apply the prepared background to the dragged item's icon
        if (savedIcon != null && child.findViewById(R.id.action_icon) != null) {
            ViewUtils.setBackground(child.findViewById(R.id.action_icon), savedIcon);
        }
        // Cleared whether or not it was applied, so a background is never carried into a later
        // drag.
        savedIcon = null;

        // Get the bitmap to display while dragging
        dragDrawable = createDragDrawable(view);

        // The adapter stays frozen for the whole drag; endDrag unfreezes it before any drop is
        // handled.
        adapter.setFrozen(true);

        longPressed = true;
        // Every later drag step works on this recycler until resetDrag clears it.
        dragRecycler = recyclerView;

        // The item is hidden while the snapshot stands in for it.
        child.setVisibility(INVISIBLE);

        longPressed = true;
        dragging = true;

        // These are the reference point for the move deltas in onTouchEvent.
        downX = (int) event.getX();
        downY = (int) event.getY();
        offsetY = 0;
        offsetX = 0;

        // recyclerRect is the rect that findRecyclerAt measured for the recycler that was hit.
        recyclerView.startDrag(child, recyclerRect);
        invalidate();
        vibrator.vibrate(50);

        return true;
    }

    /**
     * The contacts list takes priority over the pager. Either view may be absent, and then no drag
     * starts on it. The pager page is looked up by tag, e.g. tab 2 gives "Item2".
     */
    private ReorderRecyclerView findRecyclerAt(MotionEvent event) {
        ReorderRecyclerView target = null;
        // A background prepared for an earlier pager touch whose drag never started is dropped.
        savedIcon = null;

        // A fresh rect is used for each lookup. When contactsView is null it stays empty, contains
        // returns false, and the pager is tried instead.
        recyclerRect = new Rect();
        if (contactsView != null)
            contactsView.getGlobalVisibleRect(recyclerRect);
        int x = (int) event.getX();
        int y = (int) event.getY();

        if (recyclerRect.contains(x, y)) {
            target = contactsView;
        } else {
            recyclerRect = new Rect();
            if (viewPager != null)
                viewPager.getGlobalVisibleRect(recyclerRect);

            if (recyclerRect.contains(x, y) && allowDragOnViewPager) {
                // Built before the page lookup; startDrag applies it only if the drag passes all
                // of its checks.
                savedIcon = ButtonBackgrounds.createBackground(getContext(), settingsHandler);

                int currentTab = viewPager.getCurrentItem();
                View currentPage = viewPager.findViewWithTag("Item" + currentTab);
                // Pages found by tag must be ReorderRecyclerView instances, since the cast throws
                // ClassCastException for any other RecyclerView.
                if (currentPage instanceof RecyclerView) {
                    target = (ReorderRecyclerView) currentPage;
                    // A new listener is attached on each pager hit, replacing the page's previous
                    // one.
                    target.setOnScrollListener(new ReorderScrollListener(this));
                }
            }
        }

        return target;
    }

    /**
     * Order matters: the adapter is unfrozen before the drop checks, because both drop handlers
     * call resetDrag, which nulls dragRecycler. The fade-out of the drop areas starts on every
     * release.
     */
    final void endDrag() {
        dragging = false;
        hideConfigureArea();
        dragRecycler.getReorderAdapter().setFrozen(false);
        // Remove is tested first, so a snapshot over both areas is removed, not edited. If neither
        // matches, the snapshot animates to the slot of getLastToPosition.
        if (!dropOnRemove() && !dropOnConfigure()) {
            final View view = dragRecycler.getView();
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            int newX = 0;
            int newY = rect.top;

            // Calculate new x and y end position for dragRect
            if (dragRecycler.getLayoutManager() instanceof android.support.v7.widget.GridLayoutManager) {
                newX = getLeftForGrid();
                newY = getTopForGrid();
            } else if (dragRecycler.getLayoutManager() instanceof LinearLayoutManager) {
                newX = getLeftForList();
            }

            dragRect.offsetTo(newX, newY);

            // Animates the drawable's bounds from where they are now to dragRect; each frame
            // invalidates, so dispatchDraw repaints the snapshot.
            ObjectAnimator anim = ObjectAnimator.ofObject(dragDrawable, "bounds", RECT_EVALUATOR, dragRect);
            anim.addUpdateListener(this::onDragAnimationUpdate);
            anim.addListener(new RevealViewAnimatorListener(this, view));
            anim.start();
        }
    }

    void onDragAnimationUpdate(ValueAnimator animation) {
        invalidate();
    }

    /**
     * Adds the recycler's screen left, the first visible item's left, the image's left inside that
     * item, and one item width per position past the first visible one. Every item is taken to be
     * as wide as the dragged view. Example: 20 + 0 + 12 + 100 × (5 − 3) = 232. The first visible
     * item must contain an action_image view.
     */
    private int getLeftForList() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) dragRecycler.getLayoutManager();

        View view = dragRecycler.getView();

        int firstItem = layoutManager.findFirstVisibleItemPosition();
        int lastToPosition = dragRecycler.getLastToPosition();
        int paddingLeftChild = layoutManager.findViewByPosition(firstItem).getLeft();
        View actionImage = layoutManager.findViewByPosition(firstItem).findViewById(R.id.action_image);
        int actionPaddingLeft = actionImage.getLeft();
        Rect recyclerBounds = new Rect();
        dragRecycler.getGlobalVisibleRect(recyclerBounds);
        int rvPaddingLeft = recyclerBounds.left;
        int itemWidth = layoutManager.getDecoratedMeasuredWidth(view);
        int items = lastToPosition - firstItem;
        return rvPaddingLeft + paddingLeftChild + actionPaddingLeft + itemWidth * items;
    }

    /**
     * The column is the target position modulo spanCount; x is the pager's screen left plus the
     * recycler's left padding plus column × item width. Example: span 4, position 6, width 90,
     * pager left 0, padding 8 gives column 2 and x 188.
     */
    private int getLeftForGrid() {
        android.support.v7.widget.GridLayoutManager gridLayout = (android.support.v7.widget.GridLayoutManager) dragRecycler.getLayoutManager();
        int spanCount = gridLayout.getSpanCount();
        int spanNumberX = 0;

        Rect pagerBounds = new Rect();
        viewPager.getGlobalVisibleRect(pagerBounds);
        View view = dragRecycler.getView();


        int lastToPosition = dragRecycler.getLastToPosition();
        spanNumberX = lastToPosition % spanCount;
        int left = pagerBounds.left;
        int itemWidth = gridLayout.getDecoratedMeasuredWidth(view);
        return left + dragRecycler.getPaddingLeft() + itemWidth * spanNumberX;
    }

    /**
     * The row is the target position divided by spanCount; y is the pager's top plus the
     * recycler's top padding plus row × item height plus the icon container's top inside the
     * target item. Example: span 4, position 6, height 120, top 300, padding 10, offset 16 gives
     * 446. With no target view the offset is 0.
     */
    private int getTopForGrid() {
        android.support.v7.widget.GridLayoutManager gridLayout = (android.support.v7.widget.GridLayoutManager) dragRecycler.getLayoutManager();
        int spanCount = gridLayout.getSpanCount();
        int spanNumberY = 0;

        Rect pagerBounds = new Rect();
        viewPager.getGlobalVisibleRect(pagerBounds);
        View view = dragRecycler.getView();

        int lastToPosition = dragRecycler.getLastToPosition();
        spanNumberY = lastToPosition / spanCount;
        View itemToView = dragRecycler.getLastToView();
        int iconOffset = itemToView != null ? itemToView.findViewById(R.id.action_icon_container).getTop() : 0;

        int itemHeight = gridLayout.getDecoratedMeasuredHeight(view);
        return pagerBounds.top + dragRecycler.getPaddingTop() + itemHeight * spanNumberY + iconOffset;
    }
    
    /**
     * Tests removeRect as refreshed on the last move. The adapter position is read before
     * resetDrag, since resetDrag nulls dragRecycler. The area's opacity is restored, the adapter
     * removes that position, and an analytics event is sent after the drag is reset.
     */
    private boolean dropOnRemove() {

        boolean removed = false;
        View view = dragRecycler.getView();
        if (Rect.intersects(removeRect, dragDrawable.getBounds())) {
            removed = true;
            removeView.setAlpha(1.0f);

            ReorderAdapter reorderAdapter = dragRecycler.getReorderAdapter();
            int draggedPosition = dragRecycler.getChildAdapterPosition(view);

            reorderAdapter.onItemRemove(draggedPosition);
            resetDrag();
            gaTracker.sendEventWithParams("MainWidget", "Drag remove item", null);
        }
        return removed;
    }

    /**
     * resetDrag runs before the event is posted. Only a ContactAction posts EditItemEvent; any
     * other action just ends the drag.
     */
    private boolean dropOnConfigure() {

        boolean edit = false;
        View view = dragRecycler.getView();
        if (Rect.intersects(configureRect, dragDrawable.getBounds())) {
            edit = true;
            configureView.setAlpha(1.0f);

            ReorderAdapter reorderAdapter = dragRecycler.getReorderAdapter();
            int draggedPosition = dragRecycler.getChildAdapterPosition(view);

            // Items are looked up by the dragged view's adapter position, so the adapter's list
            // must hold BaseAction items.
            BaseAction action = (BaseAction) reorderAdapter.getItems().get(draggedPosition);
            resetDrag();
            if(action instanceof ContactAction) {
                gaTracker.sendEventWithParams("MainWidget", "Drag edit item", null);
                bus.post(new EditItemEvent(draggedPosition, (ContactAction) action, action.subactions, true));
            }
        }
        return edit;
    }

    public void setBus(com.squareup.otto.Bus bus) {
        this.bus = bus;
    }

    /**
     * stopDrag runs before dragRecycler is nulled, so callers must read anything they need from
     * the recycler first. A null dragDrawable also stops dispatchDraw painting the snapshot.
     */
    final void resetDrag() {
        dragRecycler.stopDrag();
        dragDrawable = null;
        dragRecycler = null;
        setEnabled(true);
        invalidate();
    }

    final void showConfigureArea() {
        // While the adapter reports dragging, remove and configure split the row at weight 50
        // each. Otherwise remove takes weight 100 and configure is gone, so it cannot be hit.
        if (dragRecycler.getReorderAdapter().getDragging()) {
            LinearLayout.LayoutParams removeParms = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 50);
            removeView.setLayoutParams(removeParms);
            configureView.setVisibility(View.VISIBLE);
        } else {
            LinearLayout.LayoutParams removeParms = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 100);
            removeView.setLayoutParams(removeParms);
            configureView.setVisibility(View.GONE);
        }

        ObjectAnimator showLayout = ObjectAnimator.ofFloat(removeConfigureView, View.ALPHA, 0, 1);
        ObjectAnimator showGradient = ObjectAnimator.ofFloat(backgroundGradient, View.ALPHA, 0, 1);
        AnimatorSet showBoth = new AnimatorSet();
        // The overlay and the gradient fade in together over 200 ms.
        showBoth.setDuration(200);
        showBoth.playTogether(showLayout, showGradient);
        showBoth.addListener(new ShowOverlayOnStartListener(this));
        showBoth.start();
    }

    public void hideConfigureArea() {
        // Mirrors the fade-in in reverse over 200 ms; endDrag starts it on every release.
        ObjectAnimator hideLayout = ObjectAnimator.ofFloat(removeConfigureView, View.ALPHA, 1, 0);
        ObjectAnimator hideGradient = ObjectAnimator.ofFloat(backgroundGradient, View.ALPHA, 1, 0);
        AnimatorSet hideBoth = new AnimatorSet();
        hideBoth.playTogether(hideLayout, hideGradient);
        hideBoth.setDuration(200);
        hideBoth.addListener(new HideOverlayOnEndListener(this));
        hideBoth.start();
    }

    public void setIsMainView(boolean isMainView) {
        this.isMainView = isMainView;
    }

    public boolean getIsMainView() {
        return isMainView;
    }

    /**
     * Call this only after inflation, since the fields are bound in onFinishInflate; views missing
     * from the layout are skipped.
     */
    public void attachScrollListeners() {
        if (pagerSlidingTabStrip != null)
            pagerSlidingTabStrip.setOnPageChangeListener(pageChangeListener);

        if (contactsView != null)
            contactsView.setOnScrollListener(new ReorderScrollListener(this));
    }

    /**
     * Only later calls to findRecyclerAt see the change; a drag already started is not affected.
     */
    public void setAllowDragOnViewPager(boolean doAllow) {
        allowDragOnViewPager = doAllow;
    }

    /**
     * One listener per layout, created with the instance and handed to the tab strip by
     * attachScrollListeners.
     */
    final ViewPager.OnPageChangeListener pageChangeListener = new TabPageChangeListener(this);
}
