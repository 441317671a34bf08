/*
 * Tells whether the screen's long side is at least twice its short side, whatever the orientation.
 */
package com.qq.e.comm.cfg.scda;

import android.app.Activity;
import android.util.DisplayMetrics;

/** pR(activity): a full-screen (tall, 2:1 or more) display, where pages pad their top. */
public class aLD {

    public static boolean pR(Activity activity) {
        if (activity == null) {
            return false;
        }
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        int longSide = Math.max(dm.widthPixels, dm.heightPixels);
        // The floor of 1 keeps the division defined; 1080x2160 gives 2.0 (true), 1080x1920 about
        // 1.78 (false).
        int shortSide = Math.max(1, Math.min(dm.widthPixels, dm.heightPixels));
        return longSide / (float) shortSide >= 2f;
    }
}
