/*
 * Drives the charging face end to end under Robolectric with a paused looper. A sticky battery
 * state and the sixth page are set before CleanMainActivity is built; the test then checks the
 * tabs and the pager and walks the first-install welcome guide. After that it runs the charging
 * service and sends it a charger-plugged battery broadcast, then checks that the animation screen
 * opens with the level and the video path. Started activities and services are read back in order
 * from the shadow application's queues, so the order of the pulls matters.
 */
package com.example.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.example.libmarketui.R;
import com.example.service.RechargeableService;
import com.qq.e.comm.cfg.scda.HSc;
import com.qq.e.comm.cfg.scda.eoM;
import com.qq.e.comm.cfg.scda.ypj;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowApplication;

/**
 * The charging face as the splash opens it. Six tabs over a pager that doesn't swipe, the
 * welcome guide on first install, the charging service started, and its battery receiver opening
 * the charging animation once a charger is plugged in and an animation is set.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CleanMainActivityTest {

    private org.robolectric.android.controller.ActivityController<CleanMainActivity> screen;

    @org.junit.After
    public void close() {
        if (screen != null) {
            screen.destroy();
        }
    }

    /**
     * The sticky battery intent comes first, so a battery state already exists when the face is
     * created.
     */
    @Test
    public void opensSixTabsGuideAndChargingAnimation() {
        // The system's sticky battery state: on battery at 50%.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_PLUGGED, 0).putExtra(BatteryManager.EXTRA_LEVEL, 50)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING));
        ypj page = new ypj();
        // The sixth page goes through HSc before the activity is built, so the adapter can put
        // this very instance at index 5.
        HSc.pR().xs(page);
        CleanMainActivity activity = (screen = Robolectric.buildActivity(CleanMainActivity.class).setup()).get();
        // The paused looper holds the work posted during creation; idling runs it before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(6, activity.viewPager.getAdapter().getCount());
        assertSame(page, activity.pagerAdapter.getItem(5));
        // The pager does not consume a down event, which shows that swiping is off.
        assertFalse(activity.viewPager.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0)));
        // Tab views are numbered from 1 and pager pages from 0, so rl_tab4 selects page 3.
        activity.findViewById(R.id.rl_tab4).performClick();
        assertEquals(3, activity.viewPager.getCurrentItem());

        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // The first started activity is the welcome guide shown on first install.
        Intent guide = app.getNextStartedActivity();
        assertEquals(WelcomeGuideActivity.class.getName(), guide.getComponent().getClassName());
        WelcomeGuideActivity welcome = Robolectric.buildActivity(WelcomeGuideActivity.class, guide).setup().get();
        assertEquals(4, welcome.viewPager.getAdapter().getCount());
        // Back is consumed, so the guide cannot be left with the back key.
        assertTrue(welcome.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // Each next button moves one page, from 0 to 1, 1 to 2 and 2 to 3, which is the last of
        // the four.
        welcome.nextButton1.performClick();
        welcome.nextButton2.performClick();
        welcome.nextButton3.performClick();
        assertEquals(3, welcome.viewPager.getCurrentItem());
        welcome.tryButton.performClick();
        assertTrue(welcome.isFinishing());
        // The service start is read only after the guide, because the shadow keeps starts in
        // order.
        Intent service = app.getNextStartedService();
        assertEquals(RechargeableService.class.getName(), service.getComponent().getClassName());

        // The service is created and given one start command (flags 0, start id 1) before the
        // plug-in broadcast arrives.
        Robolectric.buildService(RechargeableService.class, service).create().startCommand(0, 1);
        // Set before the plug-in broadcast, because the animation opens only once one is set.
        eoM.xs("cache_videos/4d3bdc04ee07378e0325bc428f5cba30.mp4");
        // This sticky intent replaces the 50% one; USB power at level 76 is what the animation
        // screen must show as 76%.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB)
                .putExtra(BatteryManager.EXTRA_LEVEL, 76));
        // Broadcast receivers run on the main looper, so the intent is delivered only when the
        // looper idles.
        shadowOf(Looper.getMainLooper()).idle();

        Intent anim = app.getNextStartedActivity();
        assertNotNull(anim);
        assertEquals(RechargeableAnimActivity.class.getName(), anim.getComponent().getClassName());
        RechargeableAnimActivity animScreen = Robolectric.buildActivity(RechargeableAnimActivity.class, anim).setup().get();
        assertEquals("76%", animScreen.powerValueText.getText().toString());
        assertEquals(eoM.vo(), animScreen.videoPlayer.getVideoPath());
    }
}
