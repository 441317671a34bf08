/*
 * Shows a full-screen, undimmed Lottie guide dialog that ignores the back key and closes after 3
 * seconds or when its container is tapped. mHandler and mDismissRunnable are shared: initView
 * schedules the automatic dismiss and onDestroyView cancels it.
 */
package com.example.ui.fragment.callshow.callDialog;

import android.app.Dialog;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.example.libmarketui.R;
import com.evvemex.base.framework.BaseDialogFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 描述：来电秀右侧返回按钮指示弹窗
 */
public class RightBackGuideFragment extends BaseDialogFragment {

    private final Handler mHandler = new Handler();
    /**
     * Held as a single instance so that removeCallbacks in onDestroyView matches the Runnable
     * initView posted; a fresh method reference would not be removed.
     */
    private final Runnable mDismissRunnable = this::dismissAllowingStateLoss;


    public static RightBackGuideFragment newInstance() {
        return new RightBackGuideFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_right_back_guide_layout;
    }

    @Override
    public void initView(View view) {
        // Returning true for KEYCODE_BACK consumes the key, so back cannot close the guide.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            } else {
                return false;
            }
        });
        LottieAnimationView lottieView = view.findViewById(R.id.lottie_guide);
        lottieView.enableMergePathsForKitKatAndAbove(true);
        lottieView.useHardwareAcceleration(true);
        lottieView.setRepeatMode(LottieDrawable.RESTART);
        lottieView.setRepeatCount(LottieDrawable.INFINITE);
        lottieView.playAnimation();
        // Schedules the automatic close 3000 ms after the view is set up.
        mHandler.postDelayed(mDismissRunnable, 3000L);

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener(View view) {
        view.findViewById(R.id.container).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // A tap before the timer fires closes the dialog at once; the still-pending
                // runnable is then removed in onDestroyView.
                RightBackGuideFragment.this.dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Removing the callback before the view is torn down stops a delayed dismiss from running
        // on a fragment that is already closing.
        mHandler.removeCallbacks(mDismissRunnable);
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // MATCH_PARENT (-1) in both directions with dimAmount 0 gives a full-screen window
                // without dimming.
                window.setLayout(-1, -1);
                WindowManager.LayoutParams params = window.getAttributes();
                params.dimAmount = 0;
                window.setAttributes(params);
            }
        }
    }
}
