/*
 * An immutable event carrying one boolean fixed at construction, which xs() returns.
 */
package com.qq.e.comm.cfg.scda;

/**
 * Bus event read by WalkAroundFragment: whether the day's weight has been edited (xs()).
 */
public class BIO {

    private final boolean edited;

    public BIO(boolean edited) {
        this.edited = edited;
    }

    public boolean xs() {
        return edited;
    }
}
