/*
 * Immutable event: both values are fixed in the constructor and read through xs and getType.
 */
package com.qq.e.comm.cfg.scda;

/**
 * Bus event posted by the red-bag dialog when a walk-tab red bag (types 1..5) was opened:
 * xs() is true when the dialog only closed without a claim, getType() is the red bag's type.
 */
public class Mdd {

    private final boolean closedOnly;
    private final int type;

    public Mdd(boolean closedOnly, int type) {
        this.closedOnly = closedOnly;
        this.type = type;
    }

    public boolean xs() {
        return closedOnly;
    }

    public int getType() {
        return type;
    }
}
