/*
 * Shows a camera scanner that reads a code and hands its text to another app. While resumed, the
 * panel is the scanner's result handler. handleResult sends a URL or tel link to a view chooser,
 * an smsto link to the messaging app through launchSms, and any other text to a share chooser.
 * After any result it posts BackPressedEvent, then ActionCompletedEvent, on the bus.
 */
package com.dalbenex.app.views.panels;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Telephony;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dalbenex.app.R;
import com.dalbenex.app.events.ActionCompletedEvent;
import com.dalbenex.app.events.BackPressedEvent;
import com.dalbenex.app.inject.ObjectGraphHolder;
import com.dalbenex.app.utils.WidgetImages;
import com.squareup.otto.Bus;

import java.net.MalformedURLException;
import java.net.URL;

import javax.inject.Inject;

import me.dm7.barcodescanner.zbar.Result;
import me.dm7.barcodescanner.zbar.ZBarScannerView;
import timber.log.Timber;

public class ScannerPanel extends Panel implements ZBarScannerView.ResultHandler {

    @Inject
    Bus bus;
    @InjectView(R.id.header_back_button)
    ImageView navigationButton;
    @InjectView(R.id.header_background)
    ImageView headerBackground;
    @InjectView(R.id.header_title)
    TextView headerTitle;
    @InjectView(R.id.zbar_scanner_view)
    ZBarScannerView zBarScannerView;

    public ScannerPanel(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ((ObjectGraphHolder) getContext()).inject(this);
        ButterKnife.inject(this);
        // Header colour, title and back icon are set once at inflation, not on each resume.
        WidgetImages.applyColorBackground(settingsHandler, getContext(), headerBackground);

        headerTitle.setText(R.string.action_qr_name);
        navigationButton.setImageResource(R.drawable.ic_arrow_back_white_18dp);
    }

    @Override
    public boolean handlesBack() {
        return true;
    }

    @Override
    public void onResume() {
        // The handler is set before the camera starts so the first scan already has a receiver.
        zBarScannerView.setResultHandler(this);
        zBarScannerView.startCamera();
    }

    @Override
    public void onPause() {
        zBarScannerView.stopCamera();
    }

    @Override
    public void handleResult(final Result result) {
        final String qrText = result.getContents();
        // Any text java.net.URL accepts, such as an http address, is opened with ACTION_VIEW; a
        // tel: string names no protocol URL knows, so isTelLink catches it separately.
        if (isUrl(qrText) || isTelLink(qrText)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(qrText));
            // The chooser lets the user pick the app, and NEW_TASK lets startActivity work from a
            // context that is not an activity.
            intent = Intent.createChooser(intent, getContext().getString(R.string.open));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        } else if (isSmsLink(qrText)) {
            String number = null;
            String text = null;
            // "smsto:123:hi" splits into 3 parts, giving number "123" and text "hi". The split stops
            // at 3 parts, so a body with a colon, such as "at 12:30", stays whole.
            final String[] split = qrText.split(":", 3);
            if (split.length == 2) {
                number = split[1];
            } else if (split.length == 3) {
                number = split[1];
                text = split[2];
            }

            // An smsto text without a number starts nothing: 'smsto:' splits into 'smsto' and '',
            // and plain 'smsto' gives one part.
            if (!TextUtils.isEmpty(number)) {
                launchSms(number, text);
            }
        } else {
            // Any other text is offered as plain text through a share chooser.
            final Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, qrText);
            final Intent chooserIntent = Intent.createChooser(intent, getContext().getString(R.string.open));
            chooserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(chooserIntent);
        }
        // Posted whichever branch ran, including an smsto text that launched nothing.
        bus.post(new BackPressedEvent());
        bus.post(new ActionCompletedEvent());
    }

    @OnClick(R.id.header_back_button)
    void onHeaderBackButtonClick(final View sender) {
        bus.post(new BackPressedEvent());
    }

    private boolean isUrl(final String qrText) {
        // Only the constructor's parse check matters; the URL object is dropped.
        try {
            new URL(qrText);
        } catch (final MalformedURLException e) {
            return false;
        }
        return true;
    }

    private boolean isTelLink(final String qrText) {
        // Matches only the exact lower-case prefix 'tel': 'tel:555' splits into 'tel' and '555',
        // while 'hello' gives one part that does not match.
        final String[] split = qrText.split(":");
        return split.length > 0 && split[0].equals("tel");
    }

    private boolean isSmsLink(final String qrText) {
        final String[] split = qrText.split(":");
        // Case is ignored, so 'SMSTO:555' also counts.
        return split.length > 0 && split[0].equalsIgnoreCase("smsto");
    }

    private void launchSms(final String number, final String text) {
        Intent smsIntent;
        // From KitKat the SENDTO intent carries the number in its smsto URI and goes to the
        // default SMS app; when no default is reported, the package stays unset and the system
        // resolves the intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            String defaultSmsPackageName = Telephony.Sms.getDefaultSmsPackage(getContext());
            smsIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + number));
            if (defaultSmsPackageName != null) {
                smsIntent.setPackage(defaultSmsPackageName);
            }
        } else {
            // Older versions use the mms-sms type with the number in the 'address' extra.
            smsIntent = new Intent(Intent.ACTION_VIEW);

            smsIntent.setType("vnd.android-dir/mms-sms");
            smsIntent.putExtra("address", number);
        }

        // The body goes in the 'sms_body' extra on both paths, and only when non-empty.
        if (!TextUtils.isEmpty(text)) {
            smsIntent.putExtra("sms_body", text);
        }
        smsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            getContext().startActivity(smsIntent);
        } catch (ActivityNotFoundException e) {
            // A device with no messaging app, such as a tablet, has nothing to send it.
            Timber.e(e, "No app sends SMS.");
        }
    }
}
