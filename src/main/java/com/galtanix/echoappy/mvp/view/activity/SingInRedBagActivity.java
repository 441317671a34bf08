/*
 * Runs the sign-in red-bag screen, type code 4, on BaseRedBagActivity with ads disabled. The
 * ad-finish and withdrawal-success hooks are left empty. After a claim it closes and opens the
 * withdraw screen unless withdrawal is already completed.
 */
package com.galtanix.echoappy.mvp.view.activity;

import android.content.Context;
import android.content.Intent;

import com.galtanix.echoappy.mvp.view.fragment.SingInRedBagFragment;
import com.galtanix.ecohappy.AppConfig;
import com.evvemex.base.framework.BaseMvpFragment;

public class SingInRedBagActivity extends BaseRedBagActivity {

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, SingInRedBagActivity.class));
    }

    @Override
    public BaseMvpFragment createFragment() {
        return SingInRedBagFragment.newInstance();
    }

    @Override
    public void onAdShowFinish() {

    }

    @Override
    public void onRedBagClaimed(int scene) {
        // finish only schedules the close, so this activity is still a valid context for the
        // startActivity call that follows.
        finish();
        if(!AppConfig.isWithdrawCompleted()) {
            WithdrawCashActivity.startActivity(this);
        }
    }

    @Override
    public void showWithdrawalSuccess() {

    }

    @Override
    public boolean shouldSkipCheck() {
        return false;
    }

    @Override
    public boolean isAdEnabled() {
        return false;
    }

    @Override
    public long getRedBagType() {
        return 4L;
    }
}
