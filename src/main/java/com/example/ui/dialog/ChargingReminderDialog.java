/*
 * Shows a non-cancelable prompt whose text is chosen by an int argument: index 0 asks whether to
 * turn a reminder on, index 1 whether to turn it off. The caller builds it with newInstance(type),
 * may attach a ChargingReminderListener, and shows it. initView then sizes the window, reads the
 * type back and wires the three clickable views. Close and cancel notify the listener and dismiss
 * at once. Confirm branches on the type, and for type 0 it may open a CalendarDialog first and
 * finish only from that dialog's callbacks.
 */
package com.example.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.libmarketui.R;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.qq.e.comm.cfg.scda.UyD;

import java.util.List;

public class ChargingReminderDialog extends BaseMvpDialogFragment {
    public int tipType; //使用场景   0：是否开启提醒，1：是否关闭提醒
    /**
     * Indexed by tipType, so any value outside 0..1 makes the setText call in initView throw
     * ArrayIndexOutOfBoundsException.
     */
    public String[] tipMessages = {"检测到已在充电中，是否开启提醒", "检测到充电已暂停，是否关闭提醒"};
    /**
     * Stays null unless setListener is called; every handler null-checks it, so without one the
     * clicks just dismiss.
     */
    public ChargingReminderListener listener;
    public ImageView closeButton;
    public TextView remindText;
    public TextView cancelButton;
    public TextView determineButton;

    /**
     * The type goes into the arguments Bundle under "tipType", the key initView reads back; e.g.
     * newInstance(1) shows the second message.
     */
    public static ChargingReminderDialog newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("tipType", type);
        ChargingReminderDialog fragment = new ChargingReminderDialog();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_charging_reminder;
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
        // The transparent background and zero decor padding let the layout's own background form
        // the visible card, stretched to full width by MATCH_PARENT.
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
        dialog.setCancelable(false);


        closeButton = view.findViewById(R.id.img_charging_reminder_close);
        remindText = view.findViewById(R.id.tv_remind);
        cancelButton = view.findViewById(R.id.tv_cancel);
        determineButton = view.findViewById(R.id.tv_determine);

        // getArguments() is only non-null when the fragment came from newInstance.
        tipType = getArguments().getInt("tipType");
        remindText.setText(tipMessages[tipType]);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if(listener !=null) {
                    listener.onClose();
                }
                dismiss();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if(listener !=null) {
                    listener.onCancel();
                }
                dismiss();
            }
        });

        determineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // For type 0, the result of UyD.xs(getContext()) decides whether the calendar step
                // comes first.
                if(tipType ==0) {
                    if(!UyD.xs(getContext())) {
                        CalendarDialog calendarDialog = CalendarDialog.newInstance();
                        FragmentManager fragmentManager = getFragmentManager();
                        // The calendar is shown on this fragment's manager, so both dialogs stay
                        // up until one is dismissed. Its listener is attached right after show,
                        // before any of its clicks can arrive.
                        calendarDialog.show(fragmentManager,"CalendarDialog");
                        VdsAgent.showDialogFragment(calendarDialog, fragmentManager, "CalendarDialog");
                        calendarDialog.setListener(new CalendarDialog.CalendarListener() {
                            @Override
                            public void onCancel() {
                                // Cancelling the calendar closes this dialog without calling any
                                // ChargingReminderListener method.
                                dismiss();
                            }

                            @Override
                            public void onConfirm() {
                                // onConfirm and this dialog's dismiss run only inside the iL
                                // callback, and both depend on a listener being set.
                                UyD.xs(getActivity(), new UyD.iL() {
                                    @Override
                                    public void xs() {
                                        if(listener !=null) {
                                            listener.onConfirm();
                                            dismiss();
                                        }
                                    }
                                });
                            }
                        });
                    } else {
                        // Without the calendar step, UyD.xs gets a null callback and the dialog
                        // closes without notifying the listener.
                        UyD.xs(getActivity(),null);
                        dismiss();
                    }
                } else {
                    // Any type other than 0 calls UyD.pR, then notifies the listener and dismisses
                    // at once.
                    UyD.pR(getContext());
                    if(listener !=null) {
                        listener.onConfirm();
                    }
                    dismiss();
                }
            }
        });
    }

    @Override
    public void initListener(View view) {

    }

    /**
     * onClose is for the close icon and onCancel for the cancel text. onConfirm may come later,
     * after the calendar step.
     */
    public interface ChargingReminderListener {
        void onClose();

        void onCancel();

        void onConfirm();
    }

    /**
     * Returns the listener passed in rather than the dialog, so calls cannot be chained on the
     * fragment.
     */
    public ChargingReminderListener setListener(ChargingReminderListener listener) {
        this.listener = listener;
        return this.listener;
    }
}
