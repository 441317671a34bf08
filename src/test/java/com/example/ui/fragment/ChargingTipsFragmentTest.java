package com.example.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.widget.TextView;

import com.example.libmarketui.R;
import com.example.ui.activity.CleanMainActivity;
import com.qq.e.comm.cfg.scda.HSc;
import com.qq.e.comm.cfg.scda.ypj;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/**
 * Job 22: tab 4 shows the charging tips, tab 5 the page the splash handed over through HSc.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChargingTipsFragmentTest {

    private org.robolectric.android.controller.ActivityController<CleanMainActivity> screen;

    @org.junit.After
    public void close() {
        if (screen != null) {
            screen.destroy();
        }
    }

    @Test
    public void tipsTabAndHandedOverTab() {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(
                new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 60));
        ypj handed = new ypj();
        HSc.pR().xs(handed);
        CleanMainActivity activity = (screen = Robolectric.buildActivity(CleanMainActivity.class).setup()).get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.rl_tab5).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, activity.viewPager.getCurrentItem());
        TextView tips = activity.chargingTipsFragment.getView().findViewById(R.id.tv_tips);
        assertTrue(tips.getText().toString().contains("充电宝"));

        activity.findViewById(R.id.rl_tab6).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, activity.viewPager.getCurrentItem());
        assertTrue(handed.isAdded());
        assertEquals(activity.getString(R.string.charging_more_title),
                ((TextView) handed.getView().findViewById(R.id.tv_title)).getText().toString());
    }
}
