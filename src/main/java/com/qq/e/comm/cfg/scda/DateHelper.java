/*
 * Thin static wrappers over hutool's DateUtil: offset moves a date by an amount of a DateField (a
 * negative amount goes back), and getDayOfWeek returns the Week enum.
 */
package com.qq.e.comm.cfg.scda;

import cn.hutool.core.date.DateField;
import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.date.Week;

import java.util.Date;

/**
 * Date steps of the sports diary, on hutool's DateUtil: a date moved by an amount of a field,
 * and the day of the week (Week.getValue(): SUNDAY = 1).
 */
public final class DateHelper {

    private DateHelper() {
    }

    public static DateTime offset(Date date, DateField field, int amount) {
        return DateUtil.offset(date, field, amount);
    }

    public static Week getDayOfWeek(Date date) {
        return DateUtil.dayOfWeekEnum(date);
    }
}
