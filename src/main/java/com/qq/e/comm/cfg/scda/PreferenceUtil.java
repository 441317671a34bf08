/*
 * Static read helpers over QGd's SharedPreferences; most reads share keys and defaults with QGd's
 * own setters, so both classes see the same values.
 */
package com.qq.e.comm.cfg.scda;

/**
 * Readable view of the app state in QGd's SharedPreferences: shaking allowed (QGd.CU(boolean)),
 * envelopes opened today per time slot (counted by Xnd), plain flags, and the step diary's dates.
 */
public class PreferenceUtil {
    public static boolean isShakeAvailable() {
        // Same key and default as QGd.CU(boolean) and QGd.pP(), so an unset flag means shaking is
        // allowed.
        return QGd.sp().getBoolean("shake_available", true);
    }

    public static int getShakeCountMorning() {
        // Goes through QGd.dayInt, so a count written on an earlier day reads as 0 today.
        return QGd.dayInt("shake_count_0");
    }

    public static int getShakeCountAfternoon() {
        return QGd.dayInt("shake_count_1");
    }

    public static int getShakeCountEvening() {
        return QGd.dayInt("shake_count_2");
    }

    public static boolean getBoolean(String key) {
        return QGd.sp().getBoolean(key, false);
    }

    /** Last step-diary sync; now when none was recorded. */
    public static Long getLastSyncTime() {
        return QGd.sp().getLong("last_sync_time", System.currentTimeMillis());
    }

    public static void setInitDate(long date) {
        QGd.sp().edit().putLong("step_init_date", date).apply();
    }
}
