/*
 * Shows a modal dialog that lets the user either log in again or close the app, and closes itself
 * when an OtherDeviceLoginDialogDismissEvent is received. onCreateView and onDestroy make paired,
 * guarded calls on XZFW.iL() with this fragment. The cancel button posts a CloseAppEvent through
 * XZFW.iL().pR.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.bean.event.CloseAppEvent;
import com.galtanix.ecohappy.bean.event.OtherDeviceLoginDialogDismissEvent;
import com.galtanix.ecohappy.mvp.view.activity.LoginActivity;
import com.evvemex.base.framework.BaseDialogFragment;
import com.qq.e.comm.cfg.scda.XZFW;
import com.qq.e.comm.cfg.scda.dzof;

import org.greenrobot.eventbus.ThreadMode;

public class OtherDeviceLoginDialogFragment extends BaseDialogFragment {


    /**
     * These fields are filled in by the generated OtherDeviceLoginDialogFragment_ViewBinding, not
     * by initView.
     */
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_content)
    public TextView tvContent;
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.tv_positive)
    public TextView tvPositive;
    @BindView(R.id.ll_tv)
    public LinearLayout llTv;


    public OtherDeviceLoginDialogFragment() {

    }

    public static OtherDeviceLoginDialogFragment newInstance() {
        return new OtherDeviceLoginDialogFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_loginotherdevice;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener(View view) {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view;
        // The iL call is made only while xs(this) is false, so recreating the view does not repeat
        // it; onDestroy undoes it under the opposite check.
        if (!XZFW.iL().xs(this)) {
            XZFW.iL().iL(this);
        }
        // Taps outside the dialog do not dismiss it, so the user must pick one of the two buttons.
        getDialog().setCanceledOnTouchOutside(false);
        view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onDestroy() {
        if (XZFW.iL().xs(this)) {
            XZFW.iL().kE(this);
        }
        super.onDestroy();
    }
    /**************************** EVENT **********************************************************/
    @dzof(threadMode =  ThreadMode.MAIN)
    public void onMessageEvent(OtherDeviceLoginDialogDismissEvent event) {
        // Allows state loss so the dialog can close even after the host has saved its state.
        dismissAllowingStateLoss();
    }


    @OnClick({R.id.tv_cancel, R.id.tv_positive})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismissAllowingStateLoss();
                // Cancel dismisses first and then posts a CloseAppEvent through XZFW.iL().pR.
                XZFW.iL().pR(new CloseAppEvent());

                break;
            case R.id.tv_positive:
                // Positive starts LoginActivity but leaves this dialog showing; it goes away only
                // through cancel or the dismiss event.
                LoginActivity.launch(getActivity());
                break;
            default:
                break;
        }
    }
}
