/*
 * Reads and writes the risk level in QGd's SharedPreferences through one shared instance. Reads go
 * to the preferences on every call, so a level written by mark shows up on the next read.
 */
package com.qq.e.comm.cfg.scda;

/**
 * The device's risk level as the server marks it (Vf() instance), in SharedPreferences:
 * vx() the level (0 high risk, 1 limited, -1 none known), Hr() the level is waived. Withdrawals
 * are frozen at levels 0 and 1 unless waived. RiskControl writes it.
 */
public class tTlg {
    private static final tTlg INSTANCE = new tTlg();
    static final String KEY_LEVEL = "risk_level";
    static final String KEY_SOURCE = "risk_source";
    static final String KEY_WAIVED = "risk_waived";

    public static tTlg Vf() {
        return INSTANCE;
    }

    public int vx() {
        // Returns -1 when no level has been written yet.
        return QGd.sp().getInt(KEY_LEVEL, -1);
    }

    public boolean Hr() {
        return QGd.sp().getBoolean(KEY_WAIVED, false);
    }

    void mark(int level, String source, boolean waived) {
        // All three keys go in one edit, so they are applied together.
        QGd.sp().edit().putInt(KEY_LEVEL, level).putString(KEY_SOURCE, source).putBoolean(KEY_WAIVED, waived).apply();
    }
}
