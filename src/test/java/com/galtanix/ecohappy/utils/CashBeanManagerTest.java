package com.galtanix.ecohappy.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.FrameLayout;

import com.galtanix.ecohappy.MyApplication;
import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.bean.event.ChargeEvent;
import com.galtanix.ecohappy.mvp.view.fragment.RedBagResultFragment;
import com.components.Nasa;
import com.qq.e.comm.cfg.scda.OosC;
import com.qq.e.comm.cfg.scda.XZFW;
import com.qq.e.comm.cfg.scda.dzof;
import com.qq.e.comm.cfg.scda.eeK;
import com.qq.e.comm.cfg.scda.tuV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/**
 * Charging beans: the battery broadcast says charging, beans grow while it lasts, and the walk
 * tab's tap (video, then the cash result page) turns them into cash beans.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CashBeanManagerTest {

    /** A screen with the walk tab's result container. */
    public static class Host extends FragmentActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            container.setId(R.id.fl_result_container);
            setContentView(container);
        }
    }

    public static class ChargeListener {
        public int events;

        @dzof
        public void onCharge(ChargeEvent event) {
            events++;
        }
    }

    @After
    public void forgetApplication() {
        MyApplication.instance = null;
    }

    @Test
    public void beansGrownWhileChargingBecomeCashBeans() throws Exception {
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        battery.putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING);
        battery.putExtra(BatteryManager.EXTRA_LEVEL, 40);
        RuntimeEnvironment.getApplication().sendStickyBroadcast(battery);
        final Host host = Robolectric.buildActivity(Host.class).setup().get();
        ChargeListener listener = new ChargeListener();
        XZFW.iL().iL(listener);
        try {
            CashBeanManager.INSTANCE.registerReceiver(host);  // as MainActivity does
            host.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            XZFW.iL().kE(listener);
        }
        assertTrue(CashBeanManager.INSTANCE.isCharging());
        assertTrue(listener.events >= 2);

        // Each turn of the charge ring adds a bean.
        for (int i = 0; i < 3; i++) {
            CashBeanManager.INSTANCE.incrementChargeCount();
        }
        assertEquals(3, CashBeanManager.INSTANCE.getChargeCount());
        int before = CashBeanManager.INSTANCE.getCashBeans();

        // Tap: the video (ad stand-in), then the cash result page in the result container.
        eeK video = tuV.iL().xs(524288L, "cd_ic", "cd_ic");
        video.xs(host, 1 << 1, true, true, new OosC(1) {
            @Override
            public void run() {
                RedBagResultFragment result = RedBagResultFragment.newInstance(524288L, "cd_ic", "cd_ic");
                result.setCashResult(true);
                host.getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fl_result_container, result).commitAllowingStateLoss();
            }
        });
        for (int i = 0; i < 100 && CashBeanManager.INSTANCE.getChargeCount() != 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent adPage = shadowOf(host).getNextStartedActivity();  // the ad page, closing at once
            if (adPage != null) {
                Robolectric.buildActivity(Nasa.class, adPage).setup();
            }
            Thread.sleep(20);
        }

        assertEquals(0, CashBeanManager.INSTANCE.getChargeCount());
        assertEquals(before + 3, CashBeanManager.INSTANCE.getCashBeans());
        CashBeanManager.INSTANCE.unregisterReceiver(host);
    }
}
