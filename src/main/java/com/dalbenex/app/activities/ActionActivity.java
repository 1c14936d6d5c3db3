package com.dalbenex.app.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Display;

import com.soundcloud.android.crop.Crop;
import com.dalbenex.app.R;
import com.dalbenex.app.data.actions.Subaction;
import com.dalbenex.app.data.actions.quick.ScreenshotAction;
import com.dalbenex.app.data.actions.social.blogging.BloggingTakePhotoPostSubaction;
import com.dalbenex.app.data.actions.social.messaging.MessagingTakePhotoPostSubaction;
import com.dalbenex.app.data.actions.social.network.NetworkTakePhotoPostSubaction;
import com.dalbenex.app.data.actions.social.reddit.client.RedditClientTakePhotoPostSubaction;
import com.dalbenex.app.data.actions.reddit.RedditIsFunTakePhotoPostSubaction;
import com.dalbenex.app.data.actions.falcon.FalconProTakePhotoPostSubaction;
import com.dalbenex.app.data.actions.twitter.TwitterTakePhotoPostSubaction;
import com.dalbenex.app.data.actions.plume.PlumeTakePhotoPostSubaction;
import com.dalbenex.app.data.actions.share.wechat.WeChatAddFavoritesSubaction;
import com.dalbenex.app.data.actions.share.wechat.WeChatAddMomentsSubaction;
import com.dalbenex.app.data.actions.share.wechat.WeChatShareSubaction;
import com.dalbenex.app.data.actions.share.whatsapp.WhatsAppTakePhotoPostSubaction;
import com.dalbenex.app.inject.ObjectGraphHolder;
import com.dalbenex.app.services.WidgetService;
import com.dalbenex.app.utils.BubbleUtils;
import com.dalbenex.app.utils.SettingsHandler;
import com.dalbenex.app.utils.WidgetImages;
import com.squareup.otto.Bus;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

import dagger.ObjectGraph;
import timber.log.Timber;

/**
 * Runs one image action for WidgetService, then reports back and finishes. Request 1001 is a
 * camera capture. Request 1002 picks and crops the background, and 1003 picks and crops the icon.
 * Request 1004 asks for screen capture for ScreenshotAction.
 */
public class ActionActivity extends Activity {
    @Inject
    Bus bus;
    @Inject
    SettingsHandler settingsHandler;

    Messenger serviceMessenger;
    boolean serviceBound;
    /**
     * -1 means no message is waiting for the service connection.
     */
    int pendingMessage = -1;
    private final ServiceConnection connection = new ActionConnection(this);

    private int actionId;
    private int requestId;

    private Uri imageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ObjectGraph graph = ((ObjectGraphHolder) getApplication()).getGraph();
        graph.inject(this);

        // On recreation the state comes from the bundle, not the intent, so the camera output URI
        // survives while the camera app is in front.
        if (savedInstanceState != null) {
            actionId = savedInstanceState.getInt("id");
            requestId = savedInstanceState.getInt("requestId");
            String uri = savedInstanceState.getString("uri");
            if (!TextUtils.isEmpty(uri)) {
                imageUri = Uri.parse(uri);
            }
        } else {
            // A missing extra gives -1, which the switch below treats as nothing to start.
            actionId = getIntent().getIntExtra("id", -1);
            requestId = getIntent().getIntExtra("requestId", -1);
        }

        // A recreated activity starts nothing: the camera or picker it started is still in front
        // and its result comes here.
        switch (savedInstanceState == null ? requestId : -1) {
            case 1001:
                captureImage();
                break;
            case 1002:
            case 1003:
                Crop.pickImage(this, Integer.MAX_VALUE);
                break;
            case 1004:
                // ScreenshotAction: ask for screen capture.
                ScreenshotAction.requestCapture(this, 1004);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                Subaction subaction = null;
                // imageUri was set by captureImage before the camera launched, and the subaction
                // reads the captured file from it.
                if (actionId == MessagingTakePhotoPostSubaction.subactionId) {
                    subaction = new MessagingTakePhotoPostSubaction(this, imageUri);
                } else if (actionId == BloggingTakePhotoPostSubaction.subactionId) {
                    subaction = new BloggingTakePhotoPostSubaction(this, imageUri);
                } else if (actionId == RedditClientTakePhotoPostSubaction.subactionId) {
                    subaction = new RedditClientTakePhotoPostSubaction(this, imageUri);
                } else if (actionId == NetworkTakePhotoPostSubaction.subactionId) {
                    subaction = new NetworkTakePhotoPostSubaction(this, imageUri);
                } else if (actionId == RedditIsFunTakePhotoPostSubaction.subactionId) {
                    subaction = new RedditIsFunTakePhotoPostSubaction(this, imageUri);
                } else if (actionId == FalconProTakePhotoPostSubaction.subactionId) {
                    subaction = new FalconProTakePhotoPostSubaction(this, imageUri);
                } else if (actionId == TwitterTakePhotoPostSubaction.subactionId) {
                    subaction = new TwitterTakePhotoPostSubaction(this, imageUri);
                } else if (actionId == PlumeTakePhotoPostSubaction.subactionId) {
                    subaction = new PlumeTakePhotoPostSubaction(this, imageUri);
                } else if (actionId == WhatsAppTakePhotoPostSubaction.subactionId) {
                    subaction = new WhatsAppTakePhotoPostSubaction(this, imageUri);
                } else if (actionId == WeChatAddFavoritesSubaction.subactionId) {
                    subaction = new WeChatAddFavoritesSubaction(this, imageUri);
                } else if (actionId == WeChatShareSubaction.subactionId) {
                    subaction = new WeChatShareSubaction(this, imageUri);
                } else if (actionId == WeChatAddMomentsSubaction.subactionId) {
                    subaction = new WeChatAddMomentsSubaction(this, imageUri);
                }
                // A failing subaction is only logged, and the activity still finishes. An actionId
                // that matches no subaction throws instead.
                if (subaction != null) {
                    try {
                        subaction.execute(this, -1, bus);
                    } catch (Exception e) {
                        Timber.e(e, "Exception when perfoming subaction");
                    }
                    requestId = -1;
                    finish();
                } else {
                    throw new IllegalStateException("Unknown subaction ID");
                }
            } else if (requestCode == Integer.MAX_VALUE) {
                // An image was picked; crop it to the target size
                if (requestId == 1002) {
                    // The background crop is screen-wide and header-high, e.g. 1080 px wide by the
                    // header_height dimension, with the ratio locked. data.getData() needs the
                    // pick result to carry an intent.
                    Display display = getWindowManager().getDefaultDisplay();
                    Point point = new Point();
                    display.getSize(point);
                    int width = point.x;
                    int height = getResources().getDimensionPixelSize(R.dimen.header_height);
                    Uri outputUri = WidgetImages.getBackgroundUri(this);
                    Crop.of(data.getData(), outputUri)
                            .withAspect(width, height).withMaxSize(width, height).start(this, 2147483646);
                } else if (requestId == 1003) {
                    // The icon crop is a square whose side is the bubble size.
                    Uri outputUri = WidgetImages.getIconUri(this);
                    int size = BubbleUtils.getBubbleSize(getApplicationContext(), settingsHandler);
                    Crop.of(data.getData(), outputUri)
                            .withAspect(size, size).withMaxSize(size, size).start(this, 2147483646);
                }
            } else if (requestCode == 2147483646) {
                // The cropped image is ready
                if (requestId == 1002) {
                    // Message 0 reports the background crop and 2 reports the icon crop.
                    // sendMessage finishes the activity once the message is delivered.
                    sendMessage(0);
                } else if (requestId == 1003) {
                    sendMessage(2);
                }
            } else if (requestCode == 1004) {
                // Screen capture allowed: ScreenshotAction saves one frame and opens it.
                ScreenshotAction.capture(this, resultCode, data);
                requestId = -1;
                finish();
            }
        } else if (resultCode == RESULT_CANCELED) {
            // 2147483646 is Integer.MAX_VALUE - 1. Cancelling the pick or the crop sends 1. A
            // cancelled camera capture sends nothing and does not finish here.
            if (requestCode == Integer.MAX_VALUE
                    || requestCode == 2147483646) {
                sendMessage(1);
            } else if (requestCode == 1004) {
                // Screen capture refused: nothing to take.
                requestId = -1;
                finish();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These are the same keys onCreate reads. The URI is stored only when set, and a missing
        // key restores it as null.
        outState.putInt("id", actionId);
        outState.putInt("requestId", requestId);
        if (imageUri != null) {
            outState.putString("uri", imageUri.toString());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The service is bound on every start and released in onStop, so sendMessage may run while
        // unbound and must queue.
        Intent intent = new Intent(this, WidgetService.class);
        serviceBound = bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // serviceBound is set by the bindService in onStart, so a binding whose connection has not
        // arrived yet is released too.
        if (serviceBound) {
            unbindService(connection);
            serviceBound = false;
        }
    }

    // Keeps the message until the service is connected, otherwise sends it and finishes
    final void sendMessage(int msg) {
        // Only one message is held, so a second call before connecting replaces the first. The
        // activity finishes only when a message is actually sent.
        if (serviceMessenger == null) {
            pendingMessage = msg;
        } else {
            // arg1 and arg2 are unused and kept at 0.
            Message message = Message.obtain(null, msg, 0, 0);
            try {
                serviceMessenger.send(message);
            } catch (RemoteException e) {
                Timber.e(e, "Error when sending message");
            }
            finish();
        }
    }

    private void captureImage() {
        try {
            // The millisecond timestamp names the file. If getExternalCacheDir() returns null,
            // createTempFile uses the default temp directory.
            imageUri = Uri.fromFile(File.createTempFile(
                    String.valueOf(System.currentTimeMillis()), ".png", getExternalCacheDir()));
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, 1001);
        } catch (IOException e) {
            // On failure the camera is not launched and the activity stays open.
            Timber.e(e, "Exception when capturing picture.");
        }
    }
}
