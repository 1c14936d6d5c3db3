/*
 * Stateless static helpers around PackageManager and store intents. They check whether a package
 * exists, open its store page with a web fallback, and build its launch intent, each from any
 * Context.
 */
package com.dalbenex.app.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Package checks, store links and launch intents.
 */
public final class PackageUtils {

    private PackageUtils() {
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        // getPackageInfo throws NameNotFoundException for unknown names, so that exception is
        // itself the not-installed answer; flags 0 asks for no extra package data.
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens the package's page in the store app, or on the store's web site when no store app
     * handles the market link. NEW_TASK, because context need not be an Activity.
     */
    public static void openStoreListing(Context context, String packageName) {
        Intent goToMarket;
        try {
            goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            goToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // Reached only when no app handles the market scheme. If nothing handles the https
            // link either, this second startActivity throws ActivityNotFoundException to the
            // caller.
            goToMarket = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            goToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(goToMarket);
        }
    }

    /**
     * The launch intent of the app, in a new task, or null when the app has no launcher activity.
     */
    public static Intent createIntent(Context context, ApplicationInfo info) {
        // getLaunchIntentForPackage also returns null when the package is not installed at all.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(info.packageName);
        if (intent != null) {
            // addFlags keeps the flags the package manager already set and adds NEW_TASK alongside
            // them.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
