/*
 * Collects a body weight from a numeric text field and, once it passes validation, posts a ghZ
 * event carrying the date, the weight and the list position, then closes. show stores the date and
 * position in the arguments, and initView restores them into the fields before setting up the
 * window. initData hooks the confirm button to initListener. Empty, malformed or zero input shows
 * a toast instead, and only malformed or zero input also clears the field.
 */
package com.galtanix.ecohappy.mvp.view.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.widget.RegexEditText;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.qq.e.comm.cfg.scda.PBka;
import com.qq.e.comm.cfg.scda.XZFW;
import com.qq.e.comm.cfg.scda.ghZ;

import java.util.List;
import java.util.regex.Pattern;

/**
 * 体重录入
 */

public class AddWeightDialog extends BaseMvpDialogFragment {


    @BindView(R.id.input_weight)
    public RegexEditText mInputWeight;
    @BindView(R.id.tv_determine)
    public TextView mTvDetermine;
    /**
     * Set from arguments in initView; stays null when the dialog has no arguments.
     */
    public Long date;

    @Override
    public void createPresenter(List<BasePresenter> presenters) {

    }

    /**
     * Keeps -1 when the dialog has no arguments.
     */
    public int position = -1;

    /**
     * addWeightDate is unboxed by putLong, so it must not be null.
     */
    public static void show(FragmentActivity activity, int position, Long addWeightDate) {
        Bundle args = new Bundle();
        args.putInt("add_weight_position", position);
        args.putLong("add_weight_date", addWeightDate);
        Fragment fragment = new AddWeightDialog();
        fragment.setArguments(args);
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        VdsAgent.onFragmentTransactionAdd(ft, fragment, "addWeight", ft.add(fragment, "addWeight"));
        ft.commitAllowingStateLoss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.add_weight_dialog;
    }

    @Override
    public void initData() {
        mTvDetermine.setOnClickListener(this::initListener);
    }

    @Override
    public void initListener(View v) {
        VdsAgent.lambdaOnClick(v);
        if (v == mTvDetermine) {
            // The trimmed text is checked in this order: empty, pattern, literal zero, then parse.
            String weight = mInputWeight.getText().toString().trim();
            if (TextUtils.isEmpty(weight)) {
                showToast("请输入体重");
            } else if (isValidWeight(weight)) {
                // Only the exact strings "0" and "0.0" are caught here; both already match the
                // pattern.
                if (weight.equals("0.0") || weight.equals("0")) {
                    showInputError();
                    return;
                }
                // The event is filled through three xs overloads (date, weight, position) before
                // posting. A parse failure is logged through PBka.xs and treated like bad input
                // instead of crashing.
                try {
                    float taskWeight = Float.parseFloat(weight);
                    ghZ weightEvent = new ghZ();
                    weightEvent.xs(date);
                    weightEvent.xs(taskWeight);
                    weightEvent.xs(position);
                    XZFW.iL().pR(weightEvent);
                    getDialog().dismiss();
                } catch (Exception e) {
                    PBka.xs("AddWeightDialog---input", "体重输入值转换异常 Exception");
                    showInputError();
                }
            } else {
                showInputError();
            }
        }
    }

    /**
     * Shared by every rejection path; clearing the text makes the user type the value again from
     * scratch.
     */
    public final void showInputError() {
        showToast("数值有误,请重新输入");
        mInputWeight.setText("");
    }

    @Override
    public void initView(View view) {
        setupWindow();
        Bundle arguments = getArguments();
        if (arguments != null) {
            date = arguments.getLong("add_weight_date");
            position = arguments.getInt("add_weight_position");
        }
    }

    /**
     * The whole string must match one to three digits plus at most one decimal digit. For example
     * "72" and "72.5" pass, while "72.55", ".5", "1000" and "-5" fail.
     */
    public boolean isValidWeight(String weight) {
        Pattern pattern = Pattern.compile("(\\d){1,3}(\\.\\d)?");
        return pattern.matcher(weight).matches();
    }

    /**
     * Unlike the other dialogs, this one closes on back or an outside tap, and that path posts
     * nothing.
     */
    public final void setupWindow() {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // The number-with-decimal input type limits the keyboard to digits and a point;
        // isValidWeight still checks the text.
        mInputWeight.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

}
