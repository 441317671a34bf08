package com.galtanix.ecohappy.mvp.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.mvp.view.activity.RewardDetailsActivity;
import com.qq.e.comm.cfg.scda.Xnd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/**
 * The shake tab's withdrawal sheet: the cash from the envelopes, "reward details" lists each
 * envelope got (RewardDetailsActivity), "withdraw now" below the minimum shows InsufficientCashDialog.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CashWithdrawalDialogTest {

    @Test
    public void showsTheCashListsTheEnvelopesAndRefusesTooLittle() {
        Xnd.QW().iL();
        Xnd.QW().xs("redEnvelope", "0.25");
        Xnd.QW().xs("progressRedEnvelope", "1.10");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        CashWithdrawalDialog.showDialog(host);
        shadowOf(Looper.getMainLooper()).idle();
        CashWithdrawalDialog sheet = (CashWithdrawalDialog) host.getSupportFragmentManager().findFragmentByTag("CashWithdrawal");
        assertEquals("1.35", sheet.mCashAmount.getText().toString());

        sheet.mRewardDetails.performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RewardDetailsActivity.class.getName(), started.getComponent().getClassName());
        RewardDetailsActivity details = Robolectric.buildActivity(RewardDetailsActivity.class, started).setup().get();
        RecyclerView list = details.findViewById(R.id.mRecyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getAdapter().getItemCount());
        TextView newest = list.getChildAt(0).findViewById(R.id.item_amount_details_amount);
        assertEquals("1.10元", newest.getText().toString());

        sheet.lastClickTime = 0;
        sheet.mWithdrawNow.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(host.getSupportFragmentManager().findFragmentByTag("CashWithdrawal"));
        InsufficientCashDialog refusal = (InsufficientCashDialog) host.getSupportFragmentManager().findFragmentByTag("InsufficientCash");
        assertNotNull(refusal);
        assertTrue(refusal.getDialog().isShowing());
    }
}
