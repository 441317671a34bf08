/*
 * Each ad scene gets its own preference keys, made by appending the scene name to a fixed prefix,
 * so scenes never share a record.
 */
package com.qq.e.comm.cfg.scda;

/**
 * When each ad scene last showed an ad (SharedPreferences), for the minimum interval between two.
 */
public class IntervalRecorder {
    /**
     * A scene never recorded returns 0.
     */
    public static long getLastTime(String scene) {
        return QGd.sp().getLong("ad_last_show_" + scene, 0L);
    }

    public static void record(String scene, long time, long interval) {
        QGd.sp().edit().putLong("ad_last_show_" + scene, time).putLong("ad_interval_" + scene, interval).apply();
    }
}
