/*
 * Holds only the nested entry type xs, which Gson fills from the JSON fields "type" and "value"
 * through the SerializedName annotations; dr() and Hr() read them back.
 */
package com.qq.e.comm.cfg.scda;

import com.google.gson.annotations.SerializedName;

/**
 * Holder of the per-mode value entry type (see ZtIp).
 */
public class BmVq {
    /** A value for one mode: dr() the mode (1 or 2), Hr() its value. */
    public static class xs {
        @SerializedName("type")
        public int type;
        @SerializedName("value")
        public int value;

        public int dr() {
            return type;
        }

        public int Hr() {
            return value;
        }
    }
}
