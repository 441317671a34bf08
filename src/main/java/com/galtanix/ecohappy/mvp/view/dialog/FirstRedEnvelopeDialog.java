/*
 * Shows a full-screen, non-cancelable dialog that plays a shake animation, then reveals a
 * gold-coin amount and a short countdown before closing itself. initData starts the animation and
 * fills in the amount from Xnd.QW().dr(). The animation-end listener reveals the cash layout and
 * calls startCountdown, whose timer's onFinish decides what follows and dismisses the dialog.
 * Tapping the collect button goes through initListener to cancelCountdown, which runs that same
 * onFinish at once. The countDownTimer field and the firstBoot flag are the state these steps
 * share.
 */
package com.galtanix.ecohappy.mvp.view.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.bean.event.BasicRedEnvelopeEvent;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.qq.e.comm.cfg.scda.QGd;
import com.qq.e.comm.cfg.scda.VpDZ;
import com.qq.e.comm.cfg.scda.XZFW;
import com.qq.e.comm.cfg.scda.Xnd;
import com.qq.e.comm.cfg.scda.vMN;

import java.util.List;

public class FirstRedEnvelopeDialog extends BaseMvpDialogFragment {

    /**
     * Null until the shake animation ends; cancelCountdown checks for null, so a collect tap
     * before then does nothing beyond the VdsAgent hook.
     */
    public CountDownTimer countDownTimer;
    @BindView(R.id.img)
    public ImageView mImg;
    @BindView(R.id.lottie_animation_view)
    public LottieAnimationView mLottieAnimationView;
    @BindView(R.id.lottie_anim)
    public LottieAnimationView mLottieAnim;
    @BindView(R.id.cash_layout)
    public LinearLayout mCashLayout;
    @BindView(R.id.number_of_gold_coins)
    public TextView mNumberOfGoldCoins;
    @BindView(R.id.countdown)
    public TextView mCountdown;
    @BindView(R.id.collect_gold_coins)
    public TextView mCollectGoldCoins;

    /**
     * Set in initData from QGd.RA("firstBootDialog") before the animation can end, so it is ready
     * when the timer's onFinish reads it.
     */
    public boolean firstBoot;

    @Override
    public void initListener(View view) {
        VdsAgent.lambdaOnClick(view);
        cancelCountdown();
    }

    @Override
    public void initView(View view) {
        VpDZ.pR("FirstShakeRedPacketResultPopup");
        Dialog mDialog = getDialog();
        // Neither back nor an outside touch closes this dialog; within this class, only the
        // timer's onFinish dismisses it.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is built, for the full-screen theme
        // to take effect.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        // Stopping the animation first removes its end listener, so dismissing during the shake
        // cannot later reveal the cash layout or start a countdown.
        stopShakeAnimation();
        super.onDismiss(dialog);
    }

    public final void stopShakeAnimation() {
        if (mLottieAnimationView != null) {
            mLottieAnimationView.cancelAnimation();
            mLottieAnimationView.removeAllAnimatorListeners();
            mLottieAnimationView.setVisibility(View.GONE);
        }
    }

    /**
     * Adds a new instance under the tag "FirstRedEnvelope" with empty arguments; transaction.add
     * runs as an argument to the VdsAgent hook, and commitAllowingStateLoss lets the commit go
     * through even after the activity has saved its state.
     */
    public static void showDialog(FragmentActivity fragmentActivity) {
        Fragment fragment = new FirstRedEnvelopeDialog();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        FragmentTransaction transaction = fragmentActivity.getSupportFragmentManager().beginTransaction();
        VdsAgent.onFragmentTransactionAdd(transaction, fragment, "FirstRedEnvelope",
                transaction.add(fragment, "FirstRedEnvelope"));
        transaction.commitAllowingStateLoss();
    }

    public void cancelCountdown() {
        if (countDownTimer != null) {
            // Runs the finish action right away, then stops the timer.
            countDownTimer.onFinish();
            // Cancelling after the manual onFinish keeps the timer from calling onFinish again on
            // its own.
            countDownTimer.cancel();
        }
    }

    public final void playShakeAnimation() {
        mLottieAnimationView.setVisibility(View.VISIBLE);
        mLottieAnimationView.setAnimation("shake_the_full_screen.json");
        mLottieAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                vMN.pR().uA(getActivity());
                mCashLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mCashLayout, View.VISIBLE);
                // A 3000 ms timer with a 1000 ms interval gives roughly three ticks before the
                // finish logic runs.
                startCountdown(3000);
                // Stopping after the reveal hides the animation view and drops this listener so it
                // cannot fire a second time.
                stopShakeAnimation();
            }
        });
        mLottieAnimationView.playAnimation();
    }

    public final void startCountdown(long ms) {
        countDownTimer = new CountDownTimer(ms, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // FirstRedEnvelopeDialog_ViewBinding.unbind nulls mCountdown, so a tick arriving
                // after the views are released does nothing.
                if (mCountdown == null) {
                    return;
                }
                // Integer division truncates: 2999 ms left shows 2, and anything under 1000 ms
                // gives 0.
                long second = millisUntilFinished / 1000;
                // With under a second left, the finish logic runs now instead of waiting for the
                // timer's own onFinish.
                if (second == 0) {
                    cancelCountdown();
                }
                mCountdown.setEnabled(false);
                mCountdown.setText(String.valueOf(second));
            }

            @Override
            public void onFinish() {
                if (mCountdown == null) {
                    return;
                }
                // When QGd.pP() is true, the guidance step is skipped whatever firstBoot holds.
                if (QGd.pP()) {
                    XZFW.iL().pR(new BasicRedEnvelopeEvent(false));
                    getDialog().dismiss();
                    return;
                }
                // On first boot, GuidanceDialog is shown instead of sending the event here;
                // GuidanceDialog passes the same BasicRedEnvelopeEvent(false) to XZFW.iL().pR when
                // one of its buttons is pressed, so each branch ends with that call.
                if (firstBoot) {
                    GuidanceDialog.showDialog(getActivity());
                } else {
                    XZFW.iL().pR(new BasicRedEnvelopeEvent(false));
                }
                getDialog().dismiss();
            }
        }.start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_first_red_envelope;
    }

    @Override
    public void initData() {
        playShakeAnimation();
        // The amount is read once and reused for both the text view and the Xnd.QW().xs call, so
        // the two see the same value.
        String amount = Xnd.QW().dr().toString();
        mNumberOfGoldCoins.setText(amount);
        Xnd.QW().xs("bigRedEnvelope", amount);
        // The collect button shares initListener, which cuts the countdown short.
        mCollectGoldCoins.setOnClickListener(this::initListener);
        firstBoot = QGd.RA("firstBootDialog");
        Xnd.QW().xs();
        Xnd.QW().sI();
    }

    @Override
    public void createPresenter(List<BasePresenter> presenterList) {
    }
}
