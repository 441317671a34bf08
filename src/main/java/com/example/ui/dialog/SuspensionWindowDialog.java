/*
 * Shows a full-width, non-cancelable two-button prompt and passes the choice to a
 * SuspensionWindowListener. A caller gets an instance from newInstance, sets the listener and
 * shows it. initView configures the window, finds the cancel and confirm views and installs
 * handlers. Each handler reports the click, calls the matching listener method when one is set,
 * and dismisses.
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

public class SuspensionWindowDialog extends BaseMvpDialogFragment {
    public TextView cancelButton;
    public TextView confirmButton;
    /**
     * Read at click time rather than captured in initView, so a listener set after showing still
     * receives the callbacks.
     */
    public SuspensionWindowListener listener;

    /**
     * Attaches an empty Bundle so getArguments() is non-null even though this dialog takes no
     * parameters.
     */
    public static SuspensionWindowDialog newInstance() {
        Bundle args = new Bundle();
        SuspensionWindowDialog fragment = new SuspensionWindowDialog();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_suspension;
    }

    @Override
    public void initData() {

    }

    @Override
    public void createPresenter(List<BasePresenter> presenters) {

    }

    @Override
    public void initView(View view) {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        // The transparent background and zero decor padding let the layout define the card's shape
        // across the full width set below.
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
        // The dialog can only close through the two buttons handled here.
        dialog.setCancelable(false);


        cancelButton = view.findViewById(R.id.tv_cancel);
        confirmButton = view.findViewById(R.id.tv_determine);

        // Cancel notifies first and dismisses second, and the dismiss happens whether or not a
        // listener is set.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if(listener!=null) {
                    listener.onCancel();
                }
                dismiss();
            }
        });

        // Confirm uses the same order, so callers can act in onConfirm before the fragment goes
        // away.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if(listener!=null) {
                    listener.onConfirm();
                }
                dismiss();
            }
        });
    }

    @Override
    public void initListener(View view) {

    }

    public interface SuspensionWindowListener {
        void onCancel();

        void onConfirm();
    }

    /**
     * Returns the stored listener, not this dialog.
     */
    public SuspensionWindowListener setListener(SuspensionWindowListener listener) {
        this.listener = listener;
        return this.listener;
    }
}
