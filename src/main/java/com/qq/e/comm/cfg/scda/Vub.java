/*
 * Holds the style number of one scratch-card cell, which xs() returns unchanged.
 */
package com.qq.e.comm.cfg.scda;

/** One cell of a scratch card: the style (picture) it shows. */
public class Vub {
    public int style;

    public Vub(int style) {
        this.style = style;
    }

    public int xs() {
        return style;
    }
}
