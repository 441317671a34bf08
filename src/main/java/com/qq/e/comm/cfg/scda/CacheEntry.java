/*
 * Pairs a value with the time it was stored; toString writes the text form that parse reads back.
 */
package com.qq.e.comm.cfg.scda;

/**
 * A cached answer with the time it came: stored as "time|value".
 */
public class CacheEntry {
    private final long timestamp;
    private final String value;

    public CacheEntry(long timestamp, String value) {
        this.timestamp = timestamp;
        this.value = value;
    }

    public static CacheEntry parse(String text) {
        if (text == null) {
            return null;
        }
        int bar = text.indexOf('|');
        // Splits at the first bar, so the value may contain bars: "1700|a|b" gives time 1700 and
        // value "a|b". No bar, a bar at index 0 or a time that is not a long gives null.
        if (bar <= 0) {
            return null;
        }
        try {
            return new CacheEntry(Long.parseLong(text.substring(0, bar)), text.substring(bar + 1));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return timestamp + "|" + value;
    }
}
