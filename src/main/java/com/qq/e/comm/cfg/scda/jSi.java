/*
 * Immutable: the cell text is fixed when the cell is built and never changes.
 */
package com.qq.e.comm.cfg.scda;

/**
 * One cell of the debris lottery wheel (LotteryView): the text shown in it (xs()).
 */
public class jSi {

    private final String name;

    public jSi(String name) {
        this.name = name;
    }

    public String xs() {
        return name;
    }
}
