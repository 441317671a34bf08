/*
 * Static check of the app-wide notification permission through NotificationManagerCompat.
 */
package com.qq.e.comm.cfg.scda;

import android.app.Activity;
import android.support.v4.app.NotificationManagerCompat;

/** Whether the user lets the app post notifications. */
public class NotificationUtils {

    public static boolean areNotificationsEnabled(Activity activity) {
        // A null activity gives false before NotificationManagerCompat is called.
        return activity != null && NotificationManagerCompat.from(activity).areNotificationsEnabled();
    }
}
