/*
 * True only when the current user record's isNew value equals exactly 1.
 */
package com.qq.e.comm.cfg.scda;

/** Which per-mode config entry applies (MainActivity.findConfigValue): mode 1 for a new user. */
public class tqi {
    public static boolean Hr() {
        return zIw.XR().kE().getIsNew() == 1;
    }
}
