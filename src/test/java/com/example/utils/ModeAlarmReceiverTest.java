/*
 * Two checks of the timed power-saving alarm. The first writes a window into QGd.store() that
 * starts one hour from now, calls ModeAlarmReceiver.onReceive directly, and expects a silent
 * ringer and a next alarm about an hour away. The second checks PaL.xs().isInTimeRange on a window
 * that crosses midnight. Window times are built from the current clock, so the first test holds at
 * any hour it runs.
 */
package com.example.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.SystemClock;

import com.qq.e.comm.cfg.scda.PaL;
import com.qq.e.comm.cfg.scda.QGd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.Locale;

/**
 * The timed power-saving alarm: the receiver applies the profile of the stored window and sets the
 * next alarm at the window's next boundary.
 */
@RunWith(RobolectricTestRunner.class)
public class ModeAlarmReceiverTest {

    /**
     * Formats "H:M" without zero padding, for example 9:05 becomes "9:5". Calendar wraps past
     * midnight, so 23:30 plus one hour gives "0:30".
     */
    private static String hoursFromNow(int hours) {
        Calendar at = Calendar.getInstance();
        at.add(Calendar.HOUR_OF_DAY, hours);
        return String.format(Locale.US, "%d:%d", at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE));
    }

    @Test
    public void superSavingStaysSilentAndTheNextBoundaryIsAnHourAway() {
        Application app = RuntimeEnvironment.getApplication();
        // Android refuses to set a silent ringer without notification-policy access, so access is
        // granted first.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationPolicyAccessGranted(true);
        // Super saving inside and outside the window, which starts in an hour.
        QGd.store().edit().putInt("power_mode", 2).putInt("power_brightness", 2)
                .putString("power_start", hoursFromNow(1)).putString("power_end", hoursFromNow(2)).commit();

        new ModeAlarmReceiver().onReceive(app, new Intent("com.syezon.battery.alarm"));

        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        long in = shadowOf(alarms).getNextScheduledAlarm().triggerAtTime - SystemClock.elapsedRealtime();
        // hoursFromNow drops the seconds, so the boundary can fall up to a minute before a full
        // hour; the 60 s tolerance covers that.
        assertEquals(3600_000L, in, 60_000L);
    }

    @Test
    public void anOvernightWindowHoldsItsEarlyMorning() {
        Calendar at = Calendar.getInstance();
        at.set(Calendar.MINUTE, 0);
        at.set(Calendar.HOUR_OF_DAY, 1);
        // Window 22:00–06:00: 01:00 and 23:00 fall inside it on either side of midnight, and 12:00
        // falls outside.
        assertTrue(PaL.xs().isInTimeRange(at.getTimeInMillis(), 22, 0, 6, 0));
        at.set(Calendar.HOUR_OF_DAY, 23);
        assertTrue(PaL.xs().isInTimeRange(at.getTimeInMillis(), 22, 0, 6, 0));
        at.set(Calendar.HOUR_OF_DAY, 12);
        assertFalse(PaL.xs().isInTimeRange(at.getTimeInMillis(), 22, 0, 6, 0));
    }
}
