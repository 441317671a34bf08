/*
 * Static reads of the power-saving settings from the preferences QGd.sp() gives. When a setting is
 * unset, the mode reads 0, the brightness -1 and the times null.
 */
package com.qq.e.comm.cfg.scda;

/**
 * The timed power-saving mode's settings, in SharedPreferences: pR() the mode, RA() the
 * brightness, kE()/iL() the start and end times as "HH:mm" (null: the receiver's 23:00 and 06:00).
 */
public class zkA {
    public static int pR() {
        return QGd.sp().getInt("power_mode", 0);
    }

    public static int RA() {
        return QGd.sp().getInt("power_brightness", -1);
    }

    public static String kE() {
        return QGd.sp().getString("power_start", null);
    }

    public static String iL() {
        return QGd.sp().getString("power_end", null);
    }
}
