package com.qq.e.comm.cfg.scda;

import com.google.gson.annotations.SerializedName;

/**
 * Holder of the scene config entry type (see DCM).
 */
public class cDJ {
    /**
     * One ad/task scene's settings: its strategy key, a daily limit (sI), a maximum per round
     * (pZ), a wait in minutes (QW), and an auto-switch with its seconds (cP, Ty).
     */
    public static class xs {
        @SerializedName("key")
        public String key;
        @SerializedName("max")
        public int max;
        @SerializedName("limit")
        public int limit;
        @SerializedName("minutes")
        public double minutes;
        @SerializedName("auto_switch")
        public boolean autoSwitch;
        @SerializedName("seconds")
        public int seconds;

        public int pZ() {
            return max;
        }

        public int sI() {
            return limit;
        }

        public double QW() {
            return minutes;
        }

        public boolean cP() {
            return autoSwitch;
        }

        public int Ty() {
            return seconds;
        }
    }
}
