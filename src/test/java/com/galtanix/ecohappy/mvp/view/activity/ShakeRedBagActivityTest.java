package com.galtanix.ecohappy.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.components.Nasa;
import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.mvp.view.dialog.BasicRedEnvelopeFrontDialog;
import com.galtanix.ecohappy.mvp.view.dialog.CashResultDialog;
import com.galtanix.server.EcoServer;
import com.qq.e.comm.cfg.scda.ApiConfig;
import com.qq.e.comm.cfg.scda.TimeSlotHelper;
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

import java.util.concurrent.TimeUnit;

/**
 * A shaken envelope: the front animation → ShakeRedBagActivity → open → the ad page (if one is ready) →
 * CashResultDialog with the amount, which is recorded; "receive" closes the red bag.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ShakeRedBagActivityTest {
    private final EcoServer server = new EcoServer();

    @Before
    public void setUp() throws Exception {
        ApiConfig.setBaseUrl(server.start(0));
    }

    @After
    public void tearDown() {
        server.stop();
        ApiConfig.setBaseUrl(null);
    }

    /** Lets the main looper (and its clock) run while background work (assets, OkHttp) finishes. */
    private static void settle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(2);
        }
    }

    @Test
    public void theFrontAnimationOpensARedBagWhoseCashIsRecorded() throws Exception {
        Xnd.QW().iL();
        FragmentActivity tab = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BasicRedEnvelopeFrontDialog.show(tab, TimeSlotHelper.getInstance().getSlotLabel(0), true, true);
        for (int i = 0; i < 100 && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null; i++) {
            settle(100); // the front animation
        }

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShakeRedBagActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("redEnvelope", started.getStringExtra("type"));
        ActivityController<ShakeRedBagActivity> bagController = Robolectric.buildActivity(ShakeRedBagActivity.class, started).setup();
        ShakeRedBagActivity bag = bagController.get();
        bag.findViewById(R.id.iv_open).performClick();
        for (int i = 0; i < 100 && bag.getSupportFragmentManager().findFragmentByTag("CashResult") == null; i++) {
            Intent ad = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (ad != null) { // the red bag's ad, when one is ready
                assertEquals(Nasa.class.getName(), ad.getComponent().getClassName());
                Robolectric.buildActivity(Nasa.class, ad).setup();
            }
            settle(100);
        }
        CashResultDialog result = (CashResultDialog) bag.getSupportFragmentManager().findFragmentByTag("CashResult");

        String amount = result.mCashAmount.getText().toString();
        assertEquals(amount, Xnd.QW().pZ().toString());
        assertEquals(amount, Xnd.QW().RA().get(0).getRedEnvelopeAmount());
        assertEquals(1, Xnd.QW().vx());

        result.mReceiveCash.performClick();
        assertTrue(bag.isFinishing());
        settle(100); // ButterKnife's click guard comes back on with the next main-looper turn
        bagController.pause().stop().destroy();
    }
}
