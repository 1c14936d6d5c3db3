package com.dalbenex.app.activities;

import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dalbenex.app.R;
import com.dalbenex.app.adapters.search.TutorialPagerAdapter;
import com.dalbenex.app.inject.BaseActivity;
import com.dalbenex.app.services.WidgetService;
import com.dalbenex.app.views.ActionCallback;
import com.dalbenex.app.views.BubbleManager;
import com.dalbenex.app.views.LockableViewPager;
import com.viewpagerindicator.CirclePageIndicator;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Paged tutorial that reports its state to WidgetService. It sends 5 on connect or on a non-last
 * page. It sends 3 on the last page or when stopped unfinished, and 4 when completed.
 */
public class TutorialActivity extends BaseActivity implements ActionCallback {
    @Inject
    BubbleManager bubbleHandler;
    @InjectView(R.id.view_pager)
    LockableViewPager viewPager;
    @InjectView(R.id.page_indicator)
    CirclePageIndicator circlePageIndicator;
    @InjectView(R.id.button_skip)
    View buttonSkip;
    @InjectView(R.id.button_next)
    View buttonNext;
    @InjectView(R.id.button_done)
    View buttonDone;
    @InjectView(R.id.tutorial_navigation)
    ViewGroup navigation;

    Messenger serviceMessenger;
    boolean serviceBound;
    private final ServiceConnection connection = new TutorialConnection(this);
    private boolean finished;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);

        serviceBound = false;
        finished = false;

        ButterKnife.inject(this);

        // Swiping is disabled, so pages change only through the Next button.
        viewPager.setPagingEnabled(false);
        viewPager.setAdapter(new TutorialPagerAdapter(this, viewPager, navigation));
        circlePageIndicator.setViewPager(viewPager);

        // Done starts invisible, and TutorialPageListener fades it in on the last page.
        buttonDone.setAlpha(0);

        bubbleHandler.addListener(this);

        // The listener is set on the indicator after setViewPager, because the indicator takes
        // over the pager's page listener and forwards events.
        circlePageIndicator.setOnPageChangeListener(new TutorialPageListener(this));
    }

    @Override
    protected void onStart() {
        super.onStart();

        Intent intent = new Intent(this, WidgetService.class);
        serviceBound = bindService(intent, connection, BIND_AUTO_CREATE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (serviceBound) {
            // Leaving without Done or Skip, including through onTap, sends 3 before unbinding.
            if (!finished) {
                sendMessage(3);
            }
            unbindService(connection);
            serviceBound = false;
        }
    }

    @OnClick(R.id.button_done)
    void onDoneButtonClick() {
        completeTutorial();
    }

    @OnClick(R.id.button_skip)
    void onSkipButtonClick() {
        completeTutorial();
    }

    private void completeTutorial() {
        // finished must be set before finish(), so onStop does not also send 3.
        finished = true;
        sendMessage(4);
        finish();
    }

    @OnClick(R.id.button_next)
    void onNextButtonClick() {
        // ViewPager clamps an index past the last page, so extra clicks stay on the last page.
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
    }

    @Override
    public void onTap() {
        finish();
    }

    @Override
    public void onDismiss() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        overridePendingTransition(R.anim.fade_in_fast, 0);
    }

    @Override
    protected void onPause() {
        super.onPause();
        overridePendingTransition(0, R.anim.fade_out_fast);
    }

    void sendMessage(int what) {
        // Unlike in ActionActivity, a message sent while unconnected is dropped, not queued.
        if (serviceMessenger != null) {
            Message msg = Message.obtain(null, what, 0, 0);
            try {
                serviceMessenger.send(msg);
            } catch (RemoteException e) {
                Timber.e(e, "Error when sending message");
            }
        }
    }
}
