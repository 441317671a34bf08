/*
 * Static logging facade: log and d forward to PBka, while i and e write directly through
 * android.util.Log.
 */
package com.qq.e.comm.cfg.scda;

import android.util.Log;

/** Readable name of {@link PBka}: log = PBka.pR, d = PBka.xs; i and e write those levels. */
public class Logger {

    public static void log(String tag, Object msg) {
        PBka.pR(tag, msg);
    }

    public static void d(String tag, Object msg) {
        PBka.xs(tag, msg);
    }

    public static void i(String tag, Object msg) {
        // A null tag becomes Logger, and a null message prints as "null" through String.valueOf.
        Log.i(tag == null ? "Logger" : tag, String.valueOf(msg));
    }

    public static void e(String tag, Object msg) {
        Log.e(tag == null ? "Logger" : tag, String.valueOf(msg));
    }
}
