/*
 * Shows the withdrawal popup as a BaseRedBagActivity that hosts WithdrawCashFragment and reports
 * ad space 8. It returns true for direct mode and false for back finishing. Its only action is in
 * onAdClosed, which finishes this screen and then opens AccountWithdrawalActivity with 1 and
 * "Newbonuspopup"; the result and close callbacks are empty.
 */
package com.galtanix.ecohappy.mvp.view.activity;

import android.content.Context;

import com.galtanix.ecohappy.mvp.view.fragment.WithdrawCashFragment;
import com.evvemex.base.framework.BaseMvpFragment;

/**
 * 提现弹窗
 */
public class WithdrawCashActivity extends BaseRedBagActivity {


    public static void startActivity(Context context) {
        startNewTask(context, WithdrawCashActivity.class);
    }


    @Override
    public long getAdSpaceId() {
        return 8L;
    }

    @Override
    public void showRedBagResult(long intValue, String qqKey, String wxKey) {

    }

    @Override
    public void closeActivity(int result) {

    }

    @Override
    public void onAdClosed() {
        finish();
        AccountWithdrawalActivity.startActivity(this, 1, "Newbonuspopup");
    }

    @Override
    public boolean isDirectMode() {
        return true;
    }

    @Override
    public boolean canBackFinish() {
        return false;
    }

    @Override
    public BaseMvpFragment createFragment() {
        return WithdrawCashFragment.newInstance();
    }
}
