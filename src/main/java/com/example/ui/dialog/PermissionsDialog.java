/*
 * Shows a non-cancelable rationale before asking for location permission, with a fixed title and a
 * message built from an app name. The caller creates it via newInstance, sets a
 * PermissionsListener and shows it. initView sizes the window, writes both texts and binds two
 * buttons. Each button forwards to the listener if one is set and then dismisses the dialog.
 */
package com.example.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.libmarketui.R;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class PermissionsDialog extends BaseMvpDialogFragment {
    public TextView titleView;
    public TextView contentTipView;
    public TextView cancelButton;
    public TextView determineButton;
    public PermissionsListener listener;
    /**
     * titleText and contentMessage are read only once, in initView, so changing them must happen
     * before the view is built.
     */
    public String titleText ="申请定位权限";
    public String appName ="开心充电";
    /**
     * Concatenated once at field initialisation, so later assignments to appName do not change
     * this text; with the default name it repeats that name twice in one sentence.
     */
    public String contentMessage =appName+"需要获取定位权限后，才能查找周边的充电宝。请允许"+ appName+ "使用定位权限";


    public static PermissionsDialog newInstance() {
        Bundle args = new Bundle();
        PermissionsDialog fragment = new PermissionsDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_permissions;
    }

    @Override
    public void initData() {

    }

    @Override
    public void createPresenter(List<BasePresenter> presenters) {

    }

    @Override
    public void initView(View view) {
        // initView expects getDialog() to be non-null, as getWindow() is called on it directly.
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        //去除四周padding，设置大小、位置等
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        //设置点击外部不会隐藏对话框
        dialog.setCanceledOnTouchOutside(false);
        // Also turns off back-key cancel on the Dialog, so the listener always receives onCancel
        // or onConfirm before the dialog closes.
        dialog.setCancelable(false);
        titleView = view.findViewById(R.id.tv_title);
        contentTipView =view.findViewById(R.id.tv_content_tip);
        cancelButton =view.findViewById(R.id.tv_cancel);
        determineButton =view.findViewById(R.id.tv_determine);
        // The texts are set from the fields after the views are found, so a subclass or caller can
        // replace the fields before initView runs.
        titleView.setText(titleText);
        contentTipView.setText(contentMessage);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Without braces, only the listener call is conditional; dismiss runs on every
                // click.
                if (listener!=null)
                    listener.onCancel();
                dismiss();
            }
        });

        determineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Confirm follows the same pattern as cancel, so each click yields at most one
                // callback followed by dismiss.
                if (listener!=null)
                    listener.onConfirm();
                dismiss();
            }
        });
    }

    @Override
    public void initListener(View view) {

    }

    public interface PermissionsListener {
        void onConfirm();

        void onCancel();
    }

    /**
     * Stores the listener for later clicks and returns it unchanged, not the dialog.
     */
    public PermissionsListener setListener(PermissionsListener listener) {
        this.listener = listener;
        return this.listener;
    }
}
