/*
 * Runs the app in Robolectric against a local EcoServer with the main looper paused, so all
 * main-thread work happens only in the await and idle calls. Order matters: the config query must
 * be stored (crK.GW()) before CleanMainActivity is built, and the sticky battery broadcast and HSc
 * setup come before it too. The test then reaches the list through rl_tab3, loads a second page,
 * reloads, taps the first cell, and finally posts ShowLadyTabEvent through XZFW. firstPage, the
 * size of the first page, is the baseline for every later count check.
 */
package com.example.ui.fragment.callshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.example.libmarketui.R;
import com.example.ui.activity.CleanMainActivity;
import com.example.ui.fragment.RechargeableWallpapersFragment;
import com.example.ui.fragment.callshow.callEvent.ShowLadyTabEvent;
import com.example.ui.fragment.callshow.callFragment.CallShowDetailActivity;
import com.example.ui.fragment.callshow.callFragment.CallShowListFragment;
import com.galtanix.ecohappy.bean.request.QueryConfigRequest;
import com.galtanix.ecohappy.mvp.presenter.IConfigPresenter;
import com.galtanix.server.EcoServer;
import com.qq.e.comm.cfg.scda.ApiConfig;
import com.qq.e.comm.cfg.scda.HSc;
import com.qq.e.comm.cfg.scda.XZFW;
import com.qq.e.comm.cfg.scda.crK;
import com.qq.e.comm.cfg.scda.ypj;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The charging face's tab 2: the category tabs and the two-column grid from the call-show server, and load
 * more by pulling up at its end (pulling down at the top opens the category grid: the list turns
 * pull-to-refresh off); a tap opens the video pager (CallShowDetailActivity) at that video.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CallShowListFragmentTest {
    /**
     * A new server for each test instance; setUp points ApiConfig at the URL returned by start.
     */
    private final EcoServer server = new EcoServer();
    private ActivityController<CleanMainActivity> screen;

    @Before
    public void setUp() throws Exception {
        ApiConfig.setBaseUrl(server.start(0));
    }

    @After
    public void tearDown() {
        // screen stays null if the test failed before the activity was built, so destroy is
        // skipped.
        if (screen != null) {
            screen.destroy();
        }
        server.stop();
        // Clearing the base URL keeps later tests from reaching this stopped server.
        ApiConfig.setBaseUrl(null);
    }

    /**
     * Polls up to 300 times. Each round advances looper time by 20 ms and sleeps 10 ms of real
     * time so network threads can run, which is about 6 s of looper time and 3 s of wall time in
     * total. The final assert fails the test on timeout.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * A synthetic vertical drag at x = 100: a down event, ten evenly spaced moves and an up at 120
     * ms. For example, 250 to 20 moves 23 px per step: 227, 204 and so on down to 20.
     */
    private static void drag(View v, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    @Test
    public void gridLoadMoreAndOpenVideo() throws Exception {
        // The charging face: the server's switch on, as the splash's config query stores it.
        server.config().setCheckSwitch(1);
        QueryConfigRequest request = new QueryConfigRequest();
        request.setAppname("ecohappy");
        new IConfigPresenter(RuntimeEnvironment.getApplication()).queryConfig(request);
        // The activity must not be built until crK.GW() is true, so it starts with the stored
        // config.
        await(crK::GW);

        // The broadcast is sticky, so a receiver registered later by the activity still reads a
        // level of 60.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(
                new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 60));
        HSc.pR().xs(new ypj());
        screen = Robolectric.buildActivity(CleanMainActivity.class).setup();
        CleanMainActivity activity = screen.get();
        // Tapping rl_tab3 is what shows the wallpapers fragment whose list the test reads below.
        activity.findViewById(R.id.rl_tab3).performClick();
        RechargeableWallpapersFragment tab = activity.wallpapersFragment;
        await(() -> tab.listFragment != null && tab.listFragment.reviewAdapter != null
                && tab.listFragment.reviewAdapter.getItemCount() > 0);
        CallShowListFragment list = tab.listFragment;
        // More than one category is needed so that the lady tab check further on can land past
        // position 0.
        assertTrue(list.guideBeanList.size() > 1);
        int firstPage = list.reviewAdapter.getItemCount();

        // Scrolling to the last cell and idling lets layout settle, so the upward drag counts as a
        // pull at the list's end.
        list.rvReview.scrollToPosition(firstPage - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        drag(list.refreshLayout, 250, 20);
        await(() -> list.reviewAdapter.getItemCount() > firstPage);

        // Pulled down at the top: the category reloads from its first page.
        list.rvReview.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        drag(list.refreshLayout, 20, 400);
        // An exact match shows the load-more page was dropped and only the first page was loaded
        // again.
        await(() -> list.reviewAdapter.getItemCount() == firstPage);

        list.rvReview.scrollToPosition(0);
        // A full idle lays out the grid so that the view holder at position 0 exists before it is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        list.rvReview.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = null;
        // Drains every started activity and keeps the last detail-page intent, since other starts
        // may be queued ahead of it.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (CallShowDetailActivity.class.getName().equals(next.getComponent().getClassName())) {
                open = next;
            }
        }
        assertNotNull(open);
        assertEquals(0, open.getIntExtra("ex_position", -1));

        // Asked for the lady tab (not the first tab): it is selected and opens at its first video.
        XZFW.iL().pR(new ShowLadyTabEvent());
        shadowOf(Looper.getMainLooper()).idle();
        // A selected position greater than 0 shows the event moved the grid off its first
        // category.
        assertTrue(list.mGuideSelectPosition > 0);
        Intent lady = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CallShowDetailActivity.class.getName(), lady.getComponent().getClassName());
        assertEquals(0, lady.getIntExtra("ex_position", -1));
    }
}
