/*
 * Only the nested class has fields; Gson fills them from the JSON keys delay and coin, and a
 * missing key leaves 0.
 */
package com.qq.e.comm.cfg.scda;

import com.google.gson.annotations.SerializedName;

/**
 * Holder of the ad-dialog config type (config item 120, per scene; see DCM).
 */
public class uxK {
    /** A scene's ad dialog: the delay before the ad in seconds (Hz) and the extra coins (LC). */
    public static class xs {
        @SerializedName("delay")
        public int delay;
        @SerializedName("coin")
        public int coin;

        public int Hz() {
            return delay;
        }

        public int LC() {
            return coin;
        }
    }
}
