/*
 * Hosts CashRedBagFragment inside BaseRedBagActivity. It sets Tux.vx().xs(true) when the view is
 * built and xs(false) when destroyed. The overrides turn off direct mode, block finishing by back,
 * finish on any close request, and leave the result and ad-closed callbacks empty.
 */
package com.galtanix.ecohappy.mvp.view.activity;

import android.content.Context;

import com.galtanix.ecohappy.mvp.view.fragment.CashRedBagFragment;
import com.evvemex.base.framework.BaseMvpFragment;
import com.qq.e.comm.cfg.scda.Tux;

public class CashRedBagActivity extends BaseRedBagActivity {
    public CashRedBagFragment redBagFragment;

    public static void startActivity(Context context) {
        startNewTask(context, CashRedBagActivity.class);
    }

    @Override
    public void initView() {
        super.initView();
        Tux.vx().xs(true);
    }

    @Override
    public BaseMvpFragment createFragment() {
        // The fragment is kept in a field as well as returned to the base class.
        redBagFragment = CashRedBagFragment.newInstance();
        return redBagFragment;
    }

    @Override
    public void onDestroy() {
        // The flag is cleared before super.onDestroy runs, which is the reverse of initView, where
        // it is set after super.
        Tux.vx().xs(false);
        super.onDestroy();
    }

    @Override
    public void closeActivity(int typeFlag) {
        // typeFlag is ignored, so every close request finishes the activity.
        finish();
    }

    @Override
    public boolean isDirectMode() {
        return false;
    }

    @Override
    public long getAdSpaceId() {
        return 65536L;
    }

    @Override
    public void showRedBagResult(long amount, String unit, String extra) {
    }

    @Override
    public boolean canBackFinish() {
        return false;
    }

    @Override
    public void onAdClosed() {
    }
}
