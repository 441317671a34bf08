/*
 * Drives the cash red envelope with a paused main looper: RedBagRun gives each test a fresh named
 * user and catches the launched activity, the test taps the open image, and waits until the result
 * fragment exists and is unlocked. The credit is then measured on the server and compared with
 * both the client's stored count and the animated coin label.
 */
package com.galtanix.ecohappy.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.mvp.view.fragment.RedBagResultFragment;
import com.qq.e.comm.cfg.scda.zIw;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;

/** Cash red envelope: open → the ad stand-in → the coins the server credits, on the result page. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CashRedBagActivityTest {
    private final RedBagRun run = new RedBagRun();

    @Before
    public void setUp() throws Exception {
        run.start("cash-red-bag-1");
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void openingShowsTheCoinsTheServerCredits() throws Exception {
        // The balance is read before the tap, so the credit is the server-side difference; only
        // its sign is checked, not a fixed amount.
        int before = run.user().coins;
        CashRedBagActivity.startActivity(run.app);
        CashRedBagActivity activity = run.launched(CashRedBagActivity.class);

        activity.findViewById(R.id.iv_open).performClick();
        RedBagRun.waitFor(() -> RedBagRun.result(activity) != null && !RedBagRun.result(activity).isLocked);

        int credited = run.user().coins - before;
        assertTrue(credited > 0);
        assertEquals(run.user().coins, zIw.XR().iL());
        RedBagResultFragment page = RedBagRun.result(activity);
        // The label counts up to its value, so its text is only compared once isAnimating reports
        // false.
        RedBagRun.waitFor(() -> !page.tvCoin.isAnimating());
        // Coins are shown in units of 10000 with at most two decimals: a credit of 1500 formats as
        // 0.15, and one of 10000 as 1.
        assertEquals(new java.text.DecimalFormat("0.##").format(credited / 10000.0f), page.tvCoin.getText().toString());

        // Back within the first second of the labels starting (as initView starts them): neither
        // their first-label task nor the ticker may reach the released views.
        page.showRandomLabels();
        // commitNow destroys the page's views at once, and the four seconds of idling then run
        // every delayed task queued before, so any such task runs while the page is gone.
        activity.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }
}
