/*
 * Static facade that forwards an event name and the key and value arguments after it to VpDZ.pR.
 */
package com.qq.e.comm.cfg.scda;

/** Readable name of {@link VpDZ}: report(name, key, value, ...) is VpDZ.pR. */
public class EventReporter {

    public static void report(String eventName, Object... keyValues) {
        VpDZ.pR(eventName, keyValues);
    }
}
