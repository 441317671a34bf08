/*
 * Shows a full-screen dialog with a withdrawal result. newInstance packs isSuccess and a coin
 * count into arguments, and initData reads them back, shows the count divided by 10000 and starts
 * two looping animations. initView prepares the Lottie hand animation paused and then resumes it.
 * Taps on tv_ok or imgClose dismiss the dialog and notify the optional listener, in opposite
 * orders. onDestroyView stops every animation; each helper null-checks its view.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.galtanix.ecohappy.R;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.qq.e.comm.cfg.scda.YTl;
import com.qq.e.comm.cfg.scda.vMN;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 提现结果提示页面
 */
public class WithdrawResultDialogFragment extends BaseMvpDialogFragment {

    @BindView(R.id.lottie_anim)
    public LottieAnimationView mLottieAnim;
    @BindView(R.id.tv_ok)
    public TextView tv_ok;
    @BindView(R.id.tv_tips2)
    public TextView tv_tips2;
    @BindView(R.id.tv_num)
    public TextView tv_num;

    /**
     * Set from the "isSuccess" argument in initData.
     */
    public boolean isSuccess;
    //兑换成功的金币个数
    public int successNum;

    /**
     * May stay null: tv_ok and imgClose still dismiss without it.
     */
    public YTl listener;


    @Override
    public void initView(View view) {
        // playHandAnimation uses mLottieAnim without a null check, so binding must already have
        // set it. It leaves the animation paused, and the resume below starts it looping.
        playHandAnimation();
        vMN.pR().Hr(getContext());
        if (mLottieAnim != null) {
            mLottieAnim.resumeAnimation();
        }
    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            isSuccess = getArguments().getBoolean("isSuccess");
            successNum = getArguments().getInt("succ_num", 0);
            //兑换成功
            DecimalFormat df = new DecimalFormat("0.##");
            // Example: a successNum of 12345 gives 1.2345f, which "0.##" formats as "1.23". A
            // value of 20000 gives "2", with no trailing zeros.
            String money = getString(R.string.string_withdraw_result_success, df.format(successNum / 10000f));
            SpannableString spannableStringBuilder = new SpannableString(money);

            // Shrinks only the last character of the formatted text to 32% of its normal size.
            spannableStringBuilder.setSpan(new RelativeSizeSpan(0.32f), money.length() - 1, money.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_num.setText(spannableStringBuilder);
            // Both animations start only when arguments exist; without them tv_num keeps its
            // layout text and nothing animates.
            showTipsAnimation();
            startOkAnimation();
        }
    }

    public final void showTipsAnimation() {
        // Clearing any running animation first keeps repeated calls from stacking; the view is
        // then made visible again.
        hideTips();
        if (tv_tips2 != null) {
            tv_tips2.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tv_tips2, View.VISIBLE);
            // Moves tv_tips2 20 px down and back without end: REVERSE with INFINITE makes each 300
            // ms leg bounce back.
            TranslateAnimation mAnimation = new TranslateAnimation(0, 0, 0, 20f);
            mAnimation.setRepeatMode(Animation.REVERSE);
            mAnimation.setRepeatCount(Animation.INFINITE);
            mAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            mAnimation.setDuration(300);
            tv_tips2.setAnimation(mAnimation);
            mAnimation.start();
        }
    }

    public final void startOkAnimation() {
        clearOkAnimation();
        // Pulses tv_ok between 90% and full size around its own center, with the same 300 ms
        // reversing loop as the tips.
        ScaleAnimation mAnimation = new ScaleAnimation(0.9f, 1, 0.9f, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mAnimation.setRepeatMode(Animation.REVERSE);
        mAnimation.setRepeatCount(Animation.INFINITE);
        mAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        mAnimation.setDuration(300);
        tv_ok.setAnimation(mAnimation);
        mAnimation.start();
    }

    public final void hideTips() {
        if (tv_tips2 != null) {
            tv_tips2.clearAnimation();
            tv_tips2.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tv_tips2, View.GONE);
        }
    }

    /**
     * Cancels playback and drops its listeners so the Lottie view keeps no callbacks once the view
     * is destroyed.
     */
    public final void releaseLottie() {
        if (mLottieAnim != null) {
            mLottieAnim.cancelAnimation();
            mLottieAnim.removeAllAnimatorListeners();
        }
    }


    /**
     * 播放辅助滑动动画
     */
    public final void playHandAnimation() {
        mLottieAnim.setVisibility(View.VISIBLE);
        // Loads the animation from the app's assets by file name.
        mLottieAnim.setAnimation("new_hand.json");
        mLottieAnim.useHardwareAcceleration();
        mLottieAnim.playAnimation();
        // -1 is Lottie's infinite repeat count, so the hand loops once resumed.
        mLottieAnim.setRepeatCount(-1);
        // Paused right after playAnimation so the animation is loaded but waits for the resume in
        // initView.
        mLottieAnim.pauseAnimation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_result;
    }


    @OnClick({R.id.imgClose, R.id.tv_ok})
    @Instrumented
    public void onClick(View view) {
        // Reports the tap to the GrowingIO agent before the click is handled.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.tv_ok:
                // tv_ok dismisses first and then calls listener.xs(), while imgClose calls
                // listener.onCancel() and then dismisses. With a null listener both buttons only
                // dismiss.
                dismissAllowingStateLoss();
                if (listener != null) {
                    listener.xs();
                }

                break;
            case R.id.imgClose:
                if (listener!=null){
                    listener.onCancel();
                }
                dismissAllowingStateLoss();
                break;
            default:
        }
    }


    @Override
    public void onDestroyView() {
        hideTips();
        clearOkAnimation();
        releaseLottie();
        super.onDestroyView();
    }

    public final void clearOkAnimation() {
        if (tv_ok != null) {
            tv_ok.clearAnimation();
        }
    }

    @Override
    public void createPresenter(List<BasePresenter> presenterList) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // getDialog() is used without a check here; the window is stretched to the full screen on
        // every resume.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(attributes);
        }
        // Touches outside do not dismiss the dialog, but back still cancels it because
        // setCancelable is true.
        getDialog().setCanceledOnTouchOutside(false);
        setCancelable(true);
    }

    public void setListener(YTl listener){
        this.listener = listener;
    }


    /**
     * 创建实例
     */
    public static WithdrawResultDialogFragment newInstance(boolean isSuccess, int num) {
        // The keys must match the ones initData reads: "isSuccess" and "succ_num".
        Bundle args = new Bundle();
        WithdrawResultDialogFragment fragment = new WithdrawResultDialogFragment();
        args.putBoolean("isSuccess", isSuccess);
        args.putInt("succ_num", num);
        fragment.setArguments(args);
        return fragment;
    }
}
