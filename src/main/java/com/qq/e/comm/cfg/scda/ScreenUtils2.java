/*
 * Always uses the system Resources' metrics rather than an app context's; dp2px rounds half up, so
 * 1 dp at density 1.5 is 2 px.
 */
package com.qq.e.comm.cfg.scda;

import android.content.res.Resources;

/** Screen sizes of the system display: dp to px, screen height. */
public class ScreenUtils2 {

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
