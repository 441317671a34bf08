/*
 * Shows the Alipay withdrawal result popup as a BaseRedBagActivity. startActivity packs the amount
 * text and two flags into a Bundle and starts a new task. initView and createFragment then read
 * those extras back, and only the amount is passed on to ZFBResultRedBagFragment. It reports ad
 * space 262144, returns false for direct mode and back finishing, and finishes only from
 * closeActivity.
 */
package com.galtanix.ecohappy.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;

import com.galtanix.ecohappy.mvp.view.fragment.ZFBResultRedBagFragment;
import com.evvemex.base.framework.BaseMvpFragment;

/**
 * 支付宝提现结果弹窗
 */
public class ZFBResultRedBagActivity extends BaseRedBagActivity {


    public static void startActivity(Context context, String number,boolean isTomorrowAuto, boolean isCashAuto) {
        Bundle bundle=new Bundle();
        bundle.putString("number", number);
        bundle.putBoolean("isTomorrowAuto", isTomorrowAuto);
        bundle.putBoolean("isCashAuto", isCashAuto);
        startNewTaskWithBundle(context, ZFBResultRedBagActivity.class,bundle);

    }
    /**
     * Both flags hold the launch extras and are false when the extra is absent; isTomorrowAuto is
     * read in initView after super.initView, and isCashAuto is read in createFragment.
     */
    public boolean isTomorrowAuto;
    public boolean isCashAuto;

    @Override
    public void initView() {
        super.initView();
        isTomorrowAuto = getIntent().getBooleanExtra("isTomorrowAuto", false);
    }

    @Override
    public long getAdSpaceId() {
        return 262144L;
    }

    @Override
    public void showRedBagResult(long intValue, String qqKey, String wxKey) {

    }

    @Override
    public void closeActivity(int result) {
        finish();
    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public boolean isDirectMode() {
        return false;
    }

    @Override
    public boolean canBackFinish() {
        return false;
    }

    @Override
    public BaseMvpFragment createFragment() {
        String number = getIntent().getStringExtra("number");
        isCashAuto = getIntent().getBooleanExtra("isCashAuto", false);
        return ZFBResultRedBagFragment.newInstance(number);
    }
}
