/*
 * Dialog about notification permission with cancel and positive buttons and empty init hooks. Both
 * buttons call QGd.cP(true) and then close the dialog; the positive button first calls kgV.pR with
 * the activity.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtanix.ecohappy.R;
import com.evvemex.base.framework.BaseDialogFragment;
import com.qq.e.comm.cfg.scda.QGd;
import com.qq.e.comm.cfg.scda.kgV;

public class NotificationPermissionDialogFragment extends BaseDialogFragment {

    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.tv_positive)
    public TextView tvPositive;
    @BindView(R.id.ll_tv)
    public LinearLayout llTv;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    public static NotificationPermissionDialogFragment newInstance() {
        return new NotificationPermissionDialogFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_notification_request;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View parent) {

    }

    @Override
    public void initListener(View parent) {

    }

    @OnClick({R.id.tv_positive, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                QGd.cP(true);
                // dismissAllowingStateLoss still closes the dialog after the host has saved its
                // state, where dismiss would throw.
                dismissAllowingStateLoss();
                break;
            case R.id.tv_positive:
                // Called before dismissal, so getActivity still returns the host.
                kgV.pR(getActivity());
                QGd.cP(true);
                dismissAllowingStateLoss();
                break;
        }
    }

}
