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

    public static long pR() {
        return System.currentTimeMillis();
    }
}
