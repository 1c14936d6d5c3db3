/*
 * Action that sends the clipboard's first text item to a translation app, targeting the device's
 * default language. It first opens the translate app with a VIEW intent whose query carries the
 * text and the target language. If starting that app throws, it falls back to opening a web URL
 * that holds the same text and language.
 */
package com.dalbenex.app.data.actions.impl;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.squareup.otto.Bus;
import com.dalbenex.app.R;
import com.dalbenex.app.data.actions.BaseAction;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

public class TranslateAction extends BaseAction {
    public static final int ID = "TranslateAction".hashCode();

    public TranslateAction(Context context) {
        // Passing the package name makes isAvailable report false when that app is not installed.
        super(ID, 0, context.getString(R.string.action_translate_name), R.drawable.translate, null, "com.google.android.apps.translate");
    }

    public void execute(Context context, Bus eventBus) {
        // An empty clipboard or a clip without text leaves nothing to translate, and the translator
        // opens empty.
        ClipData clip = ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        String toTranslate = clip == null || clip.getItemAt(0).getText() == null ? "" : clip.getItemAt(0).getText().toString();
        try {
            // getLanguage returns a bare language code such as "en", which becomes the "tl" target
            // parameter.
            String destLang = Locale.getDefault().getLanguage();
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setPackage("com.google.android.apps.translate");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // appendQueryParameter percent-encodes the value, so the clipboard text "a b" goes
            // into the query as q=a%20b.
            Uri.Builder data = new Uri.Builder().scheme("http").authority("translate.google.com").path("/m/translate").appendQueryParameter("q", toTranslate);
            data.appendQueryParameter("tl", destLang);
            intent.setData(data.build());
            context.startActivity(intent);
        } catch (Exception e) {
            // The translate app could not be opened; fall back to the web page
            try {
                String destLangCode = Locale.getDefault().getLanguage();
                // URLEncoder uses form encoding, so "a b" becomes "a+b" here, unlike the %20 form
                // in the app intent.
                String encodedPhrase = URLEncoder.encode(toTranslate, "UTF-8");
                // The language placeholder is replaced first, so the encoded phrase inserted
                // afterwards is never searched for placeholders; "en" with "a b" gives the
                // fragment #auto/en/a+b.
                String urlString = "http://translate.google.com/#auto/destination_language/encoded_phrase".replace("destination_language", destLangCode).replace("encoded_phrase", encodedPhrase);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(urlString));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Only UnsupportedEncodingException is caught below, so an exception from this
                // startActivity reaches the caller.
                context.startActivity(intent);
            } catch (UnsupportedEncodingException ee) {
            }
        }
    }
}
