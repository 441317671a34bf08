/*
 * Divides by 10000 and prints at most two decimals, dropping trailing zeros: 5000 gives "0.5" and
 * 20000 gives "2".
 */
package com.qq.e.comm.cfg.scda;

import java.text.DecimalFormat;

/** Coins and amounts in 1/10000 yuan as yuan text: pR(coins) e.g. 12345 -> "1.23", xs(amount) the same. */
public class kiG {

    public static String pR(int coins) {
        return new DecimalFormat("0.##").format(coins / 10000f);
    }

    public static String xs(int amount) {
        return pR(amount);
    }
}
