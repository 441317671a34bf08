/*
 * One integer counter in QGd.store(), read, incremented or set to zero through a single shared
 * instance.
 */
package com.qq.e.comm.cfg.scda;

/**
 * Counts successful withdrawals for the "Withdrawtimes" report: RA() adds one, uA() reads the
 * count, iL() starts it over. Kept in the shared app-state preferences.
 */
public class LVxM {
    private static final String KEY = "withdraw_success_count";
    private static final LVxM INSTANCE = new LVxM();

    public static LVxM sI() {
        return INSTANCE;
    }

    public void RA() {
        // Reads the current count (0 if absent) and writes it plus one; apply saves
        // asynchronously.
        QGd.store().edit().putInt(KEY, uA() + 1).apply();
    }

    public int uA() {
        return QGd.store().getInt(KEY, 0);
    }

    public void iL() {
        QGd.store().edit().putInt(KEY, 0).apply();
    }
}
