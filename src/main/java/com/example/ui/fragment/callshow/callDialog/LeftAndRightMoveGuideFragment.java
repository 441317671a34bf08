/*
 * Shows a full-screen, undimmed dialog with a looping Lottie guide that closes when the animation
 * is tapped; the back key, cancel and outside touches are disabled. initView picks one of two
 * animation files by crK.GW(), sizes the view from the screen width, starts playback and passes
 * "itemGuideShow" to VpDZ.xs. onStart then applies the window size and the cancel rules.
 */
package com.example.ui.fragment.callshow.callDialog;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.example.libmarketui.R;
import com.example.ui.fragment.callshow.callUtils.ScreenUtils;
import com.evvemex.base.framework.BaseDialogFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.qq.e.comm.cfg.scda.IXaG;
import com.qq.e.comm.cfg.scda.VpDZ;
import com.qq.e.comm.cfg.scda.crK;
import com.qq.e.comm.cfg.scda.vTOL;

/**
 * 描述：来电秀左右滑动指示弹窗
 */
public class LeftAndRightMoveGuideFragment extends BaseDialogFragment {


    public static LeftAndRightMoveGuideFragment newInstance() {
        return new LeftAndRightMoveGuideFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_left_right_move_guide_layout;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener(View view) {
        view.findViewById(R.id.lottie_guide).setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // dismissAllowingStateLoss lets the tap close the dialog even after the host's state
            // has been saved.
            dismissAllowingStateLoss();
        });
    }

    @Override
    public void initView(View view) {
        // Consuming KEYCODE_BACK here, together with setCancelable(false) in onStart, keeps the
        // back key from closing the guide.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            } else {
                return false;
            }
        });
        LottieAnimationView lottieView = view.findViewById(R.id.lottie_guide);
        if (crK.GW()) {
            lottieView.setAnimation("left_right_move_guide_tishen.json");
        } else {
            lottieView.setAnimation("left_right_move_guide.json");
        }
        ViewGroup.LayoutParams layoutParams = lottieView.getLayoutParams();
        // Width is the screen width minus twice vTOL.xs(12.0F).
        int width = layoutParams.width =
                (ScreenUtils.getScreenWidth(IXaG.getContext()) - 2 * vTOL.xs(12.0F)) ;
        // Keeps a 336:140 width-to-height ratio using integer division: a width of 1008 gives 140
        // * 1008 / 336 = 420.
        layoutParams.height = 140 * width / 336;
        lottieView.setLayoutParams(layoutParams);
        lottieView.enableMergePathsForKitKatAndAbove(true);
        lottieView.useHardwareAcceleration(true);
        // RESTART mode with an INFINITE count replays the guide from its start until the dialog
        // closes.
        lottieView.setRepeatMode(LottieDrawable.RESTART);
        lottieView.setRepeatCount(LottieDrawable.INFINITE);
        lottieView.playAnimation();

        VpDZ.xs("itemGuideShow");
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(-1, -1);
                WindowManager.LayoutParams params = window.getAttributes();
                params.dimAmount = 0;
                window.setAttributes(params);
            }
            // With both cancel and outside-touch cancel off, tapping the animation is the way left
            // to close the dialog.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
    }
}
