/*
 * Writes log lines to Logcat: both methods turn the message into text with String.valueOf and pass
 * the tag through tagOf, which uses the class name "PBka" when the caller gives a null tag.
 */
package com.qq.e.comm.cfg.scda;

import android.util.Log;

/**
 * The app's debug logger, writing to Logcat under the caller's tag: pR(tag, msg) is the plain log
 * line (readable name Logger.log), xs(tag, msg) the debug line (Logger.d). The message may be any
 * object; null is written as "null".
 */
public class PBka {

    public static void pR(String tag, Object msg) {
        Log.i(tagOf(tag), String.valueOf(msg));
    }

    public static void xs(String tag, Object msg) {
        Log.d(tagOf(tag), String.valueOf(msg));
    }

    private static String tagOf(String tag) {
        return tag == null ? "PBka" : tag;
    }
}
