/*
 * Forwards the event name and the alternating key-value varargs unchanged to VpDZ.pR.
 */
package com.qq.e.comm.cfg.scda;

/** Readable name of {@link VpDZ}: trackEvent(name, key, value, ...) is VpDZ.pR. */
public class Analytics {

    public static void trackEvent(String eventName, Object... keyValues) {
        VpDZ.pR(eventName, keyValues);
    }
}
