package com.galtanix.ecohappy.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galtanix.ecohappy.mvp.view.fragment.RedBagResultFragment;
import com.qq.e.comm.cfg.scda.zIw;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The red-packet rain (the walk tab's task): the opening clip, the guide countdown, 10 s of 30
 * falling packets whose taps are counted, then a video and the red envelope with the server's
 * coins; a server answer of 801 ends the page.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RedPackRainActivityTest {
    private final RedBagRun run = new RedBagRun();

    @Before
    public void setUp() throws Exception {
        // Animation frames come only as the test's clock moves (else one idle runs the whole rain).
        ShadowChoreographer.setPaused(true);
        run.start("red-rain-1");
    }

    @After
    public void tearDown() {
        run.stop();
    }

    /** The layer the rain drops its packets into (the last child over the page's layout), or null. */
    private static ViewGroup rain(RedPackRainActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View last = content.getChildAt(content.getChildCount() - 1);
        return content.getChildCount() > 1 && last instanceof ViewGroup ? (ViewGroup) last : null;
    }

    @Test
    public void tenSecondsOfThirtyPacketsWithTapsCountedThenTheEnvelopePaysTheServersCoins() throws Exception {
        int before = run.user().coins;
        RedPackRainActivity.startActivity(run.app);
        RedPackRainActivity activity = run.launched(RedPackRainActivity.class);

        Set<View> seen = new HashSet<>();
        int[] tapped = {0};
        RedBagRun.waitFor(() -> {
            ViewGroup layer = rain(activity);
            for (int i = 0; layer != null && i < layer.getChildCount(); i++) {
                View packet = layer.getChildAt(i);
                if (packet instanceof ImageView && seen.add(packet) && tapped[0] < 3) {
                    packet.performClick();
                    tapped[0]++;
                }
            }
            return activity.mTvOpenPack.getVisibility() == View.VISIBLE;
        });
        assertEquals(30, seen.size());
        assertEquals(3, activity.collectedCount);
        assertEquals("已获得3个现金红包", activity.mTvResult.getText().toString());
        assertEquals("倒计时：0秒", activity.mTvTimer.getText().toString());

        activity.mTvOpenPack.performClick();
        RedBagRun.waitFor(() -> RedBagRun.result(activity) != null && !RedBagRun.result(activity).isLocked);
        RedBagResultFragment page = RedBagRun.result(activity);
        RedBagRun.waitFor(() -> !page.tvCoin.isAnimating());
        int credited = run.user().coins - before;
        assertTrue(credited > 0);
        assertEquals(run.user().coins, zIw.XR().iL());
        assertEquals(new java.text.DecimalFormat("0.##").format(credited / 10000.0f), page.tvCoin.getText().toString());
    }

    @Test
    public void code801EndsTheRain() throws Exception {
        run.server.answerNext("/web-service/userBehavior/report", "801", "今日红包雨已达上限");
        RedPackRainActivity.startActivity(run.app);
        RedPackRainActivity activity = run.launched(RedPackRainActivity.class);
        RedBagRun.waitFor(activity::isFinishing);

        // "come back tomorrow": the toast shows and the request's thread is not held.
        run.server.answerNext("/web-service/userBehavior/report", "801", "今日已达上限，请明日再来");
        RedPackRainActivity.startActivity(run.app);
        RedPackRainActivity again = run.launched(RedPackRainActivity.class);
        RedBagRun.waitFor(again::isFinishing);
        RedBagRun.waitFor(() -> "今日已达上限，请明日再来".equals(ShadowToast.getTextOfLatestToast()));
        RedBagRun.waitFor(() -> Thread.getAllStackTraces().values().stream()
                .noneMatch(stack -> Arrays.toString(stack).contains("GsonResponseConverter")));
    }
}
