/*
 * Adds each page fragment to a plain FragmentActivity with a YTl callback that records "cancel" or
 * "done" in handedOn, then clicks through it and plays every ad page it launches. playAds advances
 * the paused looper half a second at a time and sets up each started Nasa activity until none is
 * pending. Both tests end by checking that the callback reported "done" exactly once and that the
 * fragment removed itself, found by its tag.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.components.Nasa;
import com.galtanix.ecohappy.R;
import com.qq.e.comm.cfg.scda.YLj;
import com.qq.e.comm.cfg.scda.YTl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The withdrawal page's video gate and answer challenge, added to the page the way
 * NewWithdrawalActivity adds them: each video (the ad stand-in) counts until the gate's target,
 * then the gate hands on; the challenge's answer plays a video, then asks for the doubled envelope.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WatchTheVideoForExtraCashFragmentTest {
    /**
     * Callback calls in order; "[done]" means exactly one completion and no cancel.
     */
    private final List<String> handedOn = new ArrayList<>();
    private FragmentActivity page;

    private final YTl callback = new YTl() {
        @Override public void onCancel() { handedOn.add("cancel"); }
        @Override public void xs() { handedOn.add("done"); }
    };

    /**
     * Runs at most ten rounds; each lets 500 ms of delayed work run, then sets up the launched
     * Nasa page, which moves the flow on, and an empty queue ends the loop early.
     */
    private void playAds() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Intent ad = shadowOf(page).getNextStartedActivity();
            if (ad == null) {
                return;
            }
            assertEquals(Nasa.class.getName(), ad.getComponent().getClassName());
            Robolectric.buildActivity(Nasa.class, ad).setup();
        }
    }

    @Test
    public void videosCountUpToTheTargetThenTheGateHandsOn() {
        page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WatchTheVideoForExtraCashFragment gate = WatchTheVideoForExtraCashFragment.newInstance();
        gate.callback = callback;
        page.getSupportFragmentManager().beginTransaction().add(gate, "WatchTheVideoForExtraCashFragment").commitAllowingStateLoss();
        shadowOf(Looper.getMainLooper()).idle();
        // YLj.vo() is not reset between tests, so the loop starts from its current value instead
        // of 0; maxCount must be above it or there would be nothing left to watch.
        int before = YLj.vo();
        assertTrue(gate.maxCount > before);

        for (int watched = before; watched < gate.maxCount; watched++) {
            gate.getView().findViewById(R.id.tv_watch_video).performClick();
            playAds();
            assertEquals(watched + 1, YLj.vo());
            // The label is checked only below the target, because the last video hands on and the
            // fragment is removed.
            if (watched + 1 < gate.maxCount) {
                assertEquals(String.valueOf(watched + 1), gate.tv_current.getText().toString());
            }
        }
        assertEquals("[done]", handedOn.toString());
        assertNull(page.getSupportFragmentManager().findFragmentByTag("WatchTheVideoForExtraCashFragment"));
    }

    @Test
    public void answeringTheChallengePlaysAVideoThenAsksForTheDoubledEnvelope() {
        page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AnswerResultFragment challenge = AnswerResultFragment.newInstance();
        challenge.listener = callback;
        page.getSupportFragmentManager().beginTransaction().add(challenge, "answerResultFragment").commitAllowingStateLoss();
        shadowOf(Looper.getMainLooper()).idle();

        challenge.getView().findViewById(R.id.btn_start).performClick();
        // btn_start reveals the question; answering with btn_a plays a video before the callback
        // fires.
        assertEquals(android.view.View.VISIBLE, challenge.answerQuestion.getVisibility());
        challenge.getView().findViewById(R.id.btn_a).performClick();
        playAds();

        assertEquals("[done]", handedOn.toString());
        assertNull(page.getSupportFragmentManager().findFragmentByTag("answerResultFragment"));
    }
}
