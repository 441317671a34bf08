/*
 * Static forwarders for analytics. Events go to VpDZ.pR with their alternating key and value
 * arguments.
 */
package com.qq.e.comm.cfg.core;

import android.util.Log;

import com.qq.e.comm.cfg.scda.VpDZ;

/**
 * Readable name of {@link VpDZ}: logEvent(name, key, value, ...) is VpDZ.pR; logProperty(key, value)
 * sets a user property, written to Logcat under the same tag.
 */
public class Analytics {

    public static void logEvent(String eventName, Object... keyValues) {
        VpDZ.pR(eventName, keyValues);
    }

    public static void logProperty(String key, String value) {
        // The only effect in this code is this info line; for example, key "vip" and value "1" log
        // userProperty{vip=1}.
        Log.i("VpDZ", "userProperty{" + key + "=" + value + "}");
    }
}
