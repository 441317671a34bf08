/*
 * report passes the event name and values straight to VpDZ.xs, unchanged and unchecked.
 */
package com.galtanix.ecohappy;

import com.qq.e.comm.cfg.scda.VpDZ;

/**
 * Readable name of the analytics reporter VpDZ.
 */
public final class StatisticsReporter {

    private StatisticsReporter() {
    }

    public static void report(String eventName, String[] values) {
        VpDZ.xs(eventName, values);
    }
}
