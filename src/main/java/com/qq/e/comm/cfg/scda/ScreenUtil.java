/*
 * Reads the display metrics on every call, from AppContextHolder's context when one is set and
 * from the system display otherwise. px2dp rounds half up, e.g. 1080 px at density 3 gives 360 dp.
 */
package com.qq.e.comm.cfg.scda;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen width and dp/px conversion for sizing ads.
 */
public class ScreenUtil {

    private static DisplayMetrics metrics() {
        return AppContextHolder.getContext() != null
                ? AppContextHolder.getContext().getResources().getDisplayMetrics()
                : Resources.getSystem().getDisplayMetrics();
    }

    /** Screen width in px. */
    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenWidthDp() {
        return px2dp(getScreenWidth());
    }

    public static int px2dp(float px) {
        return (int) (px / metrics().density + 0.5f);
    }

    /**
     * Example: 16 dp at density 2.625 gives 42 px.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * metrics().density + 0.5f);
    }
}
