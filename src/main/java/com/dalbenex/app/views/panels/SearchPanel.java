/*
 * Shows a search panel: a text box for the query and a pager of search providers built from the
 * injected subaction list, with a dot indicator beneath it. After inflation it wires the pager,
 * indicator and text listeners and posts a delayed runnable. The keyboard's search key with a
 * non-empty query posts ActionCompletedEvent and runs the search. The back button hides the
 * keyboard and posts BackPressedEvent.
 */
package com.dalbenex.app.views.panels;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dalbenex.app.R;
import com.dalbenex.app.adapters.search.SearchProvidersPagerAdapter;
import com.dalbenex.app.data.actions.quick.search.SearchSubaction;
import com.dalbenex.app.events.ActionCompletedEvent;
import com.dalbenex.app.events.BackPressedEvent;
import com.dalbenex.app.inject.ObjectGraphHolder;
import com.dalbenex.app.utils.DensityUtils;
import com.dalbenex.app.utils.AnalyticsTracker;
import com.dalbenex.app.utils.WidgetImages;
import com.squareup.otto.Bus;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.List;

import javax.inject.Inject;

public class SearchPanel extends Panel {

    @Inject
    Bus bus;
    @Inject
    List searchSubactions;
    @Inject
    AnalyticsTracker gaTracker;
    @InjectView(R.id.header_back_button)
    ImageView navigationButton;
    @InjectView(R.id.header_background)
    ImageView headerBackground;
    @InjectView(R.id.header_title)
    TextView headerTitle;
    @InjectView(R.id.search_box)
    EditText searchBox;
    @InjectView(R.id.search_page_indicator)
    CirclePageIndicator circlePageIndicator;
    @InjectView(R.id.search_pager)
    ViewPager searchPager;

    public SearchPanel(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ((ObjectGraphHolder) getContext()).inject(this);
        ButterKnife.inject(this);
        // The adapter gets the same bus, settings handler and tracker the panel holds, so
        // injection must already have filled them.
        final SearchProvidersPagerAdapter adapter = new SearchProvidersPagerAdapter(searchSubactions, getContext(), bus, settingsHandler, gaTracker);
        searchPager.setAdapter(adapter);

        circlePageIndicator.setViewPager(searchPager);
        // The dot radius is 3 dp converted to pixels for this screen's density.
        circlePageIndicator.setRadius(DensityUtils.dpToPx(getContext(), 3f));
        circlePageIndicator.setFillColor(getContext().getResources().getColor(android.R.color.black));
        circlePageIndicator.setPageColor(getContext().getResources().getColor(R.color.gray));
        circlePageIndicator.setOnPageChangeListener(new SearchPanelPageChangeListener(this));

        final Handler handler = new Handler();
        // The runnable made for this panel runs 200 ms after inflation, on the thread that created
        // this Handler.
        handler.postDelayed(SearchPanelRunnable.create(this), 200);
        headerTitle.setText(R.string.search);
        searchBox.addTextChangedListener(new SearchBoxTextWatcher(this));
        searchBox.setOnEditorActionListener(SearchPanelEditorActionListener.create(this));
        navigationButton.setImageResource(R.drawable.ic_arrow_back_white_18dp);
    }

    /**
     * Each event is stamped with the current uptime and placed at the view's origin; a down
     * followed by an up makes the box react as if touched.
     */
    final void simulateTap() {
        // simulate a tap on the search box
        searchBox.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),
                SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
        searchBox.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),
                SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
    }

    final boolean onSearchAction(final TextView textView, final int actionId, final KeyEvent event) {
        // Only the search action counts; other editor actions and empty queries return false,
        // leaving the event to default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            final String queryText = String.valueOf(searchBox.getText());
            if (!TextUtils.isEmpty(queryText)) {
                bus.post(new ActionCompletedEvent());
                ((SearchSubaction) searchSubactions.get(0)).search(getContext(), queryText);
                return true;
            }
        }
        return false;
    }

    @Override
    public void onResume() {
        // The header image is applied on each resume and cleared in onPause, so it is held only
        // while the panel is active.
        WidgetImages.applyColorBackground(settingsHandler, getContext(), headerBackground);
        gaTracker.sendScreenView("Search");
    }

    @Override
    public void onPause() {
        headerBackground.setImageDrawable(null);
    }

    @Override
    public boolean handlesBack() {
        return true;
    }

    @OnClick(R.id.header_back_button)
    public void onHeaderBackButtonClick(final View sender) {
        // The keyboard is hidden before the back event is posted.
        hideKeyboard();
        bus.post(new BackPressedEvent());
    }

    final void hideKeyboard() {
        final InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard for the window that holds the search box.
        imm.hideSoftInputFromWindow(searchBox.getWindowToken(), 0);
    }
}
