package com.qq.e.comm.cfg.scda;

import android.content.SharedPreferences;

/**
 * Face and video counters, in QGd's SharedPreferences: the clean-mode flag set by the splash
 * (MusicBackPlayerUtil plays nothing in clean mode), the reward videos watched (Ty(); the lucky
 * wheel opens every 5th, Us()/pR(int) keep the count at its last launch), and today's extra
 * withdrawal videos (vo()). The ad layer counts through AdRecord/AdCounter.
 */
public class YLj {
    /**
     * Static accessors over QGd's shared preferences for the clean-mode flag, the reward-video
     * counters, the ad show count and the last show time. Getters default to false or 0 when a key
     * was never written, so a fresh install starts every counter at zero. Writers use apply(),
     * which updates the in-memory values at once and saves to disk in the background, so a read
     * right after a write already sees the new value.
     */
    static final String KEY_CLEAN = "clean_mode";
    static final String KEY_VEO_COUNT = "veo_count";
    static final String KEY_VEO_SAVED = "veo_count_saved";
    static final String KEY_DAY_VIDEO_COUNT = "day_extra_video_count";
    static final String KEY_SHOW_COUNT = "ad_show_count";
    static final String KEY_LAST_SHOW = "ad_last_video_time";

    private static SharedPreferences sp() {
        return QGd.sp();
    }

    public static void xs(boolean clean) {
        sp().edit().putBoolean(KEY_CLEAN, clean).apply();
    }

    public static boolean sI() {
        return sp().getBoolean(KEY_CLEAN, false);
    }

    /** Reward videos watched so far. */
    public static int Ty() {
        return sp().getInt(KEY_VEO_COUNT, 0);
    }

    /** Video count saved at the last wheel launch. */
    public static int Us() {
        return sp().getInt(KEY_VEO_SAVED, 0);
    }

    public static void pR(int count) {
        sp().edit().putInt(KEY_VEO_SAVED, count).apply();
    }

    /** Extra withdrawal videos watched today. */
    public static int vo() {
        // Read through QGd.dayInt with its own key; extraVideoWatched() is its only writer here.
        return QGd.dayInt(KEY_DAY_VIDEO_COUNT);
    }

    static void setVideoCount(int count) {
        sp().edit().putInt(KEY_VEO_COUNT, count).apply();
    }

    static void videoWatched() {
        // Increments the count and stamps the current time in the same edit, so lastShowTime()
        // moves together with the count.
        sp().edit().putInt(KEY_VEO_COUNT, Ty() + 1).putLong(KEY_LAST_SHOW, System.currentTimeMillis()).apply();
    }

    static void extraVideoWatched() {
        QGd.addDayInt(KEY_DAY_VIDEO_COUNT);
    }

    static int showCount() {
        return sp().getInt(KEY_SHOW_COUNT, 0);
    }

    static void setShowCount(int count) {
        sp().edit().putInt(KEY_SHOW_COUNT, count).apply();
    }

    static long lastShowTime() {
        return sp().getLong(KEY_LAST_SHOW, 0L);
    }
}
