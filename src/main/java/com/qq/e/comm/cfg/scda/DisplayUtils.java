/*
 * Adds two shortcuts to ScreenUtils2: the screen width in pixels from the system display metrics,
 * and dp as a shorter name for dp2px.
 */
package com.qq.e.comm.cfg.scda;

import android.content.res.Resources;

/** Screen width and dp conversion for the scda dialogs; see {@link ScreenUtils2}. */
public class DisplayUtils extends ScreenUtils2 {

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int dp(float dp) {
        return dp2px(dp);
    }
}
