/*
 * Runs a prize wheel dialog. initView locks the dialog open, reports the scene and asks
 * LuckyTurntablePresenter to exchange coins. The start button either begins an open-ended spin or
 * asks the presenter to spin to a known quota. xs stores the quota from the exchange response and
 * stops the open spin. Hr turns the wheel to a given angle and then asks the presenter for the
 * current prize. Vf closes this dialog and opens the next one. These callbacks and the pause and
 * resume hooks all share rotationAnimator, resultReady, currentQuota and targetRotation.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import butterknife.BindView;

import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.bean.event.EventUpdateMoney;
import com.galtanix.ecohappy.bean.response.ExCsResponse;
import com.galtanix.ecohappy.mvp.presenter.LuckyTurntablePresenter;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.qq.e.comm.cfg.scda.QGd;
import com.qq.e.comm.cfg.scda.VpDZ;
import com.qq.e.comm.cfg.scda.XZFW;
import com.qq.e.comm.cfg.scda.ixF;
import com.qq.e.comm.cfg.scda.zIw;

import java.util.List;

public class LuckyTurntableFragment extends BaseMvpDialogFragment implements ixF {
    @BindView(R.id.iv_turntable)
    public ImageView ivTurntable;
    @BindView(R.id.btn_start)
    public ImageView btnStart;

    public LuckyTurntablePresenter presenter;
    /**
     * Set once a response has arrived, so that the open spin's end listener knows to call spinTo.
     */
    public boolean resultReady;
    /**
     * -99 marks that no quota has been received yet; any other value, including 0, makes a tap go
     * straight to spinTo.
     */
    public int currentQuota = -99;
    public String sceneType;

    public ObjectAnimator rotationAnimator;

    /**
     * The last angle given to Hr, which onResume reuses on devices where pausing is unavailable.
     */
    public int targetRotation;

    @Override
    public void createPresenter(List<BasePresenter> mPresenters) {
        presenter = new LuckyTurntablePresenter(getContext());
        mPresenters.add(presenter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_turntable;
    }

    @Override
    public void initView(View v) {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        // A full-size window with a semi-transparent black backdrop and no decor padding, so the
        // wheel layout covers the whole screen.
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#B2000000")));
        window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        window.getDecorView().setPadding(0,0,0,0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // Back presses are consumed and the dialog is not cancelable, so neither back nor an
        // outside touch closes it; Vf is where it gets dismissed.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    return true;
                }
                return false;
            }
        });
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments sceneType stays null; with arguments but no ub entry it becomes
            // the empty string.
            sceneType = bundle.getString("ub","");
        }

        presenter.reportUserBehavior(sceneType);
        presenter.exchangeCoins(sceneType);

        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Taps are ignored while any animation is running, so a spin cannot be restarted
                // halfway.
                if (rotationAnimator != null && rotationAnimator.isRunning()) {
                    return;
                }
                // 如果当前是默认状态, 开始转动
                if (currentQuota == -99) {
                    startRotation();
                } else {
                    presenter.spinTo(currentQuota);
                }

                VpDZ.pR("cashluckybroadclick",
                        "adScene", TextUtils.equals(sceneType, "rdm_cs") ? "randomtaskvideo" : "videocash");

                }
        });

        VpDZ.pR("cashluckybroadshow",
                "adScene", TextUtils.equals(sceneType, "rdm_cs") ? "randomtaskvideo" : "videocash");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener(View v) {

    }

    @Override
    public void xs(ExCsResponse response) {
        // A null response records a zero quota and marks the result ready without touching the
        // animator, so a later tap goes to spinTo(0).
        if (response == null) {
            currentQuota = 0;
            resultReady = true;
            return;
        }

        QGd.zM();

        // Only the ex_veo_cs scene reads a quota from the response; negative values are clamped,
        // so -5 becomes 0.
        if(TextUtils.equals("ex_veo_cs", sceneType)){
            currentQuota = response.getCurrent_ext_quota();
            currentQuota = currentQuota < 0 ? 0 : currentQuota;
            zIw.XR().pR(response.getExt_quota());
            }

        // 刷新看点币
        XZFW.iL().pR(new EventUpdateMoney());

        // 如果当前在转动中,等待结果出现后,停止动画
        if(rotationAnimator != null && rotationAnimator.isRunning()) {
            // resultReady must be set before cancel, because cancel ends the animator at once and
            // its end listener then checks this flag to call spinTo.
            resultReady = true;
            rotationAnimator.cancel();
        }
    }

    @Override
    public void RA(int i) {
    }

    @Override
    public void Vf(int count) {
        // The dialog closes before the next one is shown. A count of 0 or less opens
        // VeoCntProgFragment; otherwise the count and scene go to LuckyCsResultFragment as its
        // score and source.
        dismissAllowingStateLoss();
        if (count <= 0) {
            VeoCntProgFragment.show(getActivity());
        } else {
            LuckyCsResultFragment.show(getActivity(), sceneType, count);
        }
    }

    public void startRotation() {
        float rotation = ivTurntable.getRotation();

        // Each one-second linear pass turns from the starting angle to 360 and then restarts from
        // that same angle, forever, until the animator is cancelled.
        rotationAnimator = ObjectAnimator.ofFloat(ivTurntable,"rotation", rotation, 360f);
        rotationAnimator.setDuration(1000);
        rotationAnimator.setInterpolator(new LinearInterpolator());
        rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotationAnimator.setRepeatMode(ValueAnimator.RESTART);
        rotationAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (rotationAnimator != null) {
                    rotationAnimator.cancel();
                }
                // 如果该动画结束时, 结果已出现, 转动到当前prize
                if (resultReady) {
                    presenter.spinTo(currentQuota);
                }
            }
        });
        rotationAnimator.start();
    }

    @Override
    public void Hr(int quota) {
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
        }

        // The int is used directly as the end angle in degrees and is saved so onResume can replay
        // it.
        targetRotation = quota;

        // Starting from the wheel's current angle keeps the motion smooth when it follows the open
        // spin.
        float rotation = ivTurntable.getRotation();

        rotationAnimator = ObjectAnimator.ofFloat(ivTurntable, "rotation", rotation, targetRotation);
        rotationAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Clearing the field tells later taps and onResume that no animation is pending;
                // cancel also reaches this listener, so showCurrentPrize runs then as well.
                rotationAnimator = null;

                presenter.showCurrentPrize();
            }
        });
        rotationAnimator.setDuration(3000);
        rotationAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        rotationAnimator.start();
    }

    @Override
    public void onPause() {
        if (rotationAnimator != null && rotationAnimator.isRunning()) {
            // Pausing needs API 19; older devices cancel instead, and onResume calls Hr with the
            // last target if an animator is still held.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                rotationAnimator.pause();
            } else {
                rotationAnimator.cancel();
            }
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (rotationAnimator != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                rotationAnimator.resume();
            } else {
                Hr(targetRotation);
            }
        }
        super.onResume();
    }
}
