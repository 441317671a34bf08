/*
 * Gson maps the JSON keys "slot" and "task" onto the entry's fields; the accessors turn a missing
 * key into an empty string, so callers can compare without null checks.
 */
package com.qq.e.comm.cfg.scda;

import com.google.gson.annotations.SerializedName;

/**
 * Holder of the walk-tab task entry type (see DCM.pR(long)).
 */
public class ZjW {
    /** A task row: its slot code "1".."5" (Vf) and the task key shown there (Us). */
    public static class xs {
        @SerializedName("slot")
        public String slot;
        @SerializedName("task")
        public String task;

        public String Vf() {
            return slot == null ? "" : slot;
        }

        public String Us() {
            return task == null ? "" : task;
        }
    }
}
