/*
 * Makes a new SimpleDateFormat on every call, so no formatter is shared across threads; times are
 * read in the device's default time zone.
 */
package com.qq.e.comm.cfg.scda;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time helpers for the walk tab's red bags: times are stored as "yyyy-MM-dd HH:mm:ss" strings
 * (xs() is now); xs(time) is the milliseconds since it, xs(time, minutes) whether that many
 * minutes have passed, pR(time) whether it lies in today; xs(seconds) formats a duration.
 */
public class uUH {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * A null or unparsable time gives 0, the epoch, so xs(time) returns the whole current millis
     * and xs(time, minutes) reports the minutes as passed.
     */
    private static long parse(String time) {
        if (time == null) {
            return 0L;
        }
        try {
            return new SimpleDateFormat(PATTERN, Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }

    /** Now, as a stored time string. */
    public static String xs() {
        return new SimpleDateFormat(PATTERN, Locale.CHINA).format(new Date());
    }

    /** Milliseconds since the stored time. */
    public static long xs(String time) {
        return System.currentTimeMillis() - parse(time);
    }

    /** Whether at least the given minutes have passed since the stored time. */
    public static boolean xs(String time, int minutes) {
        return xs(time) >= minutes * 60 * 1000L;
    }

    /** Whether the stored time lies in today. */
    public static boolean pR(String time) {
        if (time == null) {
            return false;
        }
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        // Compares as text: the stored string must begin with today's yyyy-MM-dd, so only strings
        // in the stored pattern can match.
        return time.startsWith(day);
    }

    /** A duration in seconds as "HH:mm:ss". */
    public static String xs(long seconds) {
        // For example, 3725 s gives 01:02:05; hours are not capped at 24, so 90000 s gives
        // 25:00:00.
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
