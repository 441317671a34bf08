/*
 * Constant holder for the splash ad placement name.
 */
package com.qq.e.comm.cfg.scda;

/**
 * Ad placement names: xs the splash ad's (adTag and statistics name).
 */
public class bfqF {
    public static final String xs = "splash";
}
