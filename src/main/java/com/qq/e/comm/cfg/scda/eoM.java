package com.qq.e.comm.cfg.scda;

import android.content.SharedPreferences;

/**
 * Settings and state of the charging assistant's reminders, in SharedPreferences.
 * Targets: minutes of charging (vx(int) sets; RA(int def), No() read), kilometres away from the
 * charging place (iL(int); xs(int def), dr()), battery percent (kE(int); pR(int def), Vf()).
 * "Already reminded" flags, cleared when a target changes: time RA(boolean)/Hr(), distance
 * xs(boolean)/Us(), battery pR(boolean)/GW().
 * Charging: start time xs(long)/RA(), start of the time reminder pR(long)/iL(), battery level at
 * the start RA(long)/kE().
 * Places: the current location RA(double) lat, iL(double) lng / vx(), uA(); the place charging
 * started xs(double) lat, pR(double) lng / xs(), pR().
 * Also the location-permission prompt (iL(boolean)/QW(), pZ() counts an automatic prompt), the first
 * open (sI()) and the charging-animation video path (xs(String)/vo()).
 */
public class eoM {
    private static SharedPreferences sp() {
        return QGd.sp();
    }

    private static void putInt(String k, int v) {
        sp().edit().putInt(k, v).apply();
    }

    private static void putLong(String k, long v) {
        sp().edit().putLong(k, v).apply();
    }

    private static void putBool(String k, boolean v) {
        sp().edit().putBoolean(k, v).apply();
    }

    private static void putDouble(String k, double v) {
        sp().edit().putLong(k, Double.doubleToRawLongBits(v)).apply();
    }

    private static double getDouble(String k) {
        return Double.longBitsToDouble(sp().getLong(k, Double.doubleToRawLongBits(0.0)));
    }

    // ---- targets ----

    public static void vx(int minutes) {
        putInt("charge_target_minutes", minutes);
    }

    public static int RA(int def) {
        return sp().getInt("charge_target_minutes", def);
    }

    public static int No() {
        return RA(120);
    }

    public static void iL(int km) {
        putInt("charge_target_km", km);
    }

    public static int xs(int def) {
        return sp().getInt("charge_target_km", def);
    }

    public static int dr() {
        return xs(2);
    }

    public static void kE(int percent) {
        putInt("charge_target_percent", percent);
    }

    public static int pR(int def) {
        return sp().getInt("charge_target_percent", def);
    }

    public static int Vf() {
        return pR(50);
    }

    // ---- "already reminded" flags ----

    public static void RA(boolean done) {
        putBool("charge_time_reminded", done);
    }

    public static boolean Hr() {
        return sp().getBoolean("charge_time_reminded", false);
    }

    public static void xs(boolean done) {
        putBool("charge_distance_reminded", done);
    }

    public static boolean Us() {
        return sp().getBoolean("charge_distance_reminded", false);
    }

    public static void pR(boolean done) {
        putBool("charge_percent_reminded", done);
    }

    public static boolean GW() {
        return sp().getBoolean("charge_percent_reminded", false);
    }

    // ---- charging ----

    public static void xs(long time) {
        putLong("charge_start_time", time);
    }

    public static long RA() {
        return sp().getLong("charge_start_time", 0L);
    }

    public static void pR(long time) {
        putLong("charge_timer_start", time);
    }

    public static long iL() {
        return sp().getLong("charge_timer_start", 0L);
    }

    public static void RA(long level) {
        putLong("charge_start_level", level);
    }

    public static long kE() {
        return sp().getLong("charge_start_level", 0L);
    }

    // ---- places ----

    public static void RA(double latitude) {
        putDouble("loc_lat", latitude);
    }

    public static void iL(double longitude) {
        putDouble("loc_lng", longitude);
    }

    public static double vx() {
        return getDouble("loc_lat");
    }

    public static double uA() {
        return getDouble("loc_lng");
    }

    public static void xs(double latitude) {
        putDouble("charge_place_lat", latitude);
    }

    public static void pR(double longitude) {
        putDouble("charge_place_lng", longitude);
    }

    public static double pR() {
        return getDouble("charge_place_lng");
    }

    public static double xs() {
        return getDouble("charge_place_lat");
    }

    // ---- prompts, first open, video ----

    /** The location-permission prompt may be shown (cleared after a manual prompt). */
    public static void iL(boolean show) {
        putBool("loc_prompt", show);
    }

    public static boolean QW() {
        return sp().getBoolean("loc_prompt", true);
    }

    /** Counts this automatic location-permission prompt and returns the count so far, this one included. */
    public static int pZ() {
        int count = sp().getInt("loc_prompt_auto", 0) + 1;
        putInt("loc_prompt_auto", count);
        return count;
    }

    /** True on the first open of the charging face only. */
    public static boolean sI() {
        if (sp().getBoolean("charge_opened", false)) {
            return false;
        }
        putBool("charge_opened", true);
        return true;
    }

    /** Video shown as the charging animation. */
    public static void xs(String path) {
        sp().edit().putString("charge_video_path", path).apply();
    }

    public static String vo() {
        return sp().getString("charge_video_path", null);
    }
}
