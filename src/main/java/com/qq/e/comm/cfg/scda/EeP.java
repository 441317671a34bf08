/*
 * Immutable event that pairs a strategy key with one cDJ.xs entry; both are set once in the
 * constructor and returned as given.
 */
package com.qq.e.comm.cfg.scda;

/**
 * Bus event: one strategy entry (xs()) arrived for the strategy key pR().
 */
public class EeP {

    private final String key;
    private final cDJ.xs entry;

    public EeP(String key, cDJ.xs entry) {
        this.key = key;
        this.entry = entry;
    }

    public cDJ.xs xs() {
        return entry;
    }

    public String pR() {
        return key;
    }
}
