/*
 * Forwards page tracking to grRR.Us().pR through a single eagerly created instance that holds no
 * state of its own.
 */
package com.qq.e.comm.cfg.scda;

/** Readable name of the page tracker {@link grRR}: getInstance().trackPage(key, props) is grRR.Us().pR. */
public class PageTracker {
    private static final PageTracker INSTANCE = new PageTracker();

    public static PageTracker getInstance() {
        return INSTANCE;
    }

    public void trackPage(String key, String[] props) {
        grRR.Us().pR(key, props);
    }
}
