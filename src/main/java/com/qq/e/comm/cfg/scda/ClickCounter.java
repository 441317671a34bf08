/*
 * The count lives in one static field, so every caller shares it; the first getCount() after
 * reset() returns 1.
 */
package com.qq.e.comm.cfg.scda;

/**
 * Taps on scratch cards since the last scratched card (memory only): each getCount() counts one
 * tap and returns the new count; reset() starts over.
 */
public class ClickCounter {
    private static int count;

    public static int getCount() {
        return ++count;
    }

    public static void reset() {
        count = 0;
    }
}
