/*
 * Keeps the first and previous step times of the process in one shared instance, and the first
 * call seeds both, so it reports 0 and 0.
 */
package com.qq.e.comm.cfg.scda;

import android.os.SystemClock;
import android.util.Log;

/**
 * Launch-step tracker, one instance (Hr()). xs(code) marks that the app reached a numbered step of
 * its start and reward flows (the callers use 5 loading done, 10 splash ad started, 20 wallpaper
 * chooser shown, 22/23 wallpaper chooser back / wallpaper set, 50 main screen without the new-user
 * flow, 80-83 reward and withdrawal results). Each step is reported with the time since the
 * previous one and since the first, written to Logcat under the tag "VpDZ".
 */
public class SMfB {

    private static final SMfB INSTANCE = new SMfB();

    private long firstAt = -1;
    private long lastAt = -1;

    public static SMfB Hr() {
        return INSTANCE;
    }

    public void xs(int code) {
        // elapsedRealtime is monotonic, so changes to the wall clock do not skew the gaps.
        long now = SystemClock.elapsedRealtime();
        long sinceLast;
        long sinceFirst;
        synchronized (this) {
            if (firstAt < 0) {
                firstAt = now;
                lastAt = now;
            }
            // Example: steps at 1000, 1250 and 1600 ms give sinceLast 0, 250 and 350 and
            // sinceFirst 0, 250 and 600.
            sinceLast = now - lastAt;
            sinceFirst = now - firstAt;
            lastAt = now;
        }
        // Logged outside the lock, using the values captured inside it.
        Log.i(VpDZ.TAG, VpDZ.format("launchStep", new Object[]{"code", code, "sinceLast", sinceLast, "sinceFirst", sinceFirst}));
    }
}
