package com.qq.e.comm.cfg.scda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import android.support.v4.app.FragmentActivity;

import com.components.Nasa;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The reward path of a screen's video ad: the step-wise presenter (eeK, as tuV hands it to the
 * withdrawal page's "watch a video for extra cash") asks for a reward video, the stand-in SDK
 * loads it, the ad page Nasa shows it, and the screen hears shown, then (the counters moved by
 * the reward) closed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdLayerTest {

    /** A red-bag screen's ad callbacks, as the screens implement them. */
    static class Screen implements sfD {
        final List<String> events = new ArrayList<>();

        @Override public void uA() { events.add("shown"); }
        @Override public void pZ(int adType) { events.add("failed " + adType); }
        @Override public void xs(boolean shown, boolean finished, int adType) { events.add("impression " + adType); }
        @Override public void xs() { events.add("strategy"); }
        @Override public int[] pR() { return new int[]{85, 0, 30, 0, 4}; }
        @Override public int RA() { return 0; }
        @Override public ViewGroup No() { return null; }
        @Override public void onAdClose() { events.add("closed"); }
        @Override public ViewGroup getAdContainerView() { return null; }
    }

    @Test
    public void rewardVideoIsShownCountedAndClosedInOrder() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        final Screen screen = new Screen();
        final long adSpace = 131072L;
        final int videosBefore = YLj.Ty();
        HVU.vx().pR(true); // a reward request is about to collect the video's unit

        eeK presenter = tuV.iL().xs(adSpace, "rw_rd", "rw_rd");
        presenter.attachView(screen);
        presenter.isAddIncentiveVideoCount(false);
        final List<String> atClose = new ArrayList<>();
        boolean asked = presenter.xs(page, 2, true, true, new OosC(1) {
            @Override
            public void run() {
                atClose.add("videos " + YLj.Ty() + " units " + HVU.vx().iL().size() + " space " + HVU.vx().pR(adSpace));
            }
        });
        assertTrue(asked);
        shadowOf(Looper.getMainLooper()).idle();

        // The strategy was read and the loaded video opens the full-screen ad page.
        Intent adPage = shadowOf(page).getNextStartedActivity();
        assertNotNull(adPage);
        assertEquals(Nasa.class.getName(), adPage.getComponent().getClassName());

        ActivityController<Nasa> video = Robolectric.buildActivity(Nasa.class, adPage).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(video.get().isFinishing());
        assertEquals("[strategy, shown, impression 2, closed]", screen.events.toString());

        // Auto-next: the video's close steps on to the full-screen ad of type 3, already preloaded.
        Intent nextPage = shadowOf(page).getNextStartedActivity();
        assertNotNull(nextPage);
        assertTrue(atClose.isEmpty());
        Robolectric.buildActivity(Nasa.class, nextPage).setup();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[strategy, shown, impression 2, closed, shown, impression 3, closed]", screen.events.toString());
        assertEquals("[videos " + (videosBefore + 1) + " units 1 space 1]", atClose.toString());
    }

    /** A screen's full-screen ad callbacks, as the screens implement them. */
    static class FullScreenScreen implements lgB {
        final List<String> events = new ArrayList<>();

        @Override public void onAdLoad(String sceneId) { events.add("loaded " + sceneId); }
        @Override public void onAdClick(String sceneId) { events.add("clicked " + sceneId); }
        @Override public void onFullscreenAdShow(String sceneId) { events.add("shown " + sceneId); }
    }

    @Test
    public void fullScreenRewardVideoOfAConfiguredSpaceRunsTheScreensTask() {
        // Config item 199 makes the reward-progress space (VeoCntProgFragment's) a reward video.
        final long adSpace = 4398046511104L;
        mPOR.RA().saveItem(DCM.SCENE_ITEM, "{\"" + adSpace + "\":{\"ad_source_type\":2,\"max_load_count\":3}}");
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final int videosBefore = YLj.Ty();

        RvB presenter = new RvB(page, adSpace, "rw_rd", "rw_rd");
        final FullScreenScreen screen = new FullScreenScreen();
        presenter.attachView(screen);
        boolean started = presenter.xs(page, new OosC(1) {
            @Override
            public void run() {
                screen.events.add("task: videos " + (YLj.Ty() - videosBefore) + " space " + HVU.vx().pR(adSpace));
            }
        });
        assertTrue(started);
        shadowOf(Looper.getMainLooper()).idle();

        Intent adPage = shadowOf(page).getNextStartedActivity();
        assertEquals(Nasa.class.getName(), adPage.getComponent().getClassName());
        Robolectric.buildActivity(Nasa.class, adPage).setup();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[loaded rw_rd, shown rw_rd, task: videos 1 space 1]", screen.events.toString());
    }

    @Test
    public void aLoadRefusedWhenTheAwaitedConfigArrivesEndsTheWaitAsAFailure() {
        final long adSpace = 8796093022208L;
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RvB presenter = new RvB(page, adSpace, "rw_wait", "rw_wait");
        presenter.attachView(new FullScreenScreen());
        final List<String> ran = new ArrayList<>();
        // No config yet: the presenter asks for it and waits.
        assertTrue(presenter.xs(page, new OosC(1) {
            @Override
            public void run() {
                ran.add("task");
            }
        }));
        // The config names a ten-minute interval, and the scene showed an ad just now.
        mPOR.RA().saveItem(DCM.SCENE_ITEM, "{\"" + adSpace + "\":{\"show_interval\":600000}}");
        IntervalRecorder.record("rw_wait", System.currentTimeMillis(), 600000);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[task]", ran.toString());
    }
}
