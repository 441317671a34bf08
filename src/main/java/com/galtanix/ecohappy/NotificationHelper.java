/*
 * init stores the given drawable in the static field ZDf.pR, then registers one notification
 * channel with id CHANNEL_ID, the given name and default importance.
 */
package com.galtanix.ecohappy;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.qq.e.comm.cfg.scda.ZDf;

/**
 * Sets up the app's notification channel, named after the app, and hands the app's logo to ZDf
 * (RewardToast shows it). The icon is the one notifications would carry; none is posted here.
 */
public final class NotificationHelper {

    /**
     * From Android 8.0, a notification posted under an id with no registered channel is not shown,
     * so notifications must use this id.
     */
    public static final String CHANNEL_ID = "default";

    private NotificationHelper() {
    }

    public static void init(Context context, String name, Drawable backgroundDrawable, int icon) {
        ZDf.pR = backgroundDrawable;
        // Channels exist only from API 26. Earlier versions skip this block, and registering an id
        // that already exists just updates its name, so calling init again is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.createNotificationChannel(
                        new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
    }
}
