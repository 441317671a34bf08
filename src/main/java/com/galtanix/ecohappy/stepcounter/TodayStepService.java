/*
 * Turns step-sensor events into per-day step totals and keeps a foreground notification showing
 * today's total. onSensorChanged works out how many steps each event adds, and todayRow finds or
 * creates the row keyed by today's local midnight. The row is then updated through the DAO
 * session, and showNotification redraws the count. The last counter reading lives in
 * SharedPreferences and today's row is cached in a field, so both carry over between events.
 * Closing through the binder or through QGd stops later refreshes from posting the notification
 * again.
 */
package com.galtanix.ecohappy.stepcounter;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.galtanix.echoappy.bean.db.DaoMaster;
import com.galtanix.ecohappy.MyApplication;
import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.bean.db.StepCountBeanDao;
import com.galtanix.ecohappy.notification.NotificationBroadcast;
import com.qq.e.comm.cfg.scda.QGd;
import com.qq.e.comm.cfg.scda.RQX;
import com.qq.e.comm.cfg.scda.cSL;
import com.qq.e.comm.cfg.scda.jmc;
import com.qq.e.comm.cfg.scda.pwwH;

import java.util.Calendar;

/**
 * The step service: counts the step sensor (the cumulative step counter, else the step
 * detector), keeps the steps of each day in the greenDAO database stepMoney.db (one RQX row per
 * day), shows them in a foreground notification with a close action, and answers the walk tab
 * through its binder (pwwH: RA() today's steps, xs() closes the notification). Started and bound
 * by the walk tab; TodayStepBootCompleteReceiver starts it at boot ("intent_name_boot").
 */
public class TodayStepService extends Service implements SensorEventListener {

    private static final String CHANNEL_ID = "step_counter";
    private static final String PREFS = "today_step_service";
    /** Last reading of the cumulative step counter; -1 before the first. */
    private static final String KEY_LAST_COUNTER = "last_counter";

    private SensorManager sensorManager;
    private cSL daoSession;
    private SharedPreferences prefs;
    private RQX today;
    private boolean notificationClosed;

    /**
     * Binder returned from onBind. RA reads today's total the same way the notification does, and
     * xs hides the notification for the rest of the service's life.
     */
    private final pwwH.xs binder = new pwwH.xs() {
        @Override
        public int RA() {
            return todaySteps();
        }

        @Override
        public void xs() {
            // Set before stopForeground so that every later showNotification call, including those
            // after new steps, stops the foreground state instead of posting again. Nothing in
            // this service clears the flag.
            notificationClosed = true;
            stopForeground(true);
            jmc.vx().xs();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        prefs = getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        Application application = getApplication();
        // The application's session is used when it has one, so the service works through the same
        // session as the rest of the app. Otherwise the service opens stepMoney.db with a session
        // of its own.
        if (application instanceof MyApplication && ((MyApplication) application).iL() != null) {
            daoSession = ((MyApplication) application).iL();
        } else {
            daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "stepMoney.db")
                    .getWritableDatabase()).newSession();
        }
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            Sensor counter = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
            // The counter is preferred and the detector is the fallback. With neither sensor, no
            // listener is registered and no steps are added.
            Sensor sensor = counter != null ? counter : sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
            if (sensor != null) {
                sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
            }
        }
        showNotification();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // After a reboot the cumulative counter starts again from 0.
        if (intent != null && intent.getBooleanExtra("intent_name_boot", false)) {
            // Stored as 0 rather than the -1 "no reading" value, so the first reading after boot
            // counts in full: a reading of 120 adds 120 steps instead of only setting the base.
            prefs.edit().putFloat(KEY_LAST_COUNTER, 0f).apply();
        }
        showNotification();
        // A restarted sticky service may receive a null intent, which is why the boot extra is
        // read only from a non-null intent.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        super.onDestroy();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event == null || event.sensor == null || event.values == null || event.values.length == 0) {
            return;
        }
        int added;
        if (event.sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
            float value = event.values[0];
            float last = prefs.getFloat(KEY_LAST_COUNTER, -1f);
            // The first reading only sets the base; a smaller reading means the device restarted.
            if (last < 0) {
                added = 0;
            } else if (value < last) {
                // After a restart the counter holds only the steps since boot: a last value of
                // 5000 and a new reading of 300 give 300 added.
                added = (int) value;
            } else {
                // Normal case: a last value of 5000 and a reading of 5042 give 42 added.
                added = (int) (value - last);
            }
            // Saved on every reading, even when nothing is added, so the next difference is taken
            // from this value.
            prefs.edit().putFloat(KEY_LAST_COUNTER, value).apply();
        } else if (event.sensor.getType() == Sensor.TYPE_STEP_DETECTOR) {
            // The detector sends one event per step, with 1.0 as its value.
            added = (int) event.values[0];
        } else {
            return;
        }
        // Events that add no steps write nothing and do not redraw the notification.
        if (added > 0) {
            RQX day = todayRow();
            day.xs(day.xs() + added);
            // The cached row is changed in place and written back. After midnight, todayRow
            // returns a new row, so steps go to the new day.
            daoSession.iL().update(day);
            showNotification();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public int todaySteps() {
        return todayRow().xs();
    }

    /** Today's row, created with 0 steps on the first use of a day. */
    private RQX todayRow() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long midnight = calendar.getTimeInMillis();
        // The cached row is reused only while its date still equals this midnight. This avoids a
        // query per event and switches rows at the day change.
        if (today != null && today.date == midnight) {
            return today;
        }
        RQX row = daoSession.iL().queryBuilder()
                .where(StepCountBeanDao.Properties.Date.eq(midnight))
                .build()
                .unique();
        if (row == null) {
            row = new RQX();
            row.date = midnight;
            row.dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
            // Inserted before it is returned, so the later update in onSensorChanged has a stored
            // row to write to.
            daoSession.iL().insert(row);
        }
        today = row;
        return row;
    }

    private void showNotification() {
        // The user's close, by the walk tab or by the notification's own action (stored in QGd).
        if (notificationClosed || QGd.isNotificationClosed()) {
            stopForeground(true);
            return;
        }
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O. Creating the same channel id again on each refresh
        // is allowed and keeps one channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager != null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "计步",
                    NotificationManager.IMPORTANCE_LOW));
        }
        Intent close = new Intent(this, NotificationBroadcast.class);
        close.setAction("com.walking.stepmoney.notification.close");
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("今日步数")
                .setContentText(todaySteps() + " 步")
                .setOngoing(true)
                .addAction(0, "关闭", PendingIntent.getBroadcast(this, 0, close, flags))
                .build();
        try {
            // Uses the same id as the notify fallback, so each refresh replaces the one
            // notification rather than adding another.
            startForeground(jmc.NOTIFICATION_ID, notification);
        } catch (RuntimeException e) {
            // Not allowed to run in the foreground now: the steps are still counted.
            if (manager != null) {
                manager.notify(jmc.NOTIFICATION_ID, notification);
            }
        }
    }
}
