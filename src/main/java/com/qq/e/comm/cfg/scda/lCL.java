/*
 * Overwrites one timestamp, the current time in milliseconds, in its own preferences file on each
 * call; a null context is ignored.
 */
package com.qq.e.comm.cfg.scda;

import android.content.Context;

/** Called once the main screen has set itself up: records when the main screen was last opened. */
public class lCL {
    public static void xs(Context context) {
        if (context == null) {
            return;
        }
        context.getSharedPreferences("main_screen", Context.MODE_PRIVATE).edit()
                .putLong("last_open", System.currentTimeMillis()).apply();
    }
}
