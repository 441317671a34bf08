/*
 * Broadcast receiver that re-reads the active network on each delivery and keeps the result in the
 * static NETWORK_IS_AVAILABLE flag. It shows NETWORK_TIPS as a short toast whenever there is no
 * active network or it is not available.
 */
package com.components;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.qq.e.comm.cfg.scda.eUq;

/**
 * 是否有网络可用状态，主要检查 网络连接
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    /**
     * Static and mutable, so every reader sees the last received state; it stays true until the
     * first broadcast arrives.
     */
    public static boolean NETWORK_IS_AVAILABLE = true;
    public static final String NETWORK_TIPS = "当前无网络连接，请检查网络设置";

    @Override
    public void onReceive(Context context, Intent intent) {
        VdsAgent.onBroadcastReceiver(this, context, intent);
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info != null && info.isAvailable()) {
            NETWORK_IS_AVAILABLE = true;
        } else {
            eUq.xs(NETWORK_TIPS, Toast.LENGTH_SHORT);
            NETWORK_IS_AVAILABLE = false;
        }
    }

}
