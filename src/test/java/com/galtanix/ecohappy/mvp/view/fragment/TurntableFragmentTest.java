/*
 * Runs the turntable tab in QuizTabHost against the server that a RedBagRun starts before each
 * test and stops after it. The first test spins once and checks the prize, the wheel angle, the
 * counts and the LuckyCsResultFragment that opens. The second switches on automatic mode and
 * closes each result until the daily spins are used. The third makes the server refuse one spin
 * and then pays the next. The static host and find helpers are shared by all three, with find
 * returning null until a result fragment is attached.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.support.v4.app.Fragment;

import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.mvp.view.activity.RedBagRun;
import com.qq.e.comm.cfg.scda.zIw;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/**
 * The turntable tab, hosted the way MainActivity adds it: a tap on start asks the server for the
 * prize, the wheel stops on it, and the count of spins left, the cash and the progress bar follow;
 * the prize opens LuckyCsResultFragment.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TurntableFragmentTest {
    private final RedBagRun run = new RedBagRun();

    @Before
    public void setUp() throws Exception {
        run.start("turntable-tab-1");
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void spinTakesThePrizeFromTheServerAndUpdatesTheCounts() throws Exception {
        final TurntableFragment tab = TurntableFragment.newInstance();
        final QuizTabHost host = host(tab);
        // Before any spin, three spins are left and the coin text is whatever zIw.XR().iL()
        // returns.
        assertEquals("今日剩余 3 次", tab.tvCount.getText().toString());
        assertEquals(String.valueOf(zIw.XR().iL()), tab.tvMyCoinNumber.getText().toString());

        tab.rlStart.performClick();
        // The result fragment appears only after the server's answer and the spin, so the wait
        // polls find until it returns one.
        RedBagRun.waitFor(() -> find(host) != null);

        // The server paid 1000, the same prize shown as "获得 0.1元" and as the 0.1元 entrance value.
        assertEquals(1000, run.user().cash);
        assertEquals(2100f, tab.ivLuckTurntable.getRotation(), 0f); // five turns and the 1000 cell's 300 degrees
        assertEquals(1000, find(host).getArguments().getInt("count"));
        assertEquals("获得 0.1元", find(host).tvValue.getText().toString());
        assertEquals(1000, zIw.XR().RA());
        assertEquals("今日剩余 2 次", tab.tvCount.getText().toString());
        // One of the three spins is used.
        assertEquals(1, tab.mTurntableProgressView.getProgress());
        assertEquals(3, tab.mTurntableProgressView.getMax());
        assertEquals("0.1元", tab.mTvEntranceValue.getText().toString());
    }

    @Test
    public void automaticModeSpinsAgainAfterEachResultUntilTheSpinsAreUsed() throws Exception {
        final TurntableFragment tab = TurntableFragment.newInstance();
        final QuizTabHost host = host(tab);

        tab.llAutoView.performClick();
        // In automatic mode, closing each result is what starts the next spin. The three rounds
        // pay 1000, 2000 and 3000, giving 6000.
        for (int spin = 1; spin <= TurntableFragment.DAILY_SPINS; spin++) {
            RedBagRun.waitFor(() -> find(host) != null && find(host).getView() != null);
            find(host).getView().findViewById(R.id.close_button).performClick();
            RedBagRun.idle();
        }
        // Today's 0.1, 0.2 and 0.3 yuan, and no fourth spin.
        assertEquals(6000, run.user().cash);
        assertEquals("今日剩余 0 次", tab.tvCount.getText().toString());
        // A null animator shows that no spin started after the last result was closed.
        assertNull(tab.rotationAnimator);
        // Automatic mode ended with the spins, and its switch shows off.
        assertFalse(tab.autoSpin);
        assertFalse(tab.ivAutoIcon.isSelected());
    }

    @Test
    public void aSpinTheServerRefusesStopsTheWheelAndLeavesTheCount() throws Exception {
        final TurntableFragment tab = TurntableFragment.newInstance();
        final QuizTabHost host = host(tab);

        // Only the next call to this path is answered with code 500, so the second tap below gets
        // a normal answer.
        run.server.answerNext("/web-service/bbs/gcs", "500", "服务器繁忙");
        tab.rlStart.performClick();
        // The wheel stopping is observed as the animator being cleared.
        RedBagRun.waitFor(() -> tab.rotationAnimator == null);
        assertEquals("今日剩余 3 次", tab.tvCount.getText().toString());

        // The next tap asks the server again, and is paid.
        tab.rlStart.performClick();
        RedBagRun.waitFor(() -> find(host) != null);
        // Cash is 1000 after two taps, so the refused spin paid nothing.
        assertEquals(1000, run.user().cash);
        assertEquals("今日剩余 2 次", tab.tvCount.getText().toString());
    }

    /** The tab, added the way MainActivity adds it. */
    static QuizTabHost host(TurntableFragment tab) {
        QuizTabHost.page = tab;
        QuizTabHost host = Robolectric.buildActivity(QuizTabHost.class).setup().get();
        // Drains the host's startup work so the tab's first texts are set before the test asserts
        // on them.
        RedBagRun.idle();
        return host;
    }

    static LuckyCsResultFragment find(QuizTabHost host) {
        // Returns the first attached LuckyCsResultFragment.
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof LuckyCsResultFragment) {
                return (LuckyCsResultFragment) f;
            }
        }
        return null;
    }
}
