/*
 * Asks the system ConnectivityManager, reached through IXaG's context, whether the active network
 * is connected.
 */
package com.qq.e.comm.cfg.scda;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state: pR() is whether a network is connected.
 */
public class acj {

    public static boolean pR() {
        ConnectivityManager cm = (ConnectivityManager) IXaG.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // With no active network the NetworkInfo is null, which counts as not connected.
        return info != null && info.isConnected();
    }
}
