/*
 * One shared instance reads and writes long values under caller-given keys in QGd.sp(). Writes use
 * apply, so they reach disk asynchronously while later reads in the process already see them.
 */
package com.qq.e.comm.cfg.scda;

/**
 * Time stamps by key (pR() instance) in SharedPreferences, e.g. "sp_last_win_time".
 */
public class Qtk {
    private static final Qtk INSTANCE = new Qtk();

    public static Qtk pR() {
        return INSTANCE;
    }

    public long xs(String key, long def) {
        return QGd.sp().getLong(key, def);
    }

    public void pR(String key, long time) {
        QGd.sp().edit().putLong(key, time).apply();
    }
}
