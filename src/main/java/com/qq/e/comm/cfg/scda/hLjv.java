package com.qq.e.comm.cfg.scda;

import java.util.Calendar;

/** Time helpers. */
public class hLjv {
    /** Whether the two times fall on the same calendar day. */
    public static boolean xs(long time1, long time2) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(time1);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(time2);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /** The current time as text, e.g. "2024-05-01 12:30:00" (the withdrawal page shows it). */
    public static String pR() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA).format(new java.util.Date());
    }
}
