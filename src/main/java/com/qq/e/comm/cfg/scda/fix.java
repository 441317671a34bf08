package com.qq.e.comm.cfg.scda;

/**
 * The coin total shown in the coin detail, as the server last reported it (RA() instance).
 */
public class fix {
    private static final fix INSTANCE = new fix();
    private static final String KEY = "coin_detail_total";

    public static fix RA() {
        return INSTANCE;
    }

    public void pR(int coins) {
        QGd.sp().edit().putInt(KEY, coins).apply();
    }
}
