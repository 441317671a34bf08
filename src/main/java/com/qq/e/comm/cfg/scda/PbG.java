/*
 * Immutable event object carrying one int fixed at construction; receivers read it with getType().
 */
package com.qq.e.comm.cfg.scda;

/**
 * Bus event asking MainActivity to switch its tab: getType() is the tab (1 idiom, 3 answer,
 * 4 turntable, ...).
 */
public class PbG {

    private final int type;

    public PbG(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
