/*
 * Process-wide singleton that forwards each recorded impression unchanged to the AdReporter
 * singleton: the unit id, the eCPM and the bidding flag.
 */
package com.qq.e.comm.cfg.scda;

/**
 * Other name of {@link AdReporter}: record = reportImpression.
 */
public class EcpmTracker {
    private static final EcpmTracker INSTANCE = new EcpmTracker();

    public static EcpmTracker getInstance() {
        return INSTANCE;
    }

    public void record(String unitId, double ecpm, int bidding) {
        AdReporter.getInstance().reportImpression(unitId, ecpm, bidding);
    }
}
