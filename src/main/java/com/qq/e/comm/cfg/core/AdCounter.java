/*
 * Reads and writes the device code under the "device_code" key of the store that QGd.store()
 * returns. The getter gives null until a code is saved, and apply() commits the write
 * asynchronously.
 */
package com.qq.e.comm.cfg.core;

import com.qq.e.comm.cfg.scda.QGd;

/**
 * The device code the login sends, kept once known (SharedPreferences).
 */
public class AdCounter {
    public static String getSavedDeviceCode() {
        return QGd.store().getString("device_code", null);
    }

    public static void saveDeviceCode(String code) {
        QGd.store().edit().putString("device_code", code).apply();
    }
}
