/*
 * Shows a cash result popup: a looping Lottie animation behind an amount read from Xnd.QW().vo().
 * A close icon and a receive button are the only exits, since back, cancel and outside taps are
 * blocked. initData starts the animation, shows the amount, stores it under "progressRedEnvelope",
 * and calls sI and Ty on the same object. Either button dismisses the dialog and posts a vOA
 * through XZFW.iL().pR, and onDismiss stops and hides the animation.
 */
package com.galtanix.ecohappy.mvp.view.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.galtanix.ecohappy.R;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.qq.e.comm.cfg.scda.VpDZ;
import com.qq.e.comm.cfg.scda.XZFW;
import com.qq.e.comm.cfg.scda.Xnd;
import com.qq.e.comm.cfg.scda.vOA;

import java.util.List;

/**
 * 红包进度条动画
 */

public class CashProgressBarDialog extends BaseMvpDialogFragment {


    @BindView(R.id.iv_close_dialog)
    public ImageView mCloseDialog;
    @BindView(R.id.receive_cash)
    public TextView mReceiveCash;
    @BindView(R.id.cash_amount)
    public TextView mCashAmount;
    @BindView(R.id.lottieAnimationView)
    public LottieAnimationView mLottieAnimationView;

    @Override
    public void createPresenter(List<BasePresenter> presenters) {

    }

    public static void show(FragmentActivity activity) {
        Bundle args = new Bundle();
        Fragment fragment = new CashProgressBarDialog();
        fragment.setArguments(args);
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        VdsAgent.onFragmentTransactionAdd(ft, fragment, "CashProgressBar", ft.add(fragment, "CashProgressBar"));
        ft.commitAllowingStateLoss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.cash_progress_dialog;
    }

    @Override
    public void initData() {
        startAnimation();
        // The same string is both displayed and passed on under the "progressRedEnvelope" key, so
        // the two always agree.
        String cashAmount = Xnd.QW().vo().toString();
        mCashAmount.setText(cashAmount);
        Xnd.QW().xs("progressRedEnvelope", cashAmount);
        Xnd.QW().sI();
        Xnd.QW().Ty();
    }

    @Override
    public void initListener(View v) {
        VdsAgent.lambdaOnClick(v);
        // The vOA is posted here rather than in onDismiss, so only these two buttons send it.
        if (v == mCloseDialog || v == mReceiveCash) {
            getDialog().dismiss();
            XZFW.iL().pR(new vOA());
        }
    }

    @Override
    public void initView(View view) {
        VpDZ.pR("ShakeRedPacketResultPopup");

        Dialog dialog = getDialog();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
        mCloseDialog.setOnClickListener(this::initListener);
        mReceiveCash.setOnClickListener(this::initListener);
    }


    /**
     * The null check covers calls after unbind. Hiding the view keeps the stopped last frame from
     * staying on screen.
     */
    public final void stopAnimation() {
        if (mLottieAnimationView != null) {
            mLottieAnimationView.cancelAnimation();
            mLottieAnimationView.removeAllAnimatorListeners();
            mLottieAnimationView.setVisibility(View.GONE);
        }
    }

    public final void startAnimation() {
        mLottieAnimationView.setVisibility(View.VISIBLE);
        mLottieAnimationView.setAnimation("cashwaving.json");
        mLottieAnimationView.setImageAssetsFolder("imageswaving");
        mLottieAnimationView.useHardwareAcceleration();
        // The end listener does nothing; with a repeat count of -1 the animation loops until
        // stopAnimation cancels it.
        mLottieAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {

            }
        });
        mLottieAnimationView.playAnimation();
        mLottieAnimationView.setRepeatCount(-1);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same non-fullscreen dialog style as the red envelope intro dialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogNotFullscreen);
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        stopAnimation();
        super.onDismiss(dialog);
    }


}
