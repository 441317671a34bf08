/*
 * Hosts the shake red-packet flow on top of BaseRedBagActivity, reading a type string and a
 * red_packet_click flag from the launch intent. createFragment passes those two fields to
 * ShakeRedBagFragment. The "gold" type calls Xnd.QW().xs() and switches the screen out of direct
 * mode. The "redEnvelope" type shows CashResultDialog once when a result arrives. On close, an xrQ
 * event is posted through XZFW only when red_packet_click was false and isRewardAvailable holds.
 */
package com.galtanix.ecohappy.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.galtanix.ecohappy.mvp.view.dialog.CashResultDialog;
import com.galtanix.ecohappy.mvp.view.fragment.ShakeRedBagFragment;
import com.galtanix.ecohappy.mvp.view.fragment.WithdrawalSuccessFragment;
import com.evvemex.base.framework.BaseMvpFragment;
import com.zentetec.common.utils.thread.ThreadPool;
import com.qq.e.comm.cfg.scda.XZFW;
import com.qq.e.comm.cfg.scda.Xnd;
import com.qq.e.comm.cfg.scda.vMN;
import com.qq.e.comm.cfg.scda.xrQ;

public class ShakeRedBagActivity extends BaseRedBagActivity {

    /**
     * Ensures showCashResult runs vMN and the dialog at most once, even if showRedBagResult fires
     * again. It is read and set only inside the UI-thread task.
     */
    private boolean handled;
    private String type;
    private boolean redPacketClick;
    /**
     * Defaults to true, so a missing intent, a null type or any type other than "gold" keeps
     * direct mode. isDirectMode returns this value.
     */
    private boolean notGoldType = true;

    @Override
    public void closeActivity(int from) {
        if (!redPacketClick && isRewardAvailable()) {
            XZFW.iL().pR(new xrQ());
        }
        finish();
    }

    public static void startActivity(Context context) {
        BaseRedBagActivity.startNewTask(context, ShakeRedBagActivity.class);
    }

    public static void startActivity(Context context, String type, boolean redPacketClick) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putBoolean("red_packet_click", redPacketClick);
        BaseRedBagActivity.startNewTaskWithBundle(context, ShakeRedBagActivity.class, bundle);
    }

    @Override
    public void initView() {
        super.initView();
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getStringExtra("type");
            redPacketClick = intent.getBooleanExtra("red_packet_click", false);
            if ("gold".equals(type)) {
                Xnd.QW().xs();
                notGoldType = false;
            }
        }
    }

    @Override
    public BaseMvpFragment createFragment() {
        return ShakeRedBagFragment.newInstance(type, redPacketClick);
    }

    @Override
    public boolean isDirectMode() {
        return notGoldType;
    }

    @Override
    public boolean canBackFinish() {
        return false;
    }

    @Override
    public long getAdSpaceId() {
        return 128L;
    }

    @Override
    public void showRedBagResult(long redBagId, String title, String lastText) {
        showCashResult();
    }

    @Override
    public void onAdClosed() {
        WithdrawalSuccessFragment.show(getSupportFragmentManager(), "0.30", 0, false);
    }

    private boolean isRewardAvailable() {
        // Both values come from the Xnd.QW() singleton; the count is queried with the current time
        // in milliseconds.
        int count = Xnd.QW().xs(System.currentTimeMillis());
        int status = Xnd.QW().vx();
        // For example, count 0 with status 2 gives true; count 1 with status 2, or count 0 with
        // status 1, gives false.
        return count == 0 && status == 2;
    }

    private void showCashResult() {
        // Any other type, including null or empty, shows nothing. runUITask keeps the dialog on
        // the main thread whatever thread delivered the result.
        if (!TextUtils.isEmpty(type) && type.equals("redEnvelope")) {
            ThreadPool.runUITask(new Runnable() {
                @Override
                public void run() {
                    if (!handled) {
                        vMN.pR().uA(ShakeRedBagActivity.this);
                        CashResultDialog.showDialog(ShakeRedBagActivity.this);
                        handled = true;
                    }
                }
            });
        }
    }
}
