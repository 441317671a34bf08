/*
 * Reads and writes boolean flags in QGd.sp(), writing with apply, which saves in the background. A
 * missing key reads as false, and isNewMoneyHidden defers to QGd.CJ().
 */
package com.qq.e.comm.cfg.scda;

/**
 * Flags of the "mine" page in SharedPreferences: the time-limited video coin's countdown is
 * running (setLimitActive), whether its entrance show is logged, the new-money entry hidden
 * (after a WeChat withdrawal, QGd.CJ()), and the notification prompt answered (QGd.cP()).
 */
public class AppPrefs {
    public static void setLimitActive(boolean active) {
        QGd.sp().edit().putBoolean("video_coin_limit_active", active).apply();
    }

    /** The countdown was running, so its end is a new show of the entrance. */
    public static boolean shouldLogVideoCoinShow() {
        return QGd.sp().getBoolean("video_coin_limit_active", false);
    }

    public static boolean isNewMoneyHidden() {
        return QGd.CJ();
    }

    /**
     * Only reads the flag; nothing here sets it.
     */
    public static boolean isNotificationPromptShown() {
        return QGd.sp().getBoolean("notification_prompt_done", false);
    }
}
