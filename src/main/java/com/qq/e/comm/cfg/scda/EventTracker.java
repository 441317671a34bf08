/*
 * Two static entry points to VpDZ.pR: track passes exactly one key and value, while trackEvent
 * passes any number of arguments.
 */
package com.qq.e.comm.cfg.scda;

/** Readable name of {@link VpDZ}: track and trackEvent(name, key, value, ...) are VpDZ.pR. */
public class EventTracker {

    public static void track(String eventName, String key, String value) {
        VpDZ.pR(eventName, key, value);
    }

    public static void trackEvent(String eventName, Object... keyValues) {
        VpDZ.pR(eventName, keyValues);
    }
}
