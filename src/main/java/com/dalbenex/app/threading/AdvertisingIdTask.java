/*
 * Produces the device identity used by the upload and request tasks. A stored id is reused.
 * Otherwise an initialize request is sent with the advertising id or, when that cannot be read, a
 * hashed platform id, and the server's answer is saved in settings. Callers run it on the worker's
 * parallel pool and block on its result.
 */
package com.dalbenex.app.threading;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.dalbenex.app.data.categories.CategoryItem;
import com.dalbenex.app.net.api.InitializeRequest;
import com.dalbenex.app.utils.HashUtils;
import com.dalbenex.app.utils.SettingsHandler;
import timber.log.Timber;

import java.io.IOException;
import java.util.concurrent.Callable;

public class AdvertisingIdTask implements Callable<CategoryItem> {

    private final Context context;
    private final SettingsHandler settings;

    public AdvertisingIdTask(Context context, SettingsHandler settings) {
        this.context = context;
        this.settings = settings;
    }

    @Override
    public CategoryItem call() {
        return fetchDeviceInfo();
    }

    private String fetchAdvertisingId(Context context) throws GooglePlayServicesNotAvailableException,
            GooglePlayServicesRepairableException, IOException {
        AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
        return adInfo.getId();
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public String hashedAndroidId(Context context) {

        // Concatenates the secure android id with the build serial before hashing, so the hash
        // covers both values.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID) + Build.SERIAL;

        return HashUtils.md5String(id);
    }

    /**
     * Returns the stored device id, or fetches the advertising id (falling back to a hashed
     * android id) and sends the initialize request to the server.
     *
     * @return a response model holding the server generated id
     */
    public CategoryItem fetchDeviceInfo() {
        CategoryItem qykDevice;

        //reuse the stored id if one exists
        if (!TextUtils.isEmpty(settings.getQykId())) {
            qykDevice = new CategoryItem();
            qykDevice.name = settings.getQykId();
            // selected carries the stored app-recommendation setting here, not a selection state.
            qykDevice.selected = settings.isAppRecommendation();
        } else {
            String advertisingId = null;
            String fallbackId = null;

            try {
                advertisingId = fetchAdvertisingId(context);
            } catch (GooglePlayServicesNotAvailableException | IOException | GooglePlayServicesRepairableException exception) {
                // The fallback is computed only when the advertising id lookup throws; on success
                // it stays null.
                fallbackId = hashedAndroidId(context);
                Timber.d(exception, "Failed to get advertising id.");
            }

            InitializeRequest request = new InitializeRequest(advertisingId, fallbackId, "android", settings);
            Timber.d("Executing initialize.");

            qykDevice = request.initialize();
            // Only a non-null response is stored, so a failed initialize leaves no id and the next
            // call sends the request again.
            if(qykDevice != null){
                settings.setQykId(qykDevice.name);
            }
        }

        // May be null when initialize fails; the calling tasks treat null as having no device id.
        return qykDevice;
    }
}
