/*
 * Sends one "ad_impression" event per call through VpDZ.pR, with unit id, eCPM and bidding as
 * alternating key-value pairs.
 */
package com.qq.e.comm.cfg.scda;

/**
 * Reports each ad impression (unit or placement id, eCPM, bidding type) to analytics. EcpmTracker
 * is another name of it.
 */
public class AdReporter {
    private static final AdReporter INSTANCE = new AdReporter();

    public static AdReporter getInstance() {
        return INSTANCE;
    }

    public void reportImpression(String unitId, double ecpm, int bidding) {
        VpDZ.pR("ad_impression", "unit", unitId, "ecpm", ecpm, "bidding", bidding);
    }
}
