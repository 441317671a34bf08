/*
 * Stores the inverse flag: isFirstLaunch is true while the key is absent, and onPageLoaded sets
 * the key for good.
 */
package com.qq.e.comm.cfg.scda;

/**
 * First-launch flag of the call-show lists: true until a page has loaded once.
 */
public class AppSettings {
    public static boolean isFirstLaunch() {
        return !QGd.sp().getBoolean("call_show_page_loaded", false);
    }

    public static void onPageLoaded() {
        QGd.sp().edit().putBoolean("call_show_page_loaded", true).apply();
    }
}
