/*
 * Two groups of static helpers: the withdrawal tips read the current clock directly, while the
 * diary's format and parse delegate to NgN, and daysBetween is built on those two.
 */
package com.qq.e.comm.cfg.scda;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers of the withdrawal tips (WithdrawTipGenerator): today's date as text in a pattern,
 * and a field of the current time; and those of the sports diary (SportsDiaryPresenter): format
 * and parse in a pattern, the day of the week (Calendar.SUNDAY = 1) and whole days between two dates.
 */
public final class DateTimeUtil {

    private DateTimeUtil() {
    }

    public static String formatCurrentDate(String pattern) {
        // A fresh SimpleDateFormat per call means no instance is shared across threads;
        // Locale.CHINA fixes the month and weekday names.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    public static int getCurrentField(int field) {
        return Calendar.getInstance().get(field);
    }

    /** Same as NgN.xs(Date, String). */
    public static String format(Date date, String pattern) {
        return NgN.xs(date, pattern);
    }

    /** Same as NgN.xs(String, String); text that doesn't parse throws IllegalArgumentException. */
    public static Date parse(String text, String pattern) throws ParseException {
        return NgN.xs(text, pattern);
    }

    public static int getDayOfWeekIndex(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    /** Calendar days from start to end (midnight to midnight), negative when end is earlier. */
    public static int daysBetween(Date start, Date end) {
        try {
            // Printing and reparsing as yyyyMMdd drops the time of day, so 23:59 and 00:01 on the
            // next morning are one day apart.
            long from = parse(format(start, "yyyyMMdd"), "yyyyMMdd").getTime();
            long to = parse(format(end, "yyyyMMdd"), "yyyyMMdd").getTime();
            // Rounding, not truncation, absorbs 23- or 25-hour days at daylight-saving changes.
            return (int) Math.round((to - from) / 86400000d);
        } catch (ParseException | IllegalArgumentException e) {
            // Input that can't be parsed gives 0, the same result as two times on one day.
            return 0;
        }
    }
}
