/*
 * A missing manufacturer gives an empty string. Locale.ROOT keeps the lower-casing the same
 * whatever the phone's language.
 */
package com.qq.e.comm.cfg.scda;

import android.os.Build;

import java.util.Locale;

/**
 * Device detection: pR() gives the phone maker in lower case ("oppo", "vivo", "huawei", ...).
 */
public class msw {
    public static String pR() {
        String maker = Build.MANUFACTURER;
        return maker == null ? "" : maker.toLowerCase(Locale.ROOT);
    }
}
