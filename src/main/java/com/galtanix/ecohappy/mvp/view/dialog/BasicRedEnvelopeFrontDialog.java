/*
 * Plays a Lottie intro animation and, when it ends, opens ShakeRedBagActivity with the type and
 * redPacketClick flag given to show, then dismisses itself. Back, outside taps and cancel are all
 * blocked, so the animation's end is how the dialog normally closes. initData reads the arguments,
 * decides whether the progress row shows, fills a countdown of 1 to 3 from Xnd.QW() counts and
 * starts playback. onDismiss cancels the animation and drops its listeners.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.mvp.view.activity.ShakeRedBagActivity;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.qq.e.comm.cfg.scda.VpDZ;
import com.qq.e.comm.cfg.scda.Xnd;

import java.util.List;

/**
 * 普通红包入场动画弹窗
 */
public class BasicRedEnvelopeFrontDialog extends BaseMvpDialogFragment {

    @BindView(R.id.lottie_anim)
    public LottieAnimationView mLottieAnim;
    @BindView(R.id.progress_red_envelope_times)
    public TextView mProgressRedEnvelopeTimes;
    @BindView(R.id.progress_layout)
    public LinearLayout mProgressLayout;
    public String type;
    /**
     * The true default only holds when there are no arguments; otherwise initData takes the
     * bundle's value, which is false if the key is absent.
     */
    public boolean toastTips = true;
    public boolean redPacketClick;

    @Override
    public void initListener(View view) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.basic_red_envelope_front_dialog;
    }


    public static void show(FragmentActivity activity, String type, boolean toastTips, boolean redPacketClick) {
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putBoolean("toast_tips", toastTips);
        args.putBoolean("red_packet_click", redPacketClick);
        Fragment fragment = new BasicRedEnvelopeFrontDialog();
        fragment.setArguments(args);
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        VdsAgent.onFragmentTransactionAdd(ft, fragment, "BasicRedEnvelopeFront", ft.add(fragment, "BasicRedEnvelopeFront"));
        ft.commitAllowingStateLoss();


    }


    /**
     * The null check covers calls after the bound views were cleared. Removing the listeners means
     * a later end callback can no longer launch the activity or dismiss again.
     */
    public final void releaseAnimation() {
        if (mLottieAnim != null) {
            mLottieAnim.cancelAnimation();
            mLottieAnim.removeAllAnimatorListeners();
        }
    }

    @Override
    public void initView(View view) {
        Dialog dialog = getDialog();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Swallows both the down and the up event of the back key; every other key is
                // handled normally.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
    }

    public final void playFrontAnimation() {
        VpDZ.pR("ShakeRedPacketAnimationShow");
        mLottieAnim.setVisibility(View.VISIBLE);
        mLottieAnim.setAnimation("basic_red_envelope_front.json");
        mLottieAnim.useHardwareAcceleration();
        // On end the view is hidden, ShakeRedBagActivity is started with the stored type and
        // redPacketClick, and the dialog dismisses, which in turn runs releaseAnimation through
        // onDismiss.
        mLottieAnim.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mLottieAnim.setVisibility(View.GONE);
                ShakeRedBagActivity.startActivity(getContext(), type, redPacketClick);
                BasicRedEnvelopeFrontDialog.this.dismiss();
            }
        });
        mLottieAnim.playAnimation();
        // The repeat count is set only after playAnimation has been called.
        mLottieAnim.setRepeatCount(1);
    }

    @Override
    public void createPresenter(List<BasePresenter> presenters) {

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogNotFullscreen);
    }

    /**
     * Runs after initData has set the row's visibility, so any completed count above zero hides
     * the row even when toastTips was false.
     */
    public final void updateProgress() {
        int leftTaskCount = Xnd.QW().vx();
        int completedCount = Xnd.QW().Hr();
        if (completedCount > 0) {
            mProgressLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mProgressLayout, View.GONE);
        }
        int leftCount = 1 + leftTaskCount;
        // leftCount = 1 + leftTaskCount, and times = (15 - leftCount) % 3. A leftTaskCount of 0
        // gives 14 % 3 = 2, shown as "3"; 1 gives 1, shown as "2"; 2 gives 0, shown as "1". A
        // leftCount above 15 makes the remainder negative, no branch matches, and the text keeps
        // its layout value.
        int times =( 3 * 5 - leftCount) % 3;
        if (times == 2) {
            mProgressRedEnvelopeTimes.setText("3");
        } else if (times == 1) {
            mProgressRedEnvelopeTimes.setText("2");
        } else if (times == 0) {
            mProgressRedEnvelopeTimes.setText("1");
        }
    }

    @Override
    public void initData() {

        // Without arguments, type stays null, toastTips true and redPacketClick false, and the row
        // keeps its layout visibility.
        if (getArguments() != null) {
            type = getArguments().getString("type");
            toastTips = getArguments().getBoolean("toast_tips");
            redPacketClick = getArguments().getBoolean("red_packet_click");
            if (toastTips) {
                mProgressLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mProgressLayout, View.GONE);
            } else {
                mProgressLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mProgressLayout, View.VISIBLE);
            }
        }
        // The countdown is filled before playback starts, so it is already in place while the
        // animation runs.
        updateProgress();
        playFrontAnimation();

    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        releaseAnimation();
        super.onDismiss(dialog);
    }
}
