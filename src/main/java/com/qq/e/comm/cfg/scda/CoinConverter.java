/*
 * Converts coins to yuan at 10000 coins per yuan: toYuan divides, so 2500 coins give 0.25, while
 * toMoney leaves the text form to kiG.pR.
 */
package com.qq.e.comm.cfg.scda;

/** Readable twin of kiG: coins (1/10000 yuan) as yuan. */
public class CoinConverter {

    public static String toMoney(int coins) {
        return kiG.pR(coins);
    }

    public static double convert(int coins) {
        return toYuan(coins);
    }

    public static double toYuan(int coins) {
        return coins / 10000d;
    }
}
