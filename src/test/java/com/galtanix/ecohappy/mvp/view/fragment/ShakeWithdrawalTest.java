/*
 * Seeds two cash records and opens the withdrawal sheet from the shake tab. It checks the summed
 * amount, then follows "reward details" into RewardDetailsActivity to read its list. It then taps
 * "withdraw now" and expects the sheet replaced by InsufficientCashDialog. setUp and tearDown run
 * a local EcoServer around the test.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.mvp.view.activity.RewardDetailsActivity;
import com.galtanix.ecohappy.mvp.view.dialog.CashWithdrawalDialog;
import com.galtanix.ecohappy.mvp.view.dialog.InsufficientCashDialog;
import com.galtanix.server.EcoServer;
import com.qq.e.comm.cfg.scda.ApiConfig;
import com.qq.e.comm.cfg.scda.Xnd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/**
 * The shake tab's withdrawal button: the sheet shows the cash from the envelopes, "reward details"
 * lists each envelope got (RewardDetailsActivity), "withdraw now" below the minimum shows
 * InsufficientCashDialog.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ShakeWithdrawalTest {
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

    @Test
    public void showsTheCashListsTheEnvelopesAndRefusesTooLittle() {
        // The records are written before the host is built, so the tab starts up with them already
        // present.
        Xnd.QW().xs("redEnvelope", "0.25");        // as CashResultDialog records a shaken envelope
        Xnd.QW().xs("progressRedEnvelope", "1.10"); // and CashProgressBarDialog the cash packet
        ShakeTabHost host = Robolectric.buildActivity(ShakeTabHost.class).setup().get();
        host.shake.mRlCashLayout.performClick();
        ShakeTabHost.settle(100);
        CashWithdrawalDialog sheet = (CashWithdrawalDialog) host.getSupportFragmentManager().findFragmentByTag("CashWithdrawal");
        // 0.25 plus 1.10 gives 1.35.
        assertEquals("1.35", sheet.mCashAmount.getText().toString());

        sheet.mRewardDetails.performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RewardDetailsActivity.class.getName(), started.getComponent().getClassName());
        RewardDetailsActivity details = Robolectric.buildActivity(RewardDetailsActivity.class, started).setup().get();
        RecyclerView list = details.findViewById(R.id.mRecyclerView);
        // A RecyclerView makes no child views until it is measured and laid out. The 0 spec means
        // UNSPECIFIED, and the 1080×1920 frame leaves room for both rows.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getAdapter().getItemCount());
        // Child 0 holds the later-recorded 1.10 packet, so the list puts the newest record first
        // and shows it with the 元 suffix.
        TextView newest = list.getChildAt(0).findViewById(R.id.item_amount_details_amount);
        assertEquals("1.10元", newest.getText().toString());

        // Clears the sheet's own last-click time so the tap below counts.
        sheet.lastClickTime = 0;
        sheet.mWithdrawNow.performClick();
        ShakeTabHost.settle(100);
        assertNull(host.getSupportFragmentManager().findFragmentByTag("CashWithdrawal"));
        InsufficientCashDialog refusal = (InsufficientCashDialog) host.getSupportFragmentManager().findFragmentByTag("InsufficientCash");
        assertNotNull(refusal);
        // Checks that the Dialog is actually showing, not only that the fragment is attached.
        assertTrue(refusal.getDialog().isShowing());
    }
}
