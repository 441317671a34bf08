/*
 * A log-only event reporter: every call is formatted into one line and written with Log.i. Nothing
 * is buffered or sent over the network.
 */
package com.qq.e.comm.cfg.scda;

import android.util.Log;

/**
 * The app's analytics event reporter. pR(name, key1, value1, key2, value2, ...) reports event name
 * with its properties; xs(name) reports a bare event, xs(name, value) an event with one value and
 * xs(name, key1, value1, ...) one with properties. No analytics service is joined: each event is
 * written to Logcat under the tag "VpDZ" as name{key=value, ...} (an odd last key gets an empty
 * value).
 *
 * Analytics, core.Analytics, EventTracker and EventReporter are other names of this reporter.
 */
public class VpDZ {

    static final String TAG = "VpDZ";

    public static void pR(String eventName, Object... keyValues) {
        Log.i(TAG, format(eventName, keyValues));
    }

    /**
     * A single value becomes the pair value=v, so xs("share", "wx") logs share{value=wx}. No
     * values give share{}, and two or more are read as key/value pairs.
     */
    public static void xs(String eventName, String... values) {
        if (values != null && values.length == 1) {
            Log.i(TAG, format(eventName, new Object[]{"value", values[0]}));
        } else {
            Log.i(TAG, format(eventName, values));
        }
    }

    /**
     * Entries are read two at a time. For example, ("a", "k", 1, "n", null) gives a{k=1, n=null}.
     * A null name, key or value prints as null, and a null array gives name{}.
     */
    static String format(String eventName, Object[] keyValues) {
        StringBuilder sb = new StringBuilder(String.valueOf(eventName)).append('{');
        if (keyValues != null) {
            for (int i = 0; i < keyValues.length; i += 2) {
                if (i > 0) {
                    sb.append(", ");
                }
                sb.append(keyValues[i]).append('=');
                if (i + 1 < keyValues.length) {
                    sb.append(keyValues[i + 1]);
                }
            }
        }
        return sb.append('}').toString();
    }
}
