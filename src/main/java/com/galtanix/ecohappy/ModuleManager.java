/*
 * Singleton whose init sets NetworkChangeReceiver.NETWORK_IS_AVAILABLE once, from the active
 * network at that moment.
 */
package com.galtanix.ecohappy;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.components.NetworkChangeReceiver;

/**
 * Starts the app-wide state that screens read before any of them has run: the network
 * flag that presenters check when a request fails, taken from the current connectivity.
 */
public final class ModuleManager {

    private static final ModuleManager INSTANCE = new ModuleManager();

    private ModuleManager() {
    }

    public static ModuleManager getInstance() {
        return INSTANCE;
    }

    public void init() {
        ConnectivityManager cm = (ConnectivityManager) MyApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a connectivity service, the flag keeps its previous value.
        if (cm != null) {
            NetworkInfo info = cm.getActiveNetworkInfo();
            // No active network gives false.
            NetworkChangeReceiver.NETWORK_IS_AVAILABLE = info != null && info.isAvailable();
        }
    }
}
