/*
 * Compares each maker name, ignoring case, with both the manufacturer and the brand the system
 * reports, so a match on either field is enough.
 */
package com.qq.e.comm.cfg.scda;

import android.os.Build;

/** Phone-maker checks for the wallpaper prompt: pR Huawei, xs Honor, kE Vivo, iL Oppo, RA Xiaomi. */
public class jAkY {
    private static boolean is(String maker) {
        return maker.equalsIgnoreCase(Build.MANUFACTURER) || maker.equalsIgnoreCase(Build.BRAND);
    }

    public static boolean pR() {
        return is("huawei");
    }

    public static boolean xs() {
        return is("honor");
    }

    public static boolean kE() {
        return is("vivo");
    }

    public static boolean iL() {
        return is("oppo");
    }

    public static boolean RA() {
        // Redmi phones count as Xiaomi here, whichever of the two fields carries that name.
        return is("xiaomi") || is("redmi");
    }
}
