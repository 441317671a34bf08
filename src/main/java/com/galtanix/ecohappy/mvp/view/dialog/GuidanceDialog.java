/*
 * Shows a centered, non-cancelable guidance dialog with a looping animation that closes through
 * its close or OK button. showDialog adds it by tag. initView sizes the window and starts the
 * animation, and initData wires both buttons to initListener. A button press dismisses the dialog
 * and passes BasicRedEnvelopeEvent(false) to XZFW.iL().pR, and onDismiss stops the animation.
 */
package com.galtanix.ecohappy.mvp.view.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.bean.event.BasicRedEnvelopeEvent;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.qq.e.comm.cfg.scda.XZFW;

import java.util.List;

public class GuidanceDialog extends BaseMvpDialogFragment {

    @BindView(R.id.close_dialog)
    public ImageView mCloseView;

    @BindView(R.id.tv_OK)
    public TextView mTvOk;

    @BindView(R.id.lottie_retain)
    public LottieAnimationView mLottieAnim;

    @Override
    public void initListener(View view) {
        VdsAgent.lambdaOnClick(view);
        // Only these two views close the dialog; any other view passed in is ignored.
        if (view == mCloseView || view == mTvOk) {
            Dialog mDialog = getDialog();
            mDialog.dismiss();
            XZFW.iL().pR(new BasicRedEnvelopeEvent(false));
        }
    }

    /**
     * Adds a new instance under the tag "Guidance" with empty arguments; commitAllowingStateLoss
     * lets it be shown even after the activity has saved its state.
     */
    public static void showDialog(FragmentActivity fragmentActivity) {
        Fragment fragment = new GuidanceDialog();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        FragmentTransaction transaction = fragmentActivity.getSupportFragmentManager().beginTransaction();
        VdsAgent.onFragmentTransactionAdd(transaction, fragment, "Guidance", transaction.add(fragment, "Guidance"));
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void initView(View view) {
        Dialog mDialog = getDialog();
        Window window = mDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        // The animation starts here, once the window is set up, rather than in initData.
        playRetainAnimation();
    }

    public final void playRetainAnimation() {
        mLottieAnim.setVisibility(View.VISIBLE);
        mLottieAnim.setAnimation("shake_retain.json");
        mLottieAnim.useHardwareAcceleration();
        // The end listener does nothing; because the repeat count is -1, the animation loops until
        // stopRetainAnimation cancels it.
        mLottieAnim.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
            }
        });
        mLottieAnim.playAnimation();
        // A repeat count of -1 makes the animation repeat indefinitely.
        mLottieAnim.setRepeatCount(-1);
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        // Cancelling on dismiss stops the endless loop from running after the dialog is gone.
        stopRetainAnimation();
        super.onDismiss(dialog);
    }

    public final void stopRetainAnimation() {
        if (mLottieAnim != null) {
            mLottieAnim.cancelAnimation();
            mLottieAnim.removeAllAnimatorListeners();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_bulletin;
    }

    @Override
    public void initData() {
        // Both buttons share initListener, which tells them apart by comparing view identity.
        mCloseView.setOnClickListener(this::initListener);
        mTvOk.setOnClickListener(this::initListener);
    }

    @Override
    public void createPresenter(List<BasePresenter> presenterList) {

    }
}
