/*
 * Looks up the active network through ConnectivityManager, using the context kept by
 * AppContextHolder.
 */
package com.qq.e.comm.cfg.scda;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Whether the device is online (ads are only requested then).
 */
public class NetworkUtil {

    public static boolean isConnected() {
        Context context = AppContextHolder.getContext();
        // When there is no context yet, or no connectivity service, the device counts as offline
        // instead of throwing.
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
