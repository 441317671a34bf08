/*
 * Shows a full-screen, undimmed guide dialog that ignores the back key. It hands a new
 * CallsShowGuideEvent to XZFW.iL().pR 1.5 seconds after its view is set up. initView installs the
 * key handling and schedules the delayed event, while onStart sizes the window.
 */
package com.example.ui.fragment.callshow.callDialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.example.libmarketui.R;
import com.example.ui.fragment.callshow.callEvent.CallsShowGuideEvent;
import com.evvemex.base.framework.BaseDialogFragment;
import com.qq.e.comm.cfg.scda.XZFW;

/**
 * 描述：来电秀首次引导弹窗
 */
public class FirstCallGuideFragment extends BaseDialogFragment {


    public static FirstCallGuideFragment newInstance() {
        Bundle args = new Bundle();

        FirstCallGuideFragment fragment = new FirstCallGuideFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_callshow_frist_guide;
    }

    @Override
    public void initView(View view) {
        // Returning true for KEYCODE_BACK consumes the key, so back does not close the dialog; all
        // other keys pass on.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        // A no-argument Handler posts to the looper of the thread running initView; the event goes
        // out 1500 ms later whether or not the dialog is still showing.
        new Handler().postDelayed(() -> {
            XZFW.iL().pR(new CallsShowGuideEvent());
        }, 1500L);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener(View view) {


    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // -1 is MATCH_PARENT for both width and height, and dimAmount 0 leaves the screen
                // behind undimmed.
                window.setLayout(-1, -1);
                WindowManager.LayoutParams params = window.getAttributes();
                params.dimAmount = 0;
                window.setAttributes(params);
            }
        }
    }
}
