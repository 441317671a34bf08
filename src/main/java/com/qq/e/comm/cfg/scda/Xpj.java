/*
 * Contract for one stored string, read with xs() and replaced with xs(String).
 */
package com.qq.e.comm.cfg.scda;

/**
 * A stored text value of the walk tab (the day it last reset its counters): xs() reads it,
 * xs(String) writes it.
 */
public interface Xpj {

    String xs();

    void xs(String value);
}
