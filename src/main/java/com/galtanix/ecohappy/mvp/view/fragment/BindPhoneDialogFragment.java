/*
 * Shows a confirmation dialog with a cancel button and a positive button, styled in onCreate and
 * wired up in initView. Cancel only closes it. Positive asks the hosting BaseMvpActivity to go
 * from a GetMoneyFragment to a new BindPhoneFragment, calls VpDZ.pR with "userBind", then closes
 * the dialog.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.galtanix.ecohappy.R;
import com.components.BaseMvpActivity;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.qq.e.comm.cfg.scda.VpDZ;

import java.util.List;

public class BindPhoneDialogFragment extends BaseMvpDialogFragment {

    public Unbinder unbinder;

    @BindView(R.id.tv_cancel) public TextView tvCancel;
    @BindView(R.id.tv_positive) public TextView tvPositive;
    @BindView(R.id.ll_tv) public LinearLayout llTv;
    @BindView(R.id.tv_title) public TextView tvTitle;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_bind_phone;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener(View view) {
    }

    @Override
    public void initView(View view) {
        // Taps outside the dialog no longer close it, so the two buttons become the way out; the
        // back key is not blocked by this call.
        getDialog().setCanceledOnTouchOutside(false);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // dismissAllowingStateLoss still closes the dialog after the activity has saved
                // its state, where dismiss would throw.
                dismissAllowingStateLoss();
            }
        });

        tvPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // The cast below assumes the host is a BaseMvpActivity; any other host activity
                // makes it throw ClassCastException before the dialog is dismissed.
                VdsAgent.onClick(this, v);
                ((BaseMvpActivity)getActivity()).goToNextFragment(
                        GetMoneyFragment.newInstance(),
                        BindPhoneFragment.newInstance());
                VpDZ.pR("userBind");

                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 0 is the value of DialogFragment.STYLE_NORMAL; setStyle only takes effect before the
        // dialog is built, which is why it runs in onCreate.
        setStyle(0, R.style.DialogFragment);
    }

    @Override
    public void createPresenter(List<BasePresenter> presenters) {

    }

    @Override
    public void onDestroyView() {
        // The null check skips unbinding when unbinder was never set, and unbinding runs before
        // the superclass tears the view down.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }
}
