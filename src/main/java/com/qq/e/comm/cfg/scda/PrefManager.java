/*
 * Wraps xyb.pR() behind a single shared instance, forwarding boolean reads with a default and
 * boolean writes; it adds no caching or state.
 */
package com.qq.e.comm.cfg.scda;

/**
 * Readable name of the key/value flag store xyb.
 */
public class PrefManager {
    private static final PrefManager INSTANCE = new PrefManager();

    public static PrefManager getInstance() {
        return INSTANCE;
    }

    public boolean getBoolean(String key, boolean def) {
        return xyb.pR().xs(key, def);
    }

    public void putBoolean(String key, boolean value) {
        xyb.pR().pR(key, value);
    }
}
