/*
 * Shows a full-screen, transparent result dialog with two exits, tv_look_video_text and the close
 * button. Each exit dismisses the dialog and then calls listener.onSuccess(null). initView
 * configures the window and both click handlers, and the listener is read at tap time, so it can
 * be assigned any time before a tap.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.Unbinder;

import com.galtanix.ecohappy.R;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.qq.e.comm.cfg.scda.mQr;

import java.util.List;

/**
 * Cash 结果弹窗，关闭或点击按钮后回调 listener
 */
public class CashResultDialogFragment extends BaseMvpDialogFragment {

    @BindView(R.id.iv_close)
    public View iv_close;

    public Unbinder unbinder;

    /**
     * Called after either exit dismisses the dialog; skipped while null.
     */
    public mQr listener;
    @Override
    public void initView(View view) {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        // The transparent background and zero decor padding let the layout reach the window edges.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // FLAG_FORCE_NOT_FULLSCREEN keeps the status bar shown while the dialog is up.
        window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        window.getDecorView().setPadding(0, 0, 0, 0);
        //获取window的LayoutParams
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
        // Order matters: setCanceledOnTouchOutside(true) also switches cancelable on, and the next
        // line switches it off again, so neither outside taps nor back dismiss the dialog.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);
        view.findViewById(R.id.tv_look_video_text).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Dismisses first, so the listener runs with the dialog already on its way out.
                dismissAllowingStateLoss();
                if (listener!= null){
                    listener.onSuccess(null);
                }
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismissAllowingStateLoss();
                if (listener!= null){
                    listener.onSuccess(null);
                }

            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener(View rootView) {

    }

    @Override
    public void createPresenter(List<BasePresenter> presenterList) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cash_result_2;
    }

    @Override
    public void onDestroyView() {
        // When an unbinder is set, its fields are cleared before super.onDestroyView() tears down
        // the view.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

}
