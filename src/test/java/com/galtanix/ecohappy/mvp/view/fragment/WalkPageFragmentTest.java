/*
 * Drives WalkPageFragment inside a minimal activity whose only view is the fl_container frame. The
 * app talks to an in-process EcoServer through ApiConfig, and a device login finishes before any
 * tab is shown. setUp starts the server, logs in device "walk-1" and waits until the app and the
 * server agree on its uuid. It then registers a step-counter sensor and answers binds to
 * TodayStepService with a live service's binder. Each test builds the tab with showTab, feeds it
 * sensor readings, events or clicks, and advances the paused main looper by hand, because nothing
 * queued on it runs otherwise.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import com.components.Nasa;
import com.galtanix.ecohappy.MyApplication;
import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.bean.request.QueryConfigRequest;
import com.galtanix.ecohappy.mvp.presenter.IConfigPresenter;
import com.galtanix.ecohappy.mvp.presenter.LoginPresenter;
import com.galtanix.ecohappy.mvp.view.activity.NewUserRedBagActivity;
import com.galtanix.ecohappy.mvp.view.activity.RedPackRainActivity;
import com.galtanix.ecohappy.mvp.view.activity.SignInRedBagActivity;
import com.galtanix.ecohappy.mvp.view.dialog.RedBagDialog;
import com.galtanix.ecohappy.stepcounter.TodayStepService;
import com.galtanix.ecohappy.utils.CashBeanManager;
import com.galtanix.server.EcoServer;
import com.qq.e.comm.cfg.core.AdCounter;
import com.qq.e.comm.cfg.scda.ApiConfig;
import com.qq.e.comm.cfg.scda.IXaG;
import com.qq.e.comm.cfg.scda.MKk;
import com.qq.e.comm.cfg.scda.Mdd;
import com.qq.e.comm.cfg.scda.PbG;
import com.qq.e.comm.cfg.scda.XZFW;
import com.qq.e.comm.cfg.scda.dzof;
import com.qq.e.comm.cfg.scda.jmc;
import com.qq.e.comm.cfg.scda.zIw;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The walk tab hosted as MainActivity hosts it (its page fragment, shown to the user), on a
 * device-logged-in user of the server stand-in and a phone with a step counter.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WalkPageFragmentTest {
    /**
     * JUnit builds a new instance for each test method, so every test gets its own server;
     * tearDown stops it.
     */
    private final EcoServer server = new EcoServer();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The step-counter sensor registered in setUp; walk sends its readings.
     */
    private Sensor counter;
    private ShadowSensorManager sensors;

    /** MainActivity's page container. */
    public static class Host extends FragmentActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // Set before super.onCreate so the theme is already in place when the activity's views
            // are inflated.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            FrameLayout pages = new FrameLayout(this);
            pages.setId(R.id.fl_container);
            setContentView(pages);
        }
    }

    public static class Bus {
        public final List<Object> events = new ArrayList<>();

        @dzof
        public void onTab(PbG event) {
            events.add(event);
        }
    }

    /**
     * Runs everything due now on the paused main looper without moving the clock, so delayed tasks
     * stay pending.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls up to 1000 times at 20 ms (about 20 s) for work done off the main thread, idling the
     * looper each round so callbacks posted back to it can run; the final assert fails with "timed
     * out" if the condition never held.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    @Before
    public void setUp() throws Exception {
        // All of the app's requests go to this test's server; tearDown clears the base URL again.
        ApiConfig.setBaseUrl(server.start(0));
        AdCounter.saveDeviceCode("walk-1");
        CashBeanManager.INSTANCE.charging = false;  // the phone is off the charger (the singleton outlives a test)
        new LoginPresenter(app).requestDeviceLogin();
        // The login is asynchronous, so setUp waits until zIw.XR().kE() is non-null, the server
        // has a user for walk-1, and both carry the same uuid; later tests read the user from
        // either side.
        waitFor(() -> zIw.XR().kE() != null && server.users().byDevice("walk-1") != null
                && server.users().byDevice("walk-1").uuid.equals(zIw.XR().kE().getUserUuid()));

        // Adding a TYPE_STEP_COUNTER sensor to the shadow SensorManager gives the service a sensor
        // to listen on; readings reach it only through walk.
        sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        sensors.addSensor(counter);
        // The system binds the walk tab to the step service.
        TodayStepService service = Robolectric.buildService(TodayStepService.class).create().get();
        // Robolectric answers bindService for this component with the binder of the service
        // created just above, so the tab talks to that instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TodayStepService.class),
                service.onBind(new Intent(app, TodayStepService.class)));
    }

    @After
    public void tearDown() {
        server.stop();
        ApiConfig.setBaseUrl(null);
        // MyApplication.instance is static and would otherwise carry one test's application into
        // the next.
        MyApplication.instance = null;
    }

    /**
     * The tab is added synchronously with commitNow and marked visible, then the looper is idled
     * so work it posts on becoming visible has run before the test inspects it.
     */
    private WalkPageFragment showTab() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        WalkPageFragment tab = WalkPageFragment.newInstance(0);
        host.getSupportFragmentManager().beginTransaction().add(R.id.fl_container, tab).commitNow();
        tab.setUserVisibleHint(true);
        idle();
        return tab;
    }

    /**
     * Each value is the sensor's running total, not a step delta; for example, 500 then 620 is
     * shown as 120 steps.
     */
    private void walk(float counterValue) {
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(counter).setValues(new float[]{counterValue})
                .setTimestamp(System.nanoTime()).build());
    }

    @Test
    public void tabShowsTodaysStepsAndClosesTheNotification() throws Exception {
        WalkPageFragment tab = showTab();
        walk(500f);
        walk(620f);
        // Seven seconds covers one 6 s poll, which copies the service's count into tv_step_number:
        // 620 - 500 = 120, because the first reading only sets the base.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));  // the tab polls every 6 s
        assertEquals("120", tab.tv_step_number.getText().toString());

        // The notification's close action reaches the service through the tab.
        XZFW.iL().pR(new MKk());
        idle();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // After the MKk event and an idle, no notification is left under jmc.NOTIFICATION_ID.
        assertNull(shadowOf(nm).getNotification(jmc.NOTIFICATION_ID));
    }

    @Test
    public void theFirstStartKeepsTodaysDateForTheNewDayReset() throws Exception {
        WalkPageFragment tab = showTab();
        // On first start the tab stores today's date as the presenter's last open date, so a later
        // start on another day can see that the day changed.
        assertEquals(tab.todayDate, tab.walkPresenter.getLastOpenDate());
    }

    @Test
    public void redBagOpensItsDialogThenCoolsDown() throws Exception {
        WalkPageFragment tab = showTab();
        // showTab already started NewUserRedBagActivity for this new user; clearing it makes the
        // next started activity the one the click opens.
        shadowOf(app).clearNextStartedActivities();  // the new-user red envelope
        tab.rlRedbagView1.performClick();
        idle();  // ButterKnife's debouncer re-arms on the main looper
        Intent dialog = shadowOf(app).getNextStartedActivity();
        assertEquals(RedBagDialog.class.getName(), dialog.getComponent().getClassName());

        // The dialog reports the claim of type 2: its countdown runs and a tap finds it cooling down.
        XZFW.iL().pR(new Mdd(false, 2));
        idle();
        // tvRedbagText1 running means the countdown started; while it runs, a click starts
        // nothing, which the null next activity confirms.
        assertTrue(tab.tvRedbagText1.isRunning());
        tab.rlRedbagView1.performClick();
        idle();  // ButterKnife's debouncer re-arms on the main looper
        assertNull(shadowOf(app).getNextStartedActivity());

        // The floating red bag opens type 5.
        tab.srbView.performClick();
        assertNotNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void taskListOpensTheTaskOrSwitchesTheTab() throws Exception {
        // The task rows come from the config, as MainActivity queries it for the logged-in user.
        IConfigPresenter config = new IConfigPresenter(app);
        QueryConfigRequest request = new QueryConfigRequest();
        request.setAppname(IXaG.xs());
        request.setUserUuid(zIw.XR().kE().getUserUuid());
        config.queryConfig(request);
        // queryConfig answers asynchronously, and the tab builds sortedTaskList from this config
        // when it is shown, so showTab must come after the wait.
        waitFor(() -> config.config != null && config.config.isConfigReady());
        WalkPageFragment tab = showTab();
        // Row 4 is the luck_turntable task, which is also the last row clicked below.
        assertEquals("luck_turntable", tab.sortedTaskList.get(4).Us());
        shadowOf(app).clearNextStartedActivities();
        Bus bus = new Bus();
        XZFW.iL().iL(bus);
        try {
            RecyclerView tasks = tab.recyclerTask;
            // Measuring and laying out by hand creates view holders for the first rows, which
            // findViewHolderForAdapterPosition needs; a 2000-pixel height leaves room for row 4.
            tasks.measure(0, 0);
            tasks.layout(0, 0, 1080, 2000);
            tasks.findViewHolderForAdapterPosition(0).itemView.performClick();  // red rain
            assertEquals(RedPackRainActivity.class.getName(),
                    shadowOf(app).getNextStartedActivity().getComponent().getClassName());
            tasks.findViewHolderForAdapterPosition(2).itemView.performClick();  // idiom tab
            idle();
            // Tab switches arrive as PbG events only after the looper runs: the idiom row gives
            // type 1 and the turntable row type 4, in click order.
            assertEquals(1, ((PbG) bus.events.get(0)).getType());
            tasks.findViewHolderForAdapterPosition(4).itemView.performClick();  // turntable tab
            idle();
            assertEquals(4, ((PbG) bus.events.get(1)).getType());
        } finally {
            // The finally block pairs this call with the one before the try, so it runs even when
            // an assertion fails.
            XZFW.iL().kE(bus);
        }
    }

    @Test
    public void newUserRedBagAccountAndSignInEntrance() throws Exception {
        // Set on the server before the tab loads the account; these 12345 coins must show in
        // tvSignCount as "1.23".
        server.users().byDevice("walk-1").coins = 12345;
        WalkPageFragment tab = showTab();
        // A new user gets the new-user red envelope when the tab shows.
        assertEquals(NewUserRedBagActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        tab.swipeRefresh.setRefreshing(true);
        // The account arrives asynchronously, so the test waits for the text instead of idling
        // once.
        waitFor(() -> "1.23".equals(tab.tvSignCount.getText().toString()));

        // The sign-in status icon opens SignInRedBagActivity.
        tab.mIvSignStatue.performClick();
        idle();
        assertEquals(SignInRedBagActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void chargingBeansTurnIntoCashBeansThroughTheVideo() throws Exception {
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        battery.putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING);
        battery.putExtra(BatteryManager.EXTRA_LEVEL, 40);
        // A sticky ACTION_BATTERY_CHANGED (discharging, 40%) is in place before the tab shows, so
        // any read of the sticky battery intent sees this state.
        app.sendStickyBroadcast(battery);
        WalkPageFragment tab = showTab();
        // Registration needs the hosting activity, so it comes after showTab; only then does the
        // power-connected broadcast reach CashBeanManager and make tv_charge_num visible.
        CashBeanManager.INSTANCE.registerReceiver(tab.getActivity());  // as MainActivity does
        tab.getActivity().sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        idle();
        assertEquals(android.view.View.VISIBLE, tab.tv_charge_num.getVisibility());

        // Each turn of the ring (1 s) adds a bean (Robolectric turns an endless animator once).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // grown is however many beans the ring added in 3 s; it only has to be positive, and
        // exactly that many cash beans are expected later.
        int grown = CashBeanManager.INSTANCE.getChargeCount();
        assertTrue(grown > 0);
        int cashBefore = CashBeanManager.INSTANCE.getCashBeans();

        shadowOf(app).clearNextStartedActivities();
        tab.rlBreatheView.performClick();  // tap: the video, then the cash result page
        idle();
        // Loops until the charge count is drained, for at most 100 rounds of 20 ms; each round
        // sets up any Nasa ad page that was launched so it can finish, then idles so the reward
        // flow continues.
        for (int i = 0; i < 100 && CashBeanManager.INSTANCE.getChargeCount() != 0; i++) {
            Intent adPage = shadowOf(app).getNextStartedActivity();  // the ad page, closing at once
            if (adPage != null && Nasa.class.getName().equals(adPage.getComponent().getClassName())) {
                Robolectric.buildActivity(Nasa.class, adPage).setup();
            }
            Thread.sleep(20);
            idle();
        }
        assertTrue(tab.getActivity().getSupportFragmentManager().findFragmentById(R.id.fl_result_container)
                instanceof RedBagResultFragment);
        // Charge beans become cash beans one for one: cashBefore plus grown, with the charge count
        // back at 0.
        assertEquals(cashBefore + grown, CashBeanManager.INSTANCE.getCashBeans());
        assertEquals(0, CashBeanManager.INSTANCE.getChargeCount());
        // CashBeanManager.INSTANCE outlives the test, so its receiver must not stay registered on
        // this activity.
        CashBeanManager.INSTANCE.unregisterReceiver(tab.getActivity());
    }
}
