/*
 * Shakes fifteen envelopes through the full chain and keeps a running total to compare with the
 * tab's cash text. openTheShakenEnvelope waits for the front animation to start
 * ShakeRedBagActivity, opens the bag, runs any ad, and takes the CashResult amount. It then hands
 * control back to the host. The one test asserts the stage labels and progress before each tap,
 * then the ceiling on a sixteenth tap, then the cash packet from the icon. setUp moves the default
 * zone so it is 09:xx, and tearDown restores it and stops the local server.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.components.Nasa;
import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.mvp.view.activity.ShakeRedBagActivity;
import com.galtanix.ecohappy.mvp.view.dialog.CashProgressBarDialog;
import com.galtanix.ecohappy.mvp.view.dialog.CashResultDialog;
import com.galtanix.server.EcoServer;
import com.qq.e.comm.cfg.scda.ApiConfig;
import com.qq.e.comm.cfg.scda.QGd;
import com.qq.e.comm.cfg.scda.Xnd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * The shake tab: each tap shakes out a red envelope (front animation → ShakeRedBagActivity →
 * CashResultDialog) whose amount is added to the cash; the progress bar steps through its stages
 * to the cash packet at the 15th, which the icon pays out; the 16th tap of the slot hits the ceiling.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ShakeRedEnvelopeFragmentTest {
    private final EcoServer server = new EcoServer();
    private TimeZone zone;

    @Before
    public void setUp() throws Exception {
        ApiConfig.setBaseUrl(server.start(0));
        // A zone where it is now 09:xx, inside the morning slot (06-12) whatever the real hour.
        zone = TimeZone.getDefault();
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // The offset is 9 minus the UTC hour, so it can only fall between -14 and 9 and needs no
        // upper fold. For example, 22:xx UTC gives -13, which becomes 11, and GMT+11:00 reads
        // 09:xx.
        int offset = 9 - utc.get(Calendar.HOUR_OF_DAY);
        if (offset < -12) {
            offset += 24;
        }
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)));
    }

    @After
    public void tearDown() {
        server.stop();
        ApiConfig.setBaseUrl(null);
        TimeZone.setDefault(zone);
    }

    /** Follows one shaken envelope through its red bag and returns the amount shown. */
    private String openTheShakenEnvelope(ActivityController<ShakeTabHost> host) throws Exception {
        // Polls in 100 ms turns, at most 100 of them or 10 s of looper time, until an activity
        // start is recorded; peek leaves the intent in place for the next line to take.
        for (int i = 0; i < 100 && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null; i++) {
            ShakeTabHost.settle(100); // the front animation
        }
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShakeRedBagActivity.class.getName(), started.getComponent().getClassName());
        // The host is paused before the bag is built and resumed only after the bag is destroyed,
        // matching the lifecycle it would go through with the bag on top.
        host.pause();
        ActivityController<ShakeRedBagActivity> bagController = Robolectric.buildActivity(ShakeRedBagActivity.class, started).setup();
        ShakeRedBagActivity bag = bagController.get();
        bag.findViewById(R.id.iv_open).performClick();
        // Keeps turning the looper until the CashResult dialog is attached, running any ad
        // activity started meanwhile. A null intent just means no ad yet and another 100 ms turn.
        for (int i = 0; i < 100 && bag.getSupportFragmentManager().findFragmentByTag("CashResult") == null; i++) {
            Intent ad = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (ad != null) { // the red bag's ad, when one is ready
                assertEquals(Nasa.class.getName(), ad.getComponent().getClassName());
                Robolectric.buildActivity(Nasa.class, ad).setup();
            }
            ShakeTabHost.settle(100);
        }
        CashResultDialog result = (CashResultDialog) bag.getSupportFragmentManager().findFragmentByTag("CashResult");
        // Read before the click, because receiving the cash finishes the bag.
        String amount = result.mCashAmount.getText().toString();
        result.mReceiveCash.performClick();
        assertTrue(bag.isFinishing());
        ShakeTabHost.settle(100); // ButterKnife's click guard comes back on with the next main-looper turn
        // Takes the finishing bag all the way to destroy, so none of it is left running when the
        // host resumes.
        bagController.pause().stop().destroy();
        host.resume();
        ShakeTabHost.settle(100);
        return amount;
    }

    @Test
    public void shakesFifteenEnvelopesThroughTheStagesToTheCashPacketAndTheCeiling() throws Exception {
        QGd.CU(false); // the first-envelope gift was had before
        ActivityController<ShakeTabHost> host = Robolectric.buildActivity(ShakeTabHost.class).setup();
        ShakeRedEnvelopeFragment tab = host.get().shake;
        host.get().selectShakeTab();

        // The first envelope comes from entering the tab, so the loop below shakes 14 more, for 15
        // in all.
        BigDecimal total = new BigDecimal(openTheShakenEnvelope(host)); // shown on entering the tab
        // Before tap n the label and bar cycle with period 3: n=1 shows "2" and 30, n=2 "1" and
        // 60, n=3 "3" and 0. The last tap, n=14, uses index 13 % 3 = 1, so "1" and 60.
        String[] frequency = {"2", "1", "3"};
        int[] progress = {30, 60, 0};
        for (int n = 1; n < 15; n++) {
            assertEquals(frequency[(n - 1) % 3], tab.mFrequency.getText().toString());
            assertEquals(progress[(n - 1) % 3], tab.mProgressBar.getProgress());
            // BigDecimal sums keep the two-decimal scale, so "0.25" plus "0.30" gives "0.55" and
            // total.toString() can match the displayed text exactly, with no float rounding.
            assertEquals(total.toString(), tab.mCashAmount.getText().toString());
            // Zeroed before every tap so that no earlier tap's time keeps this one from counting.
            tab.lastClickTime = 0;
            tab.mShakeReceiveCash.performClick();
            total = total.add(new BigDecimal(openTheShakenEnvelope(host)));
        }
        assertEquals(15, Xnd.QW().RA().size());
        assertEquals(100, tab.mProgressBar.getProgress());
        assertEquals(View.VISIBLE, tab.mTvReceive.getVisibility());

        // A sixteenth tap in the same slot, expected to bring up the ceiling dialog instead of
        // another envelope.
        tab.lastClickTime = 0;
        tab.mShakeReceiveCash.performClick();
        ShakeTabHost.settle(500);
        assertNotNull(host.get().getSupportFragmentManager().findFragmentByTag("RedEnvelopeCeiling"));

        tab.lastClickTime = 0;
        tab.mImgCashRedIcon.performClick();
        ShakeTabHost.settle(500);
        CashProgressBarDialog packet = (CashProgressBarDialog) host.get().getSupportFragmentManager().findFragmentByTag("CashProgressBar");
        // The packet's shown amount joins the total before it is received, so the tab's cash must
        // then equal the total with the bar back at 0.
        total = total.add(new BigDecimal(packet.mCashAmount.getText().toString()));
        packet.mReceiveCash.performClick();
        ShakeTabHost.settle(200);
        assertEquals(total.toString(), tab.mCashAmount.getText().toString());
        assertEquals(0, tab.mProgressBar.getProgress());
    }
}
