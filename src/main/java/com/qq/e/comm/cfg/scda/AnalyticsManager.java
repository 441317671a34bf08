/*
 * A singleton that passes a page key and its property array unchanged to grRR.Us().pR and keeps no
 * state.
 */
package com.qq.e.comm.cfg.scda;

/** Readable name of the page tracker {@link grRR}: getInstance().trackEvent(key, props) is grRR.Us().pR. */
public class AnalyticsManager {
    private static final AnalyticsManager INSTANCE = new AnalyticsManager();

    public static AnalyticsManager getInstance() {
        return INSTANCE;
    }

    public void trackEvent(String key, String[] props) {
        grRR.Us().pR(key, props);
    }
}
