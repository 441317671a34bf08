/*
 * Checks the build fingerprint for emulator-like builds, which decides whether the wallpaper
 * prompt is skipped.
 */
package com.qq.e.comm.cfg.scda;

import android.os.Build;

/** xs(): the device is a tablet-like or emulator build on which the wallpaper prompt is not offered. */
public class ySRp {
    public static boolean xs() {
        // A null fingerprint becomes empty, which matches neither test, so the result is false.
        String fp = Build.FINGERPRINT == null ? "" : Build.FINGERPRINT;
        return fp.startsWith("generic") || fp.contains("emulator");
    }
}
