/*
 * Shows a dialog for choosing a step target from the list returned by
 * configPresenter.getTargetStepCfg(). onCreate reads the current target from the arguments,
 * initView wires the picker and both buttons, and initData builds one Pickers entry per configured
 * option and preselects the entry that matches the current target. Picking an entry stores its
 * step count in selectedIndex. Confirm sends that value, or the middle entry when nothing was
 * picked, to userInfoPresenter.updateTargetStep, and cancel dismisses the dialog.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.bean.response.ConfigResponse;
import com.galtanix.ecohappy.mvp.presenter.IConfigPresenter;
import com.galtanix.ecohappy.mvp.presenter.IUserInfoPresenter;
import com.galtanix.ecohappy.widget.PickerScrollView;
import com.galtanix.ecohappy.widget.Pickers;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.qq.e.comm.cfg.scda.KqO;
import com.qq.e.comm.cfg.scda.amw;
import com.qq.e.comm.cfg.scda.fSO;

import java.util.ArrayList;
import java.util.List;

public class SetStepTargetFragment extends BaseMvpDialogFragment implements View.OnClickListener, KqO, amw {
    public TextView confirmButton;
    public PickerScrollView pickerScrollView;
    /**
     * Read from the "targetStep" argument and left at 0 when there are no arguments.
     */
    public int targetStep;
    public List<Pickers> pickerList;
    public TextView cancelButton;
    public IUserInfoPresenter userInfoPresenter;
    public IConfigPresenter configPresenter;
    /**
     * Holds the step count of the picked entry, not a list position; 0 means nothing has been
     * picked yet.
     */
    public int selectedIndex;


    public void dismissDialog() {
        // Allowing state loss lets the dismissal go through even after the host has saved its
        // state.
        dismissAllowingStateLoss();
    }

    @Override
    public void createPresenter(List<BasePresenter> basePresenters) {
        userInfoPresenter = new IUserInfoPresenter(getActivity());
        configPresenter = new IConfigPresenter(getActivity());
        basePresenters.add(userInfoPresenter);
        basePresenters.add(configPresenter);
    }

    @Override
    public void initData() {
        List<ConfigResponse.TargetStepCfgBean.CfgListBeanX> cfgList = configPresenter.getTargetStepCfg().getCfgList();
        pickerList = new ArrayList<>();
        for (int i = 0; i < cfgList.size(); i++) {
            // Each entry carries the step number, its list position as an id string, and the
            // charge and max-coin values; the third config item, for example, gets id "2".
            pickerList.add(new Pickers(cfgList.get(i).getStepNum(), String.valueOf(i), cfgList.get(i).getCharge(), cfgList.get(i).getMaxCoin()));
        }
        pickerScrollView.setData(pickerList);
        // Every entry whose content equals targetStep is selected in turn, so with duplicates the
        // last one wins; with no match the picker keeps its own default.
        for (Pickers p : pickerList) if (p.getShowConetnt() == targetStep) pickerScrollView.setSelected(p.getShowId());//设置默认选中的值
    }

    @Override
    public void initView(View view) {
        getDialog().setCanceledOnTouchOutside(false);

        pickerScrollView = view.findViewById(R.id.pickerScrollView);
        confirmButton = view.findViewById(R.id.tv_confirm);
        cancelButton = view.findViewById(R.id.tv_cancel);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);


        pickerScrollView.setOnSelectListener(new PickerScrollView.OnSelectListener() {
            @Override
            public void onSelect(Pickers pickers) {
                //这里可以得到选中的值
                selectedIndex = pickers.getShowConetnt();
            }
        });
    }

    @Override
    public void initListener(View view) {

    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.tv_confirm:
                if (selectedIndex == 0) {
                    // With no pick the middle entry is sent: size/2 is index 2 for both 4 and 5
                    // entries.
                    userInfoPresenter.updateTargetStep(pickerList.get(pickerList.size()/2).getShowConetnt());
                } else {
                    userInfoPresenter.updateTargetStep(selectedIndex);
                }
                break;
            case R.id.tv_cancel:
                dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_set_step_target;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            targetStep = bundle.getInt("targetStep");
        }
        // The style is set in onCreate so it applies before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragment);
    }

    @Override
    public void showToast(String str) {
        super.showToast(str);
        // The message is shown by the base class and is also handed to fSO.xs.
        fSO.xs(str);
    }
}
