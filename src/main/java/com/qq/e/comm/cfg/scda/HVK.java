/*
 * Singleton boolean flag that is false until first set; it lives only in memory, so it is false
 * again after the process restarts.
 */
package com.qq.e.comm.cfg.scda;

/**
 * Whether the walk page may go on to its calendar-permission step (rlqx) (pR() instance, memory
 * only): cleared while a red bag or ad is on screen, set again when it closes (before wBv).
 */
public class HVK {
    private static final HVK INSTANCE = new HVK();
    private boolean allowed;

    public static HVK pR() {
        return INSTANCE;
    }

    public void xs(boolean allowed) {
        this.allowed = allowed;
    }

    public boolean xs() {
        return allowed;
    }
}
