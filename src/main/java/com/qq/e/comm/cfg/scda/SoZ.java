/*
 * xs first finds or creates a calendar through calendarId, then inserts a repeating event and a
 * reminder keyed to the new event's id. Any exception, from a missing permission or an id that
 * won't parse, ends in false. The event stays in the calendar even if the reminder insert then
 * fails.
 */
package com.qq.e.comm.cfg.scda;

import android.app.Activity;
import android.content.Context;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.TimeZone;

/**
 * Calendar reminder: xs(activity, title, description, start, end) adds a daily event with a
 * reminder at its start to the first calendar of the device (a local one is made when there is
 * none); false when the provider refuses (no permission).
 */
public class SoZ {

    public static boolean xs(Activity activity, String title, String description, long start, long end) {
        try {
            long calendarId = calendarId(activity);
            // -1 from calendarId means no calendar could be found or made.
            if (calendarId < 0) {
                return false;
            }
            ContentValues event = new ContentValues();
            event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
            event.put(CalendarContract.Events.TITLE, title);
            event.put(CalendarContract.Events.DESCRIPTION, description);
            event.put(CalendarContract.Events.DTSTART, start);
            // A repeating event takes a DURATION instead of an end time, given in whole seconds.
            // For example, 9:00 to 9:30 is 1,800,000 ms and gives P1800S, and an end before the
            // start gives P0S.
            event.put(CalendarContract.Events.DURATION, "P" + Math.max(0, (end - start) / 1000) + "S");
            // Repeats every day from the start, with no end date.
            event.put(CalendarContract.Events.RRULE, "FREQ=DAILY");
            event.put(CalendarContract.Events.HAS_ALARM, 1);
            event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            Uri eventUri = activity.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
            if (eventUri == null) {
                return false;
            }
            ContentValues reminder = new ContentValues();
            // The new event's id is the last segment of the returned URI.
            reminder.put(CalendarContract.Reminders.EVENT_ID, Long.parseLong(eventUri.getLastPathSegment()));
            // 0 minutes, so the alert fires at the event's start.
            reminder.put(CalendarContract.Reminders.MINUTES, 0);
            reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            // True only when both rows were inserted.
            return activity.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminder) != null;
        } catch (Exception e) {
            return false;
        }
    }

    /** The first calendar on the device, or a local one made for the app; -1 when neither can be had. */
    static long calendarId(Context context) {
        long id = firstCalendarId(context);
        return id < 0 ? addLocalCalendar(context) : id;
    }

    private static long addLocalCalendar(Context activity) {
        ContentValues calendar = new ContentValues();
        calendar.put(CalendarContract.Calendars.NAME, "ecohappy");
        calendar.put(CalendarContract.Calendars.ACCOUNT_NAME, "ecohappy");
        calendar.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        calendar.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "ecohappy");
        calendar.put(CalendarContract.Calendars.VISIBLE, 1);
        calendar.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        calendar.put(CalendarContract.Calendars.OWNER_ACCOUNT, "ecohappy");
        calendar.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        calendar.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        // Only a sync adapter may create a calendar, and these query parameters declare the call
        // as one for a local account.
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, "ecohappy")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
        Uri created = activity.getContentResolver().insert(uri, calendar);
        // The new calendar's id from the returned URI, or -1 when the provider returned none.
        return created == null ? -1 : Long.parseLong(created.getLastPathSegment());
    }

    private static long firstCalendarId(Context activity) {
        // No selection, so the first calendar in the provider's order is taken, whatever its
        // account or access level.
        Cursor cursor = activity.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null);
        if (cursor == null) {
            return -1;
        }
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : -1;
        } finally {
            // Closed on every path, including a read that throws.
            cursor.close();
        }
    }
}
