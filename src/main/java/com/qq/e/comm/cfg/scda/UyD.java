/*
 * Keeps one recurring charging reminder in the system calendar and remembers its event id under
 * charge_calendar_event_id in the QGd preferences; -1 or no entry means none. Adding runs only
 * after both calendar permissions are granted through Flm. The check and the removal go by the
 * stored id, so a reminder deleted in the calendar app still counts as set.
 */
package com.qq.e.comm.cfg.scda;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * The charging reminder in the system calendar: a daily event at 21:00 with an alert.
 * xs(ctx) tells whether it is set; xs(activity, done) asks for the calendar permissions, adds the
 * event and then calls done (may be null); pR(ctx) removes it.
 */
public class UyD {
    /** Called once the reminder is in the calendar. */
    public interface iL {
        void xs();
    }

    static final String KEY_EVENT = "charge_calendar_event_id";
    static final String TITLE = "【开心充电】充电提醒";
    static final String DESCRIPTION = "记得给手机充电，电量满格更安心";
    /**
     * Both permissions are requested together, and the check in xs(Context) needs both of them
     * granted.
     */
    static final String[] PERMISSIONS = {Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};

    public static boolean xs(Context context) {
        return context != null && Flm.xs(context, PERMISSIONS) && QGd.sp().getLong(KEY_EVENT, -1L) >= 0;
    }

    public static void xs(final Activity activity, final iL done) {
        if (activity == null) {
            return;
        }
        Flm.xs(activity).xs(PERMISSIONS).xs(new dcM() {
            @Override
            public void pR(List<String> granted, boolean all) {
                // done runs only after a successful add, and a partial grant adds nothing.
                if (all && addEvent(activity) && done != null) {
                    done.xs();
                }
            }

            @Override
            public void xs(List<String> denied, boolean never) {
                hwX.xs(this, denied, never);
            }
        });
    }

    public static void pR(Context context) {
        long id = QGd.sp().getLong(KEY_EVENT, -1L);
        if (id >= 0 && context != null && Flm.xs(context, PERMISSIONS)) {
            // Errors from the calendar provider are swallowed, so removal never throws.
            try {
                context.getContentResolver().delete(
                        ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, id), null, null);
            } catch (RuntimeException ignored) {
            }
        }
        // The stored id is dropped in every case, even when the row could not be deleted, so the
        // app stops tracking that event.
        QGd.sp().edit().remove(KEY_EVENT).apply();
    }

    static boolean addEvent(Context context) {
        // A stored id means the event exists as far as the app knows, so no duplicate is inserted
        // and the call counts as a success.
        if (QGd.sp().getLong(KEY_EVENT, -1L) >= 0) {
            return true;
        }
        try {
            long calendarId = calendarId(context);
            if (calendarId < 0) {
                return false;
            }
            // The start is today at 21:00:00.000 local time. If that time has already passed, the
            // first occurrence lies in the past and the daily rule carries the event on from the
            // next day.
            Calendar start = Calendar.getInstance();
            start.set(Calendar.HOUR_OF_DAY, 21);
            start.set(Calendar.MINUTE, 0);
            start.set(Calendar.SECOND, 0);
            start.set(Calendar.MILLISECOND, 0);
            ContentValues event = new ContentValues();
            event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
            event.put(CalendarContract.Events.TITLE, TITLE);
            event.put(CalendarContract.Events.DESCRIPTION, DESCRIPTION);
            event.put(CalendarContract.Events.DTSTART, start.getTimeInMillis());
            // A recurring event takes a DURATION, here ten minutes, instead of an end time, and
            // FREQ=DAILY repeats it every day with no end.
            event.put(CalendarContract.Events.DURATION, "PT10M");
            event.put(CalendarContract.Events.RRULE, "FREQ=DAILY");
            event.put(CalendarContract.Events.HAS_ALARM, 1);
            event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            Uri uri = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
            if (uri == null) {
                return false;
            }
            // The new event's id is the last segment of the URI returned by the insert.
            long eventId = ContentUris.parseId(uri);
            ContentValues reminder = new ContentValues();
            reminder.put(CalendarContract.Reminders.EVENT_ID, eventId);
            // Zero minutes puts the alert at the event's start. The id is saved below as soon as
            // the event row exists, whatever this insert returns.
            reminder.put(CalendarContract.Reminders.MINUTES, 0);
            reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminder);
            QGd.sp().edit().putLong(KEY_EVENT, eventId).apply();
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** The first calendar on the device, or a local one made for the app. */
    static long calendarId(Context context) {
        return SoZ.calendarId(context);
    }
}
