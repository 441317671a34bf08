/*
 * Thin static wrappers over hutool's DateUtil; each returns hutool's result unchanged.
 */
package com.qq.e.comm.cfg.scda;

import java.util.Date;

import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUnit;
import cn.hutool.core.date.DateUtil;

/**
 * Date helpers of the shake dialogs' countdowns (hutool's DateUtil).
 */
public class Ls {

    /** The time as a date. */
    public static DateTime pR(long time) {
        return DateUtil.date(time);
    }

    /** The last millisecond of the date's day. */
    public static DateTime kE(Date date) {
        return DateUtil.endOfDay(date);
    }

    /** The date moved by whole days. */
    public static DateTime xs(Date date, int days) {
        return DateUtil.offsetDay(date, days);
    }

    /** Whole units between two dates. */
    public static long xs(Date begin, Date end, DateUnit unit) {
        // Counts whole units only; for example, dates 36 hours apart give 1 with DateUnit.DAY.
        return DateUtil.between(begin, end, unit);
    }
}
