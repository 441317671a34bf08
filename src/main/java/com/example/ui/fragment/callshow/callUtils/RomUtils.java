/*
 * Tells the phone maker by a substring match of the lower-cased manufacturer against a list of
 * brand names for each family.
 */
package com.example.ui.fragment.callshow.callUtils;

import android.os.Build;

/** Which maker's system the phone runs, by its manufacturer. */
public class RomUtils {
    private static boolean maker(String... names) {
        // A null manufacturer becomes empty, so every check returns false; "HONOR" lowers to
        // "honor" and makes isEmui true.
        String m = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        for (String name : names) {
            if (m.contains(name)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isEmui() {
        return maker("huawei", "honor");
    }

    public static boolean isOppo() {
        return maker("oppo", "realme", "oneplus");
    }

    public static boolean isVivo() {
        return maker("vivo");
    }
}
