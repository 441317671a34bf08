/*
 * Builds TodayStepService on a shadow step-counter sensor and checks what it stores, posts and
 * restarts. Readings sent with walk are cumulative sensor totals, which the service turns into
 * today's steps. It keeps those steps in the StepCountBeanDao table of MyApplication and reports
 * them through its binder. The other tests cover the notification posted under jmc.NOTIFICATION_ID
 * and the service start requested by the boot receiver.
 */
package com.galtanix.ecohappy.stepcounter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.IBinder;
import android.os.Looper;

import com.galtanix.ecohappy.MyApplication;
import com.galtanix.ecohappy.bean.db.StepCountBeanDao;
import com.qq.e.comm.cfg.scda.MKk;
import com.qq.e.comm.cfg.scda.RQX;
import com.qq.e.comm.cfg.scda.XZFW;
import com.qq.e.comm.cfg.scda.dzof;
import com.qq.e.comm.cfg.scda.jmc;
import com.qq.e.comm.cfg.scda.pwwH;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.util.List;

/** Step counting: the step service on the step sensor, its notification and the boot restart. */
@RunWith(RobolectricTestRunner.class)
public class TodayStepServiceTest {

    private Context app;
    private Sensor counter;
    private ShadowSensorManager sensors;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        sensors.addSensor(counter);
    }

    @After
    public void forgetApplication() {
        // The static application instance would otherwise leak into the next test.
        MyApplication.instance = null;
    }

    private void walk(float counterValue) {
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(counter).setValues(new float[]{counterValue})
                .setTimestamp(System.nanoTime()).build());
    }

    @Test
    public void countsTheStepSensorIntoTodaysRow() throws Exception {
        ServiceController<TodayStepService> controller = Robolectric.buildService(TodayStepService.class).create();
        // The count is read through pwwH, built from the service's IBinder, the way a bound client
        // reads it.
        pwwH binder = pwwH.xs.xs(controller.get().onBind(new Intent(app, TodayStepService.class)));

        walk(1000f);  // the first reading since the service started only sets the base
        walk(1030f);
        walk(1042f);
        // 1042 - 1000 = 42: the 1030 reading adds 30 and the 1042 reading adds 12 more.
        assertEquals(42, binder.RA());

        // Newest row first; all of one day's readings must land in a single row, not one row per
        // reading.
        List<RQX> rows = ((MyApplication) app).iL().iL().queryBuilder()
                .orderDesc(StepCountBeanDao.Properties.Date).list();
        assertEquals(1, rows.size());
        assertEquals(42, rows.get(0).xs());

        // A later service (the process came back) goes on from the stored day and reading.
        controller.destroy();
        TodayStepService again = Robolectric.buildService(TodayStepService.class).create().get();
        walk(1050f);
        // This service saw no first reading of its own, yet 1050 gives 50, so it resumes from the
        // stored base of 1000 instead of taking 1050 as a new base.
        assertEquals(50, again.todaySteps());
    }

    public static class CloseListener {
        public boolean closed;

        @dzof
        public void onClose(MKk event) {
            closed = true;
        }
    }

    @Test
    public void notificationCloseActionRemovesTheNotification() throws Exception {
        TodayStepService service = Robolectric.buildService(TodayStepService.class).create().get();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(nm).getNotification(jmc.NOTIFICATION_ID);
        CloseListener listener = new CloseListener();
        XZFW.iL().iL(listener);
        try {
            // The user taps the notification's close action.
            shown.actions[0].actionIntent.send();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            XZFW.iL().kE(listener);
        }
        assertNull(shadowOf(nm).getNotification(jmc.NOTIFICATION_ID));
        assertTrue(listener.closed);

        // No walk tab heard of it: the next steps still leave the notification closed.
        walk(1000f);
        // Two new readings, which change the count, must not bring the notification back.
        walk(1010f);
        assertNull(shadowOf(nm).getNotification(jmc.NOTIFICATION_ID));
    }

    @Test
    public void bootStartsTheService() {
        // onReceive is called directly; the service start must carry intent_name_boot set to true.
        new TodayStepBootCompleteReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(TodayStepService.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("intent_name_boot", false));
    }
}
