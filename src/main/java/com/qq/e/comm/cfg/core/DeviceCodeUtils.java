/*
 * Turns a device id into the code that login requests send.
 */
package com.qq.e.comm.cfg.core;

import android.content.Context;

/**
 * The device code the login and logout requests carry: the device id as given (empty when there
 * is none); the server keys its users by it.
 */
public class DeviceCodeUtils {

    public static String encode(Context context, String deviceId) {
        // Null becomes the empty string, so the request never carries null; any other id is
        // returned unchanged.
        return deviceId == null ? "" : deviceId;
    }
}
