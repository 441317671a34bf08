/*
 * Answers a message-login request with the device id that UmengUtils keeps. The answer is
 * synchronous and comes on the caller's thread.
 */
package com.qq.e.comm.cfg.core;

import android.content.Context;

import com.zentetec.sdk.UmengUtils;

/**
 * The message (one-tap) login: requestLogin answers the device code of this install, as the
 * service does once the user agreed; the code is the device id the statistics SDK keeps.
 */
public class MessageLoginSdk {

    public static void requestLogin(Context context, String token, String channel, int type,
                                    LoginResultCallback callback) {
        // A null callback makes the whole call a no-op; otherwise the callback fires before
        // requestLogin returns.
        if (callback != null) {
            callback.onResult(UmengUtils.getDeviceId());
        }
    }
}
