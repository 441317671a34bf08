/*
 * Drives the shake red-bag screen, identified to BaseRedBagActivity by type code 128, which
 * supplies the fragment and calls back into the hooks here. initView reads the launch extras
 * "type" and "red_packet_click" into fields. A "gold" type turns ads off via isAdEnabled. When an
 * ad finishes, a reward ad and the cash dialog follow only for "redEnvelope". Claiming resets the
 * store, may dispatch a RedBagReward, and always finishes.
 */
package com.galtanix.echoappy.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.galtanix.echoappy.mvp.view.dialog.CashResultDialog;
import com.galtanix.echoappy.mvp.view.fragment.ShakeRedBagFragment;
import com.galtanix.echoappy.mvp.view.fragment.WithdrawalSuccessFragment;
import com.galtanix.ecohappy.TaskDispatcher;
import com.galtanix.ecohappy.RedBagStore;
import com.galtanix.ecohappy.AppLogger;
import com.galtanix.ecohappy.AdManager;
import com.galtanix.ecohappy.RedBagReward;
import com.evvemex.base.framework.BaseMvpFragment;
import com.zentetec.common.utils.thread.ThreadPool;

public class ShakeRedBagActivity extends BaseRedBagActivity {

    /**
     * Set from the "red_packet_click" extra; when true, claiming skips the reward dispatch.
     */
    public boolean redPacketClicked;
    public String redEnvelopeType;
    /**
     * Defaults to true, so a launch without extras keeps ads enabled.
     */
    public boolean adEnabled = true;

    /**
     * Starts without extras, so redEnvelopeType stays null and showCashResult shows nothing.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, ShakeRedBagActivity.class));
    }

    public final void showCashResult() {
        // Only the exact type "redEnvelope" passes; for example, "gold" or a missing extra returns
        // without showing anything.
        if (!TextUtils.isEmpty(redEnvelopeType) && redEnvelopeType.equals("redEnvelope")) {
            ThreadPool.runUITask(new Runnable() {
                @Override
                public void run() {
                    AdManager.getInstance().showRewardAd(ShakeRedBagActivity.this);
                    CashResultDialog.show(ShakeRedBagActivity.this);
                }
            });
        }
    }

    @Override
    public void showWithdrawalSuccess() {
        WithdrawalSuccessFragment.show(getSupportFragmentManager());
    }

    @Override
    public BaseMvpFragment createFragment() {
        return ShakeRedBagFragment.newInstance();
    }

    @Override
    public void onAdShowFinish() {
        AppLogger.d("ShakeRedBagActivity", "onAdShowFinish");
        showCashResult();
    }

    @Override
    public void onRedBagClaimed(int scene) {
        // The reset runs before the count and status are read, so both reads see the store after
        // the reset.
        RedBagStore.getInstance().reset();
        if(!redPacketClicked) {
            int count = RedBagStore.getInstance().getClaimCountToday(System.currentTimeMillis());
            int status = RedBagStore.getInstance().getRedBagStatus();
            // Example: with zero claims today and status 2, a RedBagReward is dispatched; with one
            // claim, nothing is dispatched.
            if (count == 0 && status == 2) {
                TaskDispatcher.getInstance().dispatch(new RedBagReward());
            }
        }
        finish();
    }

    @Override
    public void initView() {
        super.initView();

        Intent intent = getIntent();
        if (intent != null) {
            redEnvelopeType = intent.getStringExtra("type");
            redPacketClicked = intent.getBooleanExtra("red_packet_click", false);
            // The literal-first equals tolerates a null extra, leaving adEnabled true.
            if ("gold".equals(redEnvelopeType)) {
                adEnabled = false;
            }
        }
    }

    @Override
    public boolean shouldSkipCheck() {
        return false;
    }

    @Override
    public boolean isAdEnabled() {
        return adEnabled;
    }

    /**
     * NEW_TASK allows launching from a non-activity context, and initView reads both extras back.
     */
    public static void startActivity(Context context, String type, boolean clicked) {
        Intent intent = new Intent(context, ShakeRedBagActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("red_packet_click", clicked);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public long getRedBagType() {
        return 128L;
    }
}
