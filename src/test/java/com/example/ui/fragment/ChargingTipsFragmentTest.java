/*
 * Opens the charging face with a sticky 60% battery state and the sixth page handed over, switches
 * to the tips tab and reads its text. The controller is destroyed after the test whatever its
 * outcome.
 */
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
 * The charging face's tab 4 shows the charging tips (tab 5, the settings page the splash hands over, is
 * SettingFragmentTest's).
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
    public void tipsTab() {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(
                new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 60));
        HSc.pR().xs(new ypj());
        CleanMainActivity activity = (screen = Robolectric.buildActivity(CleanMainActivity.class).setup()).get();
        shadowOf(Looper.getMainLooper()).idle();

        // Tab ids count from 1, so rl_tab5 selects pager page 4.
        activity.findViewById(R.id.rl_tab5).performClick();
        // Idled again so the work posted by the tab switch runs before the page and its view are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, activity.viewPager.getCurrentItem());
        TextView tips = activity.chargingTipsFragment.getView().findViewById(R.id.tv_tips);
        assertTrue(tips.getText().toString().contains("充电宝"));
    }
}
