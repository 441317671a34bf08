/*
 * Computes the first and last instant of the Monday-to-Sunday week that holds a date.
 */
package com.qq.e.comm.cfg.scda;

import java.util.Calendar;
import java.util.Date;

/**
 * Week bounds: xs(date) is Monday 00:00:00.000 of the date's week, pR(date) Sunday
 * 23:59:59.999 of it.
 */
public class hqC {

    public static Date xs(Date date) {
        Calendar c = Calendar.getInstance();
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.setTime(date);
        // With Monday as first day, a Sunday maps to the Monday six days before.
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    public static Date pR(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(xs(date));
        c.add(Calendar.DAY_OF_MONTH, 7);
        // Monday 00:00 plus seven days is next Monday 00:00; one millisecond less is Sunday
        // 23:59:59.999.
        c.add(Calendar.MILLISECOND, -1);
        return c.getTime();
    }
}
