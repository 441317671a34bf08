/*
 * Shows a dialog that plays a looping Lottie animation and displays a cash amount read from
 * Xnd.QW().dr(). showDialog adds a new instance to the activity's fragment manager, and the
 * overridden hooks fill it in: initView locks the dialog against outside touches and the back key,
 * and initData starts the animation before setting the amount text. Only the receive_cash button
 * has a click handler, and it forwards its view id to a hosting BaseRedBagActivity. onDismiss
 * stops the animation before the base dismissal runs.
 */
package com.galtanix.ecohappy.mvp.view.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.mvp.view.activity.BaseRedBagActivity;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.qq.e.comm.cfg.scda.QGd;
import com.qq.e.comm.cfg.scda.VpDZ;
import com.qq.e.comm.cfg.scda.Xnd;

import java.util.List;

public class CashResultDialog extends BaseMvpDialogFragment {
    @BindView(R.id.closeDialog)
    public ImageView mCloseDialog;
    @BindView(R.id.receive_cash)
    public TextView mReceiveCash;
    @BindView(R.id.cash_amount)
    public TextView mCashAmount;
    @BindView(R.id.lottie_animation_view)
    public LottieAnimationView mLottieAnimationView;

    /**
     * Each call creates a fresh instance with an empty argument bundle, so calling twice adds two
     * dialogs under the same "CashResult" tag. commitAllowingStateLoss lets the add go through
     * even after the activity has saved its state, and in that case the add may be lost if that
     * state is restored.
     */
    public static void showDialog(FragmentActivity mainActivity) {
        CashResultDialog evaluateDialog = new CashResultDialog();
        Bundle bundle = new Bundle();
        evaluateDialog.setArguments(bundle);
        FragmentTransaction ft = mainActivity.getSupportFragmentManager().beginTransaction();
        // 以“CashResult”作为tag添加到当前的ft中
        VdsAgent.onFragmentTransactionAdd(ft,evaluateDialog,"CashResult",ft.add(evaluateDialog,"CashResult"));
        ft.commitAllowingStateLoss();
    }

    /**
     * Tolerates a null view field, which the binding's unbind leaves behind. Cancelling and
     * dropping listeners before hiding ends the infinite loop set in startAnimation.
     */
    public final void hideAnimation() {
        if (mLottieAnimationView != null) {
            mLottieAnimationView.cancelAnimation();
            mLottieAnimationView.removeAllAnimatorListeners();
            mLottieAnimationView.setVisibility(View.GONE);
        }
    }

    /**
     * Needs the views to be bound, because mLottieAnimationView is used without a null check. The
     * repeat count is set to infinite, so the loop runs until hideAnimation cancels it.
     */
    public final void startAnimation() {
        mLottieAnimationView.setVisibility(View.VISIBLE);
        mLottieAnimationView.setAnimation("cashwaving.json");
        mLottieAnimationView.setImageAssetsFolder("imageswaving");
        // 硬件加速
        mLottieAnimationView.useHardwareAcceleration();
        // The end callback is empty, so this listener does not change playback.
        mLottieAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {

            }
        });
        mLottieAnimationView.playAnimation();
        mLottieAnimationView.setRepeatCount(ValueAnimator.INFINITE);


    }

    @Override
    public void initData() {
        //播放动画
        startAnimation();
        // toString is called directly on the result, so it must not be null here. The same string
        // is shown and then passed on with the "redEnvelope" key.
        String money = Xnd.QW().dr().toString();
        mCashAmount.setText(money);
        Xnd.QW().xs("redEnvelope", money);

        Xnd.QW().xs();
        Xnd.QW().sI();

        QGd.iL();
    }

    @Override
    public void initView(View view) {
        VpDZ.pR("ShakeRedPacketResultPopup");

        //设置是否拦截返回键
        Dialog dialog = getDialog();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
    }

    @Override
    public void createPresenter(List<BasePresenter> presenters) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cash_result;
    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run in onCreate, before the dialog is built, for the style to apply.
        setStyle(BaseMvpDialogFragment.STYLE_NORMAL, R.style.dialog);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Stops the looping animation before the base dismissal runs.
        hideAnimation();
        super.onDismiss(dialog);
    }

    @OnClick(R.id.receive_cash)
    public void onViewClicked(View view) {
        // Outside a BaseRedBagActivity the click does nothing and the dialog stays open.
        if (getActivity() instanceof BaseRedBagActivity) {
            ((BaseRedBagActivity) getActivity()).closeActivity(view.getId());
        }
    }
}
