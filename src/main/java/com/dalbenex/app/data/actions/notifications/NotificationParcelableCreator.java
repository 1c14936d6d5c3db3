/*
 * Parcelable.Creator that rebuilds NotificationParcelable objects through their Parcel constructor
 * and sizes typed arrays. Both overrides delegate to the public helpers.
 */
package com.dalbenex.app.data.actions.notifications;

import android.os.Parcel;
import android.os.Parcelable;

final class NotificationParcelableCreator implements Parcelable.Creator<NotificationParcelable> {
  public NotificationParcelable parseParcel(Parcel in) {
    return new NotificationParcelable(in);
  }

  @Override public NotificationParcelable createFromParcel(Parcel in) {
    return parseParcel(in);
  }

  public NotificationParcelable[] createArray(int size) {
    return new NotificationParcelable[size];
  }

  @Override public NotificationParcelable[] newArray(int size) {
    return createArray(size);
  }
}
