/*
 * Holds the reward-video count and related ad figures. A nullable static overlay sits in front of
 * YLj: while it is set, getCount answers from memory; saveCount and onVideoShown clear it, so
 * reads fall back to YLj's stored count.
 */
package com.qq.e.comm.cfg.scda;

/**
 * The reward-video count as the ad layer and the server's count see it (kept by YLj):
 * getCount/saveCount read and store it (VideoCountPresenter replaces a drifting local count with
 * the server's), setCount holds it in memory until saved; ad impressions, a shown video, and the
 * install time (first launch, QGd.Jf()).
 */
public class AdCounter {
    /**
     * Null means there is no pending value and YLj is the source.
     */
    private static Integer count;

    public static int getCount() {
        // Unboxing is safe because the null case is handled first.
        return count != null ? count : YLj.Ty();
    }

    public static void setCount(Integer value) {
        count = value;
    }

    public static void saveCount(Integer value) {
        // A null value is stored as 0.
        YLj.setVideoCount(value == null ? 0 : value);
        // Cleared after saving, so the next getCount reads the stored value instead of a stale
        // one.
        count = null;
    }

    public static int getImpressionCount() {
        return YLj.showCount();
    }

    public static void setImpressionCount(int value) {
        YLj.setShowCount(value);
    }

    public static void onVideoShown() {
        YLj.videoWatched();
        // Dropped so that getCount sees the count YLj has just updated.
        count = null;
    }

    public static long getInstallTime() {
        return QGd.Jf();
    }
}
