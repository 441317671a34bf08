/*
 * Counts local days since the epoch: the zone and daylight offsets in force at that moment are
 * added before dividing by one day, and floorDiv keeps earlier times on the right day.
 */
package com.qq.e.comm.cfg.scda;

import java.util.Calendar;

/**
 * Day arithmetic for the ad counters: getDayIndex(time) is the local calendar day of the time, as
 * a count of days, so two times a day apart differ by 1.
 */
public class DateUtil {

    public static long getDayIndex(long timeMillis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timeMillis);
        long local = timeMillis + c.get(Calendar.ZONE_OFFSET) + c.get(Calendar.DST_OFFSET);
        return Math.floorDiv(local, 24L * 60 * 60 * 1000);
    }
}
