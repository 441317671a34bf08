/*
 * Builds the settings intent that fits the running Android version and starts it. Any failure is
 * swallowed, so a missing page never crashes the caller.
 */
package com.qq.e.comm.cfg.scda;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/** pR(activity): opens the system page of this app's notification settings (app details as fallback). */
public class kgV {
    public static void pR(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent;
        // The per-app notification page and its package extra exist from Android 8.0 (API 26) on.
        // Older systems get the app details page through a package: uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null));
        }
        // The new-task flag is added on both paths before the single start call.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (Throwable e) {
            // no settings page on this device
        }
    }
}
