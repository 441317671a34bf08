/*
 * Both fields are final and set once in the constructor: source is a long, and coins is the
 * credited amount as an int.
 */
package com.qq.e.comm.cfg.scda;

/**
 * Bus event: the user's coins changed. Posted after a reward is credited, with the reward's
 * source type and the amount; the coin displays re-read their totals from zIw.
 */
public class tLB {
    public final long source;
    public final int coins;

    public tLB(long source, int coins) {
        this.source = source;
        this.coins = coins;
    }
}
