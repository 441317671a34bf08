/*
 * Walks the reminder tab through editing a threshold, plugging in a charger, turning on a calendar
 * reminder and letting the reminder loop fire. A fake calendar provider is registered under the
 * calendar authority. The battery state, the provider and the calendar permissions are all set
 * before the activity is built. State held by eoM is read back (the stored minutes threshold) or
 * backdated (the charging start time) to drive the loop.
 */
package com.example.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Looper;
import android.provider.CalendarContract;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;

import com.example.libmarketui.R;
import com.example.ui.activity.CleanMainActivity;
import com.example.ui.activity.RemindActivity;
import com.qq.e.comm.cfg.scda.HSc;
import com.qq.e.comm.cfg.scda.eoM;
import com.qq.e.comm.cfg.scda.ypj;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The charging face's tab 1: the charging state and battery, a threshold edited in ChargeEditDialog (with its
 * range toast), the charging dialog leading to CalendarDialog and a calendar event, and
 * ReminderManager's loop opening RemindActivity once the time threshold is passed.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ReminderFragmentTest {

    private org.robolectric.android.controller.ActivityController<CleanMainActivity> screen;

    @org.junit.After
    public void close() {
        if (screen != null) {
            screen.destroy();
        }
    }

    /** The phone's calendar, as far as the app uses it. */
    public static class Calendar extends ContentProvider {
        /**
         * Static so the test can read what the app inserted; nothing here ever clears it.
         */
        static final List<ContentValues> events = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Every query returns one row with _ID 1, so any calendar lookup the app makes finds
            // calendar 1.
            MatrixCursor cursor = new MatrixCursor(new String[]{CalendarContract.Calendars._ID});
            cursor.addRow(new Object[]{1L});
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Only inserts under /events are recorded; other inserts are not kept but still get a
            // URI back.
            if (uri.getPath().startsWith("/events")) {
                events.add(values);
            }
            // The appended id is the event count so far: the first event gets 1, and an insert
            // that is not an event reuses the current count.
            return ContentUris.withAppendedId(uri, events.size());
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // delete and update change nothing and report 0 rows.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View dialogView(CleanMainActivity activity, String tag) {
        // Fails with the tag in the message when the dialog is not showing, instead of a
        // NullPointerException on getView.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, dialog);
        return dialog.getView();
    }

    @Test
    public void remindersEditCalendarAndLoop() {
        // Registered under CalendarContract.AUTHORITY so the app's calendar URIs reach this
        // provider.
        Robolectric.setupContentProvider(Calendar.class, CalendarContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        // At 40% and discharging, the tab starts in its not-charging layout.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 40)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING));
        HSc.pR().xs(new ypj());
        CleanMainActivity activity = (screen = Robolectric.buildActivity(CleanMainActivity.class).setup()).get();
        idle();
        // rl_tab2 is page 1, the reminder tab.
        activity.findViewById(R.id.rl_tab2).performClick();
        idle();
        ReminderFragment tab = activity.reminderFragment;
        assertEquals(View.VISIBLE, tab.chargingOffLayout.getVisibility());

        // The minutes threshold: out of range gives the toast, in range is kept and shown.
        tab.timeEditView.performClick();
        idle();
        View edit = dialogView(activity, "ChargeEditDialog");
        ((EditText) edit.findViewById(R.id.et_target_value)).setText("2000");
        // 2000 minutes is more than 24 hours, which is 1440 minutes, so the value is refused with
        // the range toast.
        edit.findViewById(R.id.tv_determine).performClick();
        assertEquals("最长充电时长提醒24小时,请重新输入", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.et_target_value)).setText("1");
        edit.findViewById(R.id.tv_determine).performClick();
        idle();
        // The accepted value is kept through eoM and reads back as 1 minute.
        assertEquals(1, eoM.No());
        assertEquals("1分钟", tab.forgotReturnTimeText.getText().toString());

        // A charger plugged in: the charging view and the "turn reminders on?" dialog, then the
        // calendar dialog, which adds the calendar event.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        // The connect broadcast is delivered on idle; it switches the tab to the charging layout
        // and shows ChargingReminderDialog.
        idle();
        assertEquals(View.VISIBLE, tab.chargingOnLayout.getVisibility());
        dialogView(activity, "ChargingReminderDialog").findViewById(R.id.tv_determine).performClick();
        idle();
        dialogView(activity, "CalendarDialog").findViewById(R.id.tv_determine).performClick();
        idle();
        // One event means the app inserted exactly one row under /events.
        assertEquals(1, Calendar.events.size());
        assertEquals(View.GONE, tab.calendarAlarmText.getVisibility());

        // Charging for two minutes against a one-minute threshold: the loop opens RemindActivity.
        eoM.pR(System.currentTimeMillis() - 120_000L);
        // Two seconds of looper time let the reminder loop run and compare the 2 minutes of
        // charging against the 1-minute threshold.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next;
        boolean reminded = false;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // Other starts, such as the welcome guide, are drained as well; |= keeps the result
            // true once RemindActivity has been seen.
            reminded |= RemindActivity.class.getName().equals(next.getComponent().getClassName());
        }
        assertTrue(reminded);
    }
}
