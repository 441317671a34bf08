/*
 * Mutable holder with public index and label fields; the two xs overloads are setters chosen by
 * argument type.
 */
package com.qq.e.comm.cfg.scda;

/**
 * One packet of the red-packet rain (RedPackRainActivity): xs(int) its index in the rain, xs(String)
 * its label.
 */
public class XMh {
    public int index;
    public String label;

    public void xs(int index) {
        this.index = index;
    }

    public void xs(String label) {
        this.label = label;
    }
}
