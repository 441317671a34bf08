/*
 * Shows a full-screen help dialog built from dialog_cash_detail that only its close button can
 * dismiss. onCreate applies the Transcation style before the dialog is built. initView wires
 * iv_close to dismissAllowingStateLoss. onResume makes the window match its parent and turns off
 * both outside-touch and back-key cancellation.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.galtanix.ecohappy.R;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class CashBeanHelpFragment extends BaseMvpDialogFragment {

    /**
     * Sets an empty argument bundle; nothing in this class reads it.
     */
    public static CashBeanHelpFragment newInstance() {
        Bundle bundle = new Bundle();
        CashBeanHelpFragment fragment = new CashBeanHelpFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View view) {
        // Looked up directly rather than bound with @BindView; a layout without iv_close would
        // make the next line throw a NullPointerException.
        View viewById = view.findViewById(R.id.iv_close);
        viewById.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate so the style is in place before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.Transcation);
    }

    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        // getWindow() can return null, hence the check; the size change is reapplied on every
        // resume.
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(attributes);
        }
        dialog.setCanceledOnTouchOutside(false);
        // With cancelable false, neither back nor outside taps close the dialog, leaving iv_close
        // as the only exit.
        setCancelable(false);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener(View rootView) {

    }


    @Override
    public void createPresenter(List<BasePresenter> presenterList) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cash_detail;
    }
}
