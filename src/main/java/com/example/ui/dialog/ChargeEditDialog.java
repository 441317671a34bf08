/*
 * Edits one reminder threshold, chosen by targetType from the arguments: 0 for charge time in
 * minutes, 1 for leave distance in km, 2 for battery percent. initView sizes and locks the window
 * like the other dialogs, sets the title and unit from parallel arrays, and prefills the input. On
 * confirm it parses and range-checks the value, passes it to eoM calls, reports it to the listener
 * and dismisses. Invalid input shows a type-specific toast and puts selectedValue back in the
 * field.
 */
package com.example.ui.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.libmarketui.R;
import com.example.manager.ReminderManager;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.qq.e.comm.cfg.scda.PBka;
import com.qq.e.comm.cfg.scda.eoM;

import java.util.List;

public class ChargeEditDialog extends BaseMvpDialogFragment {
    public TextView confirmButton;
    public TextView cancelButton;
    public TextView unitText;
    public TextView titleText;
    public EditText valueInput;
    /**
     * 24 * 60 = 1440 minutes, matching the 24-hour limit named in the type-0 toast.
     */
    public int maxChargeMinutes = 24 * 60;
    public int maxDistanceKm = 99;
    public int maxPercent = 100;
    /**
     * Starts at 1 and changes only after a confirm passes validation. Until then an invalid entry
     * resets the field to 1, not to the prefilled value.
     */
    public int selectedValue = 1;
    /**
     * hints and units are both indexed by targetType, in the same 0/1/2 order used by the switches
     * below.
     */
    public String[] hints= new String[]{"请输入充电时间","请输入离开距离","请输入充电电量"};
    public String[] units= new String[]{"min","Km","%"};
    /**
     * Stays 0 when there are no arguments or the key is absent.
     */
    public int targetType = 0;
    public static ChargeEditDialog newInstance(int iTargetType) {
        Bundle bundle = new Bundle();
        bundle.putInt("targetType",iTargetType);
        ChargeEditDialog fragment = new ChargeEditDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_charge_edit;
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

        window.setBackgroundDrawable(new ColorDrawable(0));

        //紧凑模式:去掉上下的多余白边
        window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        window.getDecorView().setPadding(0, 0, 0, 0);

        //设置尺寸和位置
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.gravity = Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL;
        window.setAttributes(wlp);

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        titleText= view.findViewById(R.id.tv_title);
        valueInput = view.findViewById(R.id.et_target_value);
        unitText = view.findViewById(R.id.tv_target_unit);

        cancelButton= view.findViewById(R.id.tv_cancel);
        confirmButton= view.findViewById(R.id.tv_determine);

        Bundle arguments = getArguments();
        if (arguments != null){
            targetType = arguments.getInt("targetType",0);
            // A targetType outside 0 to 2 throws an index exception. It is caught and logged, and
            // the layout's own title and unit text remain.
            try {
                titleText.setText(hints[targetType]);
                unitText.setText(units[targetType]);
            }catch (Exception e){
                PBka.pR("ChargeEditDialog",
                        "TargetType input Error ,this TargetType = [0,2] , Error form ChargeEditDialog initView");
                e.printStackTrace();
            }
        }

        // Each known type prefills the input from a different eoM call; any other value leaves the
        // field empty.
        switch (targetType){
            case 0:
                valueInput.setText(""+ eoM.RA(120));
                break;
            case 1:
                valueInput.setText(""+ eoM.xs(2));
                break;
            case 2:
                valueInput.setText(""+ eoM.pR(50));
                break;
        }


        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (listener != null)listener.onCancel();
                dismiss();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The input is trimmed, so whitespace alone counts as empty and shows the
                // invalid-input toast.
                String targetValue = valueInput.getText().toString().trim();
                // 判断输入是否有效
                if (!TextUtils.isEmpty(targetValue)) {
                    int iTargetValue = 0;
                    try {
                        // Non-numeric text or a number beyond the int range makes parseInt throw.
                        // Either case is caught below and treated as invalid input, for example
                        // "abc" or "99999999999".
                        iTargetValue = Integer.parseInt(targetValue);
                        switch (ChargeEditDialog.this.targetType){
                            case 0:
                                // 0 and anything above 1440 are rejected. For example, 1441 shows
                                // the 24-hour toast, resets the field and leaves the dialog open.
                                if (iTargetValue == 0 || iTargetValue > maxChargeMinutes) {
                                    showInvalidInput();
                                    return;
                                }
                                eoM.vx(iTargetValue);
                                eoM.RA(false);
                                // The current time in milliseconds is passed on as well, but only
                                // while ReminderManager reports charging.
                                if (ReminderManager.instance.isCharging()){
                                    eoM.pR(System.currentTimeMillis());
                                }
                                break;
                            case 1:
                                // Distance accepts 1 to 99; 100 shows the 99Km toast.
                                if (iTargetValue == 0 || iTargetValue > maxDistanceKm) {
                                    showInvalidInput();
                                    return;
                                }
                                eoM.iL(iTargetValue);
                                eoM.xs(false);
                                // While charging, two double values read from eoM are passed to
                                // two further eoM calls.
                                if (ReminderManager.instance.isCharging()) {
                                    double latitude = eoM.vx();
                                    double longitude = eoM.uA();
                                    eoM.xs(latitude);
                                    eoM.pR(longitude);
                                }
                                break;
                            case 2:
                                // Percent accepts 1 to 100, and this case has no
                                // charging-dependent step.
                                if (iTargetValue == 0 || iTargetValue > maxPercent) {
                                    showInvalidInput();
                                    return;
                                }
                                eoM.kE(iTargetValue);
                                eoM.pR(false);
                                break;
                        }
                        // Reached only after a case passed its check, so the listener receives a
                        // validated value before the dialog closes.
                        selectedValue = iTargetValue;
                        if (listener != null)listener.onConfirm(selectedValue);
                        dismiss();
                    } catch (Exception e) {
                        showInvalidInput();
                    }
                } else {
                    showInvalidInput();
                }
            }
        });

    }

    /**
     * Picks the toast text for the current targetType and reports the shown toast to VdsAgent. It
     * then restores the last accepted value. For example, after a confirmed 30 in time mode,
     * entering 2000 shows the 24-hour toast and puts 30 back.
     */
    public final void showInvalidInput() {
        switch (targetType){
            case 0: {
                Toast toast = Toast.makeText(getContext(), "最长充电时长提醒24小时,请重新输入", Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
                break;
            }
            case 1: {
                Toast toast = Toast.makeText(getContext(), "最长距离提醒99Km,请重新输入", Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
                break;
            }
            case 2: {
                Toast toast = Toast.makeText(getContext(), "最大充电电量提醒100%,请重新输入", Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
                break;
            }
        }


        valueInput.setText(String.valueOf(selectedValue));
    }

    public ChargeEditListener listener;
    /**
     * Returns the listener, not the dialog. Without a listener, confirm still stores the value and
     * dismisses.
     */
    public ChargeEditListener setListener(ChargeEditListener listener) {
        this.listener = listener;
        return listener;
    }


    public interface ChargeEditListener{
        void onCancel();
        void onConfirm(int selectedValue);
    }
}
