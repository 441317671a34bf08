/*
 * Static pass-throughs to YLj, so callers of the ad layer's counters never touch YLj directly.
 * Each method forwards its argument or result unchanged.
 */
package com.qq.e.comm.cfg.scda;

/**
 * What the ad layer counts, kept by YLj: ads shown (getShowCount/setShowCount), reward videos
 * watched (markVideoWatched, with the time for getLastShowTime) and extra withdrawal videos
 * (addCountVideo).
 */
public class AdRecord {
    public static int getShowCount() {
        return YLj.showCount();
    }

    public static void setShowCount(int count) {
        YLj.setShowCount(count);
    }

    public static void markVideoWatched() {
        YLj.videoWatched();
    }

    public static void addCountVideo() {
        YLj.extraVideoWatched();
    }

    public static long getLastShowTime() {
        return YLj.lastShowTime();
    }
}
