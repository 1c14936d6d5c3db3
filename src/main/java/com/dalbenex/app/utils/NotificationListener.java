/*
 * Callbacks that take a list position, which NotificationsController reports as -1 when it has
 * none.
 */
package com.dalbenex.app.utils;

public interface NotificationListener {

    public void onItemChanged(int pos);

    public void onItemRemoved(int pos);
}
