/*
 * Immutable event carrying one final success flag, set in the constructor.
 */
package com.qq.e.comm.cfg.scda;

/** Bus event: the red-bag flow ended; xs() tells whether it succeeded. RedBagDialog closes on it. */
public class xKI {
    private final boolean success;

    public xKI(boolean success) {
        this.success = success;
    }

    public boolean xs() {
        return success;
    }
}
