/*
 * Looks the channel up in the app's own manifest meta-data and returns "" on any miss.
 */
package com.galtanix.ecohappy;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Reads the distribution channel from the manifest's application meta-data "CHANNEL".
 */
public final class ChannelUtils {

    private ChannelUtils() {
    }

    /**
     * Returns the channel, or "" when the manifest names none.
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object channel = info.metaData.get("CHANNEL");
                if (channel != null) {
                    // A purely numeric meta-data value is stored as a number, so String.valueOf
                    // turns it back into text, for example 1001 into "1001".
                    return String.valueOf(channel);
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // Reached when there is no meta-data, no CHANNEL key, or the package is not found.
        return "";
    }
}
