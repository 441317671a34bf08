/*
 * Static helpers over SimpleDateFormat with the China locale and over Calendar; each call creates
 * its own formatter.
 */
package com.qq.e.comm.cfg.scda;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers: format a date (xs(Date, pattern)), parse one (xs(String, pattern)), now as text
 * (xs(pattern)), today parsed back at midnight (pR(pattern)), whether a date is today (pR(Date))
 * and the whole days between two dates (xs(Date, Date)).
 */
public class NgN {

    public static String xs(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static Date xs(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            // Unparsable text is rethrown as an unchecked IllegalArgumentException that wraps the
            // ParseException.
            throw new IllegalArgumentException(e);
        }
    }

    public static String xs(String pattern) {
        return xs(new Date(), pattern);
    }

    public static Date pR(String pattern) {
        // Formats the current time and parses it back, which drops everything finer than the
        // pattern; for example, yyyy-MM-dd gives today at 00:00.
        return xs(xs(pattern), pattern);
    }

    public static boolean pR(Date date) {
        Calendar a = Calendar.getInstance();
        a.setTime(date);
        Calendar b = Calendar.getInstance();
        // Compares year and day of year in the default time zone.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    public static long xs(Date from, Date to) {
        // Integer division truncates toward zero: dates 47 hours apart give 1, and a "to" earlier
        // than "from" gives a negative count.
        return (to.getTime() - from.getTime()) / (24L * 60 * 60 * 1000);
    }
}
