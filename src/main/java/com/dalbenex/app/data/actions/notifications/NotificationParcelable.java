/*
 * Copies a StatusBarNotification into plain final fields that can travel in a Parcel. create is
 * the entry point: it reads the notification, resolves the app label through the PackageManager,
 * and picks the title and cancel key by API level. writeToParcel and the Parcel constructor then
 * write and read the same nine fields in exactly the same order, and CREATOR rebuilds instances on
 * the receiving side. The fields are never changed after construction.
 */
package com.dalbenex.app.data.actions.notifications;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.dalbenex.app.services.QykNotificationService;

/**
 * A status bar notification as the service broadcasts it to the widget: what the notifications page
 * shows and fires, and what the service needs to cancel it again.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class NotificationParcelable implements Parcelable {
  public static final Parcelable.Creator<NotificationParcelable> CREATOR = new NotificationParcelableCreator();

  /**
   * QykNotificationService.notificationKey: the hash of package + tag + id.
   */
  public final int id;

  /**
   * The posting app's package; it is also the fallback for groupTitle when no label can be found.
   */
  public final String packageName;

  /**
   * The posting app's own tag and id, which cancel the notification before API 21.
   */
  public final String tag;

  public final int notificationId;

  /**
   * The StatusBarNotification key, which cancels the notification from API 21; null before.
   */
  public final String key;

  /**
   * The notification's title, or the app label when it has none (always before API 19).
   */
  public final String title;

  /**
   * The app label, shown when several notifications of the package are grouped.
   */
  public final String groupTitle;

  /**
   * The raw Notification.flags bit mask, copied unchanged.
   */
  public final int flags;

  /**
   * May be null when the notification has no content intent; the null-aware Parcel helpers below
   * carry that null across.
   */
  public final PendingIntent contentIntent;

  NotificationParcelable(int id, String packageName, String tag, int notificationId, String key,
      String title, String groupTitle, int flags, PendingIntent contentIntent) {
    this.id = id;
    this.packageName = packageName;
    this.tag = tag;
    this.notificationId = notificationId;
    this.key = key;
    this.title = title;
    this.groupTitle = groupTitle;
    this.flags = flags;
    this.contentIntent = contentIntent;
  }

  /**
   * Must read in exactly the order writeToParcel writes. Swapping two reads of the same type, such
   * as tag and key, would silently mix up their values rather than fail.
   */
  NotificationParcelable(Parcel in) {
    id = in.readInt();
    packageName = in.readString();
    tag = in.readString();
    notificationId = in.readInt();
    key = in.readString();
    title = in.readString();
    groupTitle = in.readString();
    flags = in.readInt();
    contentIntent = PendingIntent.readPendingIntentOrNullFromParcel(in);
  }

  /**
   * StatusBarNotification needs API 18, which the TargetApi on the class marks.
   */
  public static NotificationParcelable create(Context context, StatusBarNotification sbn) {
    Notification notification = sbn.getNotification();
    String packageName = sbn.getPackageName();

    String groupTitle = packageName;
    PackageManager pm = context.getPackageManager();
    try {
      // For an app labelled "Mail", groupTitle becomes "Mail". A package that cannot be found
      // throws NameNotFoundException, and the package name set above stays as the title.
      groupTitle = pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString();
    } catch (PackageManager.NameNotFoundException e) {
      // The package name stands in for the label.
    }

    CharSequence title = null;
    // EXTRA_TITLE is read from the notification extras only from KitKat on; before that, title
    // stays null.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      title = notification.extras.getCharSequence(Notification.EXTRA_TITLE);
    }
    // getKey exists only from Lollipop; before that, key stays null, and tag plus notificationId
    // are what remain for cancelling.
    String key = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? sbn.getKey() : null;

    // A null or empty title falls back to groupTitle. For example, a notification with no
    // EXTRA_TITLE from an app labelled "Mail" gets the title "Mail".
    return new NotificationParcelable(QykNotificationService.notificationKey(sbn), packageName,
        sbn.getTag(), sbn.getId(), key, TextUtils.isEmpty(title) ? groupTitle : title.toString(),
        groupTitle, notification.flags, notification.contentIntent);
  }

  @Override public int describeContents() {
    // 0 declares that the parcel holds no file descriptors.
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(id);
    dest.writeString(packageName);
    dest.writeString(tag);
    dest.writeInt(notificationId);
    dest.writeString(key);
    dest.writeString(title);
    dest.writeString(groupTitle);
    // this.flags is needed here because the parameter named flags, which holds Parcelable write
    // flags, shadows the field.
    dest.writeInt(this.flags);
    // Accepts a null contentIntent and is paired with readPendingIntentOrNullFromParcel in the
    // Parcel constructor.
    PendingIntent.writePendingIntentOrNullToParcel(contentIntent, dest);
  }
}
