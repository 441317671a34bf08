/*
 * Opens CallShowDetailActivity the way the grid does and checks paging, likes, the tab lock and
 * the set-animation flow against an in-process EcoServer. Each test first loads page 1 of a tab
 * into the CallShowDataManager singleton through LoadCallShowDataPresenter. It then builds the
 * activity from the intent a bare host activity recorded and waits for the fragment's current item
 * view. Swipes are synthesised on the fragment's RecyclerView, and progress is read from fields
 * such as mLastSelectPosition. setUp pauses the choreographer and clears the singleton before any
 * activity exists.
 */
package com.example.ui.fragment.callshow.callFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import com.example.libmarketui.R;
import com.example.ui.activity.RechargeableAnimActivity;
import com.example.ui.dialog.SuspensionWindowDialog;
import com.example.ui.fragment.callshow.callMvp.callBean.MainClassifyReviewResponse;
import com.example.ui.fragment.callshow.callMvp.callManager.CallShowDataManager;
import com.example.ui.fragment.callshow.callPresenter.LoadCallShowDataPresenter;
import com.galtanix.server.EcoServer;
import com.qq.e.comm.cfg.scda.ApiConfig;
import com.qq.e.comm.cfg.scda.eoM;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The video pager a tap in the call-show grid opens (CallShowDetailActivity): it opens at
 * the tapped video and pages on, like is kept, the hot tab locks after 5 free videos and its
 * lock's button unlocks it, and "set as charging animation" applies once the overlay permission
 * is granted. The set button pulses forever (CallShowDetailFragment.playZoomAnimation restarts on
 * each end), so Robolectric's choreographer is paused: frames come only as the clock is advanced,
 * or setup() never returns.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CallShowDetailActivityTest {
    private final EcoServer server = new EcoServer();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by open(); a test that finishes the activity itself nulls this so tearDown does not
     * destroy it twice.
     */
    private ActivityController<CallShowDetailActivity> screen;

    @Before
    public void setUp() throws Exception {
        ShadowChoreographer.setPaused(true);
        ApiConfig.setBaseUrl(server.start(0));
        // The page cache and liked list of an earlier test's app.
        CallShowDataManager.sInstance = null;
    }

    @After
    public void tearDown() {
        if (screen != null) {
            // Walks the full lifecycle order, so pause and stop run before destroy.
            screen.pause().stop().destroy();
        }
        server.stop();
        ApiConfig.setBaseUrl(null);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Same polling as the grid test: at most 300 rounds of 20 ms simulated and 10 ms real, then a
     * failing assert.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            idle(20);
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The grid has loaded page 1 of the tab and the user taps the video at position. */
    private CallShowDetailFragment open(int tab, int position) throws InterruptedException {
        // Page 1 with the last argument true; the poll waits until the manager holds that page
        // under (tab, 1).
        new LoadCallShowDataPresenter(app).loadCallShowData(tab, 1, true);
        await(() -> CallShowDataManager.getInstance().getCallShowData(tab, 1) != null);
        // A plain created Activity plays the grid: startActivity only records the intent, which
        // then builds the real detail activity.
        Activity grid = Robolectric.buildActivity(Activity.class).create().get();
        CallShowDetailActivity.startActivity(grid, 2, tab, 1, position, new ArrayList<>(Collections.singletonList(1)));
        screen = Robolectric.buildActivity(CallShowDetailActivity.class, shadowOf(grid).getNextStartedActivity()).setup();
        CallShowDetailFragment detail = screen.get().mFragment;
        // Every test reads mCurrentCallShowItemView, so open() returns only once it is set.
        await(() -> detail.mCurrentCallShowItemView != null);
        return detail;
    }

    /** Swipes the pager up one page and waits until the next video plays. */
    private static void swipeUp(CallShowDetailFragment detail) throws InterruptedException {
        // The target is the current position plus one; the await fails the test unless the swipe
        // lands exactly there.
        int next = detail.mLastSelectPosition + 1;
        View v = detail.mRecyclerView;
        // From 80% to 20% of the pager height, five moves 10 ms apart and an UP at 60 ms; for a
        // 1000 px pager the moves go 680, 560, 440, 320 and 200.
        float from = v.getHeight() * 0.8f, to = v.getHeight() * 0.2f;
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, from, 0));
        for (int i = 1; i <= 5; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, from + (to - from) * i / 5, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, to, 0));
        await(() -> detail.mLastSelectPosition == next);
    }

    /**
     * The bean bound to the current item view, compared by id and URL with the manager's cached
     * page.
     */
    private static MainClassifyReviewResponse.ShowListBean playing(CallShowDetailFragment detail) {
        return detail.mCurrentCallShowItemView.getCallShowData();
    }

    @Test
    public void opensAtTappedVideoAndPages() throws Exception {
        CallShowDetailFragment detail = open(2, 18);
        MainClassifyReviewResponse.ShowListBean tapped = CallShowDataManager.getInstance().getCallShowData(2, 1).get(18);
        assertEquals(tapped.getId(), playing(detail).getId());
        // Checks that the player itself was given the tapped bean's URL, not only the item view.
        assertEquals(tapped.getVideoUrl(), detail.mVideoPlayerView.getVideoPath());
        // Near the end of the loaded page the pager fetches the next one from the server.
        await(() -> detail.mCallShowDetailAdapter.getItemCount() == 40);

        // The wait for 40 items above guarantees that index 20 exists when the second swipe lands
        // on it.
        swipeUp(detail);
        swipeUp(detail);
        // Two pages on from the 19th video of the "latest" tab: its 21st, the first of page 2.
        assertEquals(2021, playing(detail).getId());
        assertEquals(playing(detail).getVideoUrl(), detail.mVideoPlayerView.getVideoPath());
    }

    @Test
    public void likeIsKept() throws Exception {
        // Likes are checked by video URL, not by bean id.
        CallShowDetailFragment detail = open(2, 3);
        String url = playing(detail).getVideoUrl();
        assertFalse(CallShowDataManager.getInstance().isLike(url));
        detail.mCurrentCallShowItemView.findViewById(R.id.iv_like).performClick();
        // One simulated second lets the click's work finish before the manager is asked.
        idle(1000);
        assertTrue(CallShowDataManager.getInstance().isLike(url));
        // Finishes the activity by hand and nulls the field so tearDown skips it.
        screen.pause().stop().destroy();
        screen = null;

        // The next start of the app reads the liked list back from disk.
        CallShowDataManager.sInstance = null;
        // Polls rather than asserting once, because the fresh manager may not hold the liked list
        // at once.
        await(() -> CallShowDataManager.getInstance().isLike(url));
        CallShowDetailFragment again = open(2, 3);
        // mLike on the reopened item view shows that the stored like reaches the UI, not just the
        // manager.
        assertTrue(again.mCurrentCallShowItemView.mLike);
    }

    @Test
    public void hotTabLocksAfterFiveFreeVideos() throws Exception {
        // Tab 1 from position 0, where positions 0 to 4 are the five free videos.
        CallShowDetailFragment detail = open(1, 0);
        // The loop checks positions 0 to 3 before each swipe, and position 4 is checked after it.
        for (int i = 0; i < 4; i++) {
            assertFalse(detail.mCurrentCallShowItemView.isUnLockAdViewVisible());
            swipeUp(detail);
        }
        assertFalse(detail.mCurrentCallShowItemView.isUnLockAdViewVisible());
        swipeUp(detail);
        // The sixth video, index 5, is the first one shown locked.
        assertEquals(5, detail.mLastSelectPosition);
        assertTrue(detail.mCurrentCallShowItemView.isUnLockAdViewVisible());

        // The lock's button unlocks the tab: this video and the next ones play.
        detail.mCurrentCallShowItemView.findViewById(R.id.tv_unlock).performClick();
        idle(100);
        assertFalse(detail.mCurrentCallShowItemView.isUnLockAdViewVisible());
        swipeUp(detail);
        assertFalse(detail.mCurrentCallShowItemView.isUnLockAdViewVisible());
    }

    @Test
    public void setsChargingAnimationAfterOverlayPermission() throws Exception {
        // The overlay permission starts denied, so the set button has to ask for it first.
        ShadowSettings.setCanDrawOverlays(false);
        CallShowDetailFragment detail = open(2, 1);
        String url = playing(detail).getVideoUrl();
        detail.mCurrentCallShowItemView.findViewById(R.id.tv_setting_anim).performClick();
        idle(100);
        // The request appears as a fragment under the tag SuspensionWindowDialog; its confirm
        // button leads on to the system settings screen.
        SuspensionWindowDialog ask = (SuspensionWindowDialog) screen.get().getSupportFragmentManager()
                .findFragmentByTag("SuspensionWindowDialog");
        assertNotNull(ask);
        ask.confirmButton.performClick();
        idle(100);

        // The settings screen is started for a result, and its recorded intent is what
        // receiveResult answers below.
        Intent settings = shadowOf(screen.get()).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        // eoM.vo() is still null here and holds the video URL only after the result below.
        assertNull(eoM.vo());
        // The grant must come before receiveResult so the state seen on return is granted.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(screen.get()).receiveResult(settings, Activity.RESULT_OK, null);
        idle(100);
        assertEquals(url, eoM.vo());
        assertEquals("充电动画已应用", ShadowToast.getTextOfLatestToast());

        // What the charging screen then plays.
        RechargeableAnimActivity anim = Robolectric.buildActivity(RechargeableAnimActivity.class).setup().get();
        // A freshly built charging screen loads the applied URL into its player.
        assertEquals(url, anim.videoPlayer.getVideoPath());
    }
}
