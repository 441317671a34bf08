/*
 * Shows a confirm/cancel dialog that only its two buttons can close. initView makes the window
 * transparent, full-width and centred, turns off cancelling by touch or back key, and wires both
 * buttons. Each button tells the optional CalendarListener first and then dismisses the dialog.
 */
package com.example.ui.dialog;

import android.app.Dialog;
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

public class CalendarDialog extends BaseMvpDialogFragment {
    public TextView confirmButton;
    public TextView cancelButton;
    public static CalendarDialog newInstance() {
        // The arguments bundle is empty; the dialog reads nothing from it.
        Bundle bundle = new Bundle();
        CalendarDialog fragment = new CalendarDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_calendar;
    }

    @Override
    public void createPresenter(List<BasePresenter> presenters) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public void initView(View view) {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();

        // A ColorDrawable of 0 is fully transparent, so only the layout's own background is
        // visible.
        window.setBackgroundDrawable(new ColorDrawable(0));

        //紧凑模式:去掉上下的多余白边
        window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        window.getDecorView().setPadding(0, 0, 0, 0);

        //设置尺寸和位置
        WindowManager.LayoutParams wlp = window.getAttributes();
        // The dialog fills the screen width, is only as tall as its content, and sits centred.
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.gravity = Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL;
        window.setAttributes(wlp);

        // Turning off both outside-touch and back-key cancelling leaves the two buttons as the
        // only exits, so the listener always hears how the dialog closed.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        cancelButton= view.findViewById(R.id.tv_cancel);
        confirmButton= view.findViewById(R.id.tv_determine);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // With no listener set, the button only dismisses the dialog.
                if (listener != null)listener.onCancel();
                dismiss();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (listener != null)listener.onConfirm();
                dismiss();
            }
        });

    }

    /**
     * The listener must be set through setListener before a tap to be notified; it stays null
     * otherwise.
     */
    public CalendarListener listener;
    /**
     * This returns the listener that was passed in, not the dialog, so calls cannot be chained on
     * the dialog.
     */
    public CalendarListener setListener(CalendarListener listener) {
        this.listener = listener;
        return listener;
    }


    public interface CalendarListener{
        void onCancel();
        void onConfirm();
    }
}
