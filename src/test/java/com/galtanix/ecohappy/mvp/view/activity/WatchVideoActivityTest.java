/*
 * Checks that starting WatchVideoActivity ends on a RedBagResultFragment whose label matches the
 * coins the server added, and that HVU.vx().pR(256L) rises by one. The counter is read before
 * launch and must be under 10 for this flow. The user's coins are read before and after, so the
 * credit is the difference between the two readings. Because the looper is paused, main-thread
 * work only moves inside RedBagRun.waitFor.
 */
package com.galtanix.ecohappy.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galtanix.ecohappy.mvp.view.fragment.RedBagResultFragment;
import com.qq.e.comm.cfg.scda.HVU;
import com.qq.e.comm.cfg.scda.zIw;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/**
 * Watch a video (the walk tab's task, opened while the day's count is under 10): the ad stand-in
 * plays, the server credits the reward shown on the result page, and the day's count goes up.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WatchVideoActivityTest {
    /**
     * RedBagRun supplies the app, the server-side user and the wait helpers; it is started before
     * and stopped after every test.
     */
    private final RedBagRun run = new RedBagRun();

    @Before
    public void setUp() throws Exception {
        run.start("watch-video-1");
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void theVideoIsPlayedCreditedAndCounted() throws Exception {
        int before = run.user().coins;
        int watched = HVU.vx().pR(256L);
        assertTrue(watched < 10);
        WatchVideoActivity.startActivity(run.app);
        WatchVideoActivity activity = run.launched(WatchVideoActivity.class);

        // The page must be present and no longer isLocked, and then tvCoin must stop animating, so
        // the credit and text read below are final.
        RedBagRun.waitFor(() -> RedBagRun.result(activity) != null && !RedBagRun.result(activity).isLocked);
        RedBagResultFragment page = RedBagRun.result(activity);
        RedBagRun.waitFor(() -> !page.tvCoin.isAnimating());

        int credited = run.user().coins - before;
        assertTrue(credited > 0);
        assertEquals(run.user().coins, zIw.XR().iL());
        // The label shows coins divided by 10000 with at most two decimals: a credit of 1500 reads
        // 0.15, and 10000 reads 1.
        assertEquals(new java.text.DecimalFormat("0.##").format(credited / 10000.0f), page.tvCoin.getText().toString());
        assertEquals(watched + 1, HVU.vx().pR(256L));
    }
}
