/*
 * Plain record of one coin change, filled by the three-argument constructor or through its public
 * fields; the empty constructor leaves time and reason null and coins 0, and the getters return
 * the fields unchanged.
 */
package com.qq.e.comm.cfg.scda;

/**
 * One local coin record (see PKA): when (xs(), "yyyy-MM-dd HH:mm:ss"), how many coins (pR(),
 * negative for a withdrawal) and why (iL()).
 */
public class QrJ {
    public String time;
    public int coins;
    public String reason;

    public QrJ() {
    }

    public QrJ(String time, int coins, String reason) {
        this.time = time;
        this.coins = coins;
        this.reason = reason;
    }

    public String xs() {
        return time;
    }

    public int pR() {
        return coins;
    }

    public String iL() {
        return reason;
    }
}
