/*
 * Withdrawal screen for random tasks. It either hosts a withdraw dialog fragment or, when launched
 * with isDirectResult set, opens the withdraw result dialog straight away. A reward result
 * reported through showRedBagResult also opens that dialog. initView sets Tux.vx().kE(true), and
 * the flag is cleared again when the result dialog is confirmed or the activity is destroyed.
 */
package com.galtanix.ecohappy.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.galtanix.ecohappy.mvp.presenter.RandomTaskPresenter;
import com.galtanix.ecohappy.mvp.view.fragment.RandomWithdrawDialogFragment;
import com.galtanix.ecohappy.mvp.view.fragment.RandomWithdrawResultDialogFragment;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.qq.e.comm.cfg.scda.HVU;
import com.qq.e.comm.cfg.scda.QGd;
import com.qq.e.comm.cfg.scda.Tux;
import com.qq.e.comm.cfg.scda.XZFW;
import com.qq.e.comm.cfg.scda.YTl;
import com.qq.e.comm.cfg.scda.adk;
import com.qq.e.comm.cfg.scda.iDd;

import java.util.List;

/**
 * 随机任务提现界面
 */
public class RandomTaskActivity extends BaseRedBagActivity implements iDd {

    public RandomWithdrawResultDialogFragment resultFragment;

    /**
     * The boolean travels in the bundle and is read back in createFragment to choose between the
     * two modes.
     */
    public static void startActivity(Context context, boolean isDirectResult) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isDirectResult", isDirectResult);
        startNewTaskWithBundle(context, RandomTaskActivity.class, bundle);
    }

    public void showResultDialog() {
        resultFragment = RandomWithdrawResultDialogFragment.newInstance();
        // onCancel only calls QGd.uA(true). xs also clears the Tux flag, dismisses the dialog,
        // posts a new adk event through XZFW.iL().pR and finishes the activity.
        resultFragment.setCallback(new YTl() {

            @Override
            public void onCancel() {
                QGd.uA(true);
            }

            @Override
            public void xs() {
                QGd.uA(true);
                Tux.vx().kE(false);
                RandomTaskActivity.this.dismissResultDialog();
                adk event = new adk();
                XZFW.iL().pR(event);
                RandomTaskActivity.this.finish();
            }
        });
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (resultFragment.isAdded()) {
            VdsAgent.onFragmentShow(ft, resultFragment, ft.show(resultFragment));
        } else {
            VdsAgent.onFragmentTransactionAdd(ft, resultFragment, "RandomWithdrawResultDialogFragment", ft.add(resultFragment, "RandomWithdrawResultDialogFragment"));
        }
        // Allowing state loss keeps the commit from throwing when the dialog is requested after
        // the activity state was saved.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void createPresenter(List<BasePresenter> presenters) {
        super.createPresenter(presenters);
        // The base presenters are added first, then this screen's own presenter.
        presenters.add(new RandomTaskPresenter(this));
    }

    @Override
    public void initView() {
        super.initView();
        Tux.vx().kE(true);
        HVU.vx().pR(true);
    }

    @Override
    public void closeActivity(int code) {
    }

    @Override
    public BaseMvpFragment createFragment() {
        //是否直接弹出提现结果弹窗
        if (getIntent().getExtras() != null && getIntent().getExtras().getBoolean("isDirectResult")){
            showResultDialog();
        } else {
            return RandomWithdrawDialogFragment.newInstance();
        }
        return null;
    }

    @Override
    public boolean canBackFinish() {
        return false;
    }

    @Override
    public boolean isDirectMode() {
        return true;
    }

    @Override
    public void onDestroy() {
        // Cleared before super.onDestroy, even if the result dialog was never confirmed.
        Tux.vx().kE(false);
        super.onDestroy();
    }

    public void dismissResultDialog() {
        // The null check makes dismissing harmless when showResultDialog never ran.
        if (resultFragment != null) {
            resultFragment.dismissAllowingStateLoss();
        }
    }

    @Override
    public long getAdSpaceId() {
        return 131072L;
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void showRedBagResult(long userReward, String imgUrl, String source) {
        // The reward, image and source arguments are ignored, and only the result dialog is shown.
        showResultDialog();
    }
}
