/*
 * Wraps one or more notifications as a single launchable action. For a single notification,
 * execute fires its content intent; for a group, it launches the owning app instead. In both cases
 * it posts a DismissNotificationEvent for each auto-cancel entry and then posts
 * ActionCompletedEvent. addNotification grows the group, and setting reset makes the next addition
 * start a fresh group.
 */
package com.dalbenex.app.data.actions.notifications;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import com.dalbenex.app.data.actions.BaseAction;
import com.dalbenex.app.events.ActionCompletedEvent;
import com.dalbenex.app.events.DismissNotificationEvent;
import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class NotificationAction extends BaseAction {
  /**
   * When true, the next addNotification discards the current entries before adding, and the flag
   * is cleared again.
   */
  public boolean reset;

  /**
   * Holds at least one entry, because the constructor adds one and addNotification adds right
   * after any clear. So get(0) in getName always has an element.
   */
  private final List<NotificationParcelable> parcelables = new ArrayList<NotificationParcelable>();

  public NotificationAction(NotificationParcelable parcelable) {
    super(parcelable.id, 0, parcelable.title, -1, null, parcelable.packageName);
    parcelables.add(parcelable);
    reset = false;
  }

  @Override public void execute(Context context, Bus bus) {
    if (parcelables.size() == 1) {
      try {
        NotificationParcelable parcelable = parcelables.get(0);
        // If the PendingIntent was cancelled, send throws, the dismiss event is skipped, and the
        // catch below opens the app instead.
        parcelable.contentIntent.send();
        if ((parcelable.flags & Notification.FLAG_AUTO_CANCEL) != 0) {
          bus.post(new DismissNotificationEvent(parcelable));
        }
      } catch (PendingIntent.CanceledException e) {
        Timber.d("Notification already opened, launching activity.");
        launchApp(context);
      }
    } else {
      // For a group, no content intent is sent. Each auto-cancel entry is dismissed, and the app
      // is launched once.
      for (NotificationParcelable parcelable : parcelables) {
        if ((parcelable.flags & Notification.FLAG_AUTO_CANCEL) != 0) {
          bus.post(new DismissNotificationEvent(parcelable));
        }
      }
      launchApp(context);
    }
    bus.post(new ActionCompletedEvent());
  }

  public void addNotification(NotificationParcelable parcelable) {
    if (reset) {
      parcelables.clear();
      reset = false;
    }

    parcelables.add(parcelable);
  }

  @Override public String getName() {
    return parcelables.size() == 1 ? parcelables.get(0).title : parcelables.get(0).groupTitle;
  }

  public int count() {
    return parcelables.size();
  }

  private void launchApp(Context context) {
    PackageManager pm = context.getPackageManager();

    Intent intent = null;
    try {
      intent = pm.getLaunchIntentForPackage(packageName);
      // A missing launch intent is turned into the same exception, so one catch prints it and
      // returns without starting anything.
      if (intent == null) {
        throw new PackageManager.NameNotFoundException();
      }
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
      return;
    }

    intent.addCategory(Intent.CATEGORY_LAUNCHER);
    // NEW_TASK lets the activity start from a non-activity context. setFlags replaces any flags
    // the returned intent already carried.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }
}
