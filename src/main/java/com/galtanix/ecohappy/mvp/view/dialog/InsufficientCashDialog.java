/*
 * Shows a full-screen dialog with a single OK button. onCreate applies the full-screen style.
 * initView passes "InsufficientCasnPopup" to VpDZ.pR and sets the cancel flags. initData attaches
 * the OK listener, which passes "InsufficientCasnClick" to VpDZ.pR and then dismisses the dialog.
 */
package com.galtanix.ecohappy.mvp.view.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.galtanix.ecohappy.R;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.qq.e.comm.cfg.scda.VpDZ;

import java.util.List;

public class InsufficientCashDialog extends BaseMvpDialogFragment {

    @BindView(R.id.tv_OK)
    public TextView mTextView;

    @Override
    public void initListener(View view) {
        Dialog mDialog = getDialog();
        mDialog.dismiss();
    }

    /**
     * Adds a new instance under the tag "InsufficientCash" with empty arguments, committing even
     * after the activity has saved its state.
     */
    public static void showDialog(FragmentActivity fragmentActivity) {
        Fragment fragment = new InsufficientCashDialog();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        FragmentTransaction transaction = fragmentActivity.getSupportFragmentManager().beginTransaction();
        VdsAgent.onFragmentTransactionAdd(transaction, fragment, "InsufficientCash",
                transaction.add(fragment, "InsufficientCash"));
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void initView(View view) {
        Dialog mDialog = getDialog();
        mDialog.setCanceledOnTouchOutside(true);
        // setCancelable(false) runs after setCanceledOnTouchOutside(true), so the back button does
        // not cancel the dialog.
        mDialog.setCancelable(false);
        VpDZ.pR("InsufficientCasnPopup");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set before the dialog is created for the full-screen theme to apply.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_insufficient_cash;
    }

    @Override
    public void createPresenter(List<BasePresenter> presenterList) {

    }

    @Override
    public void initData() {
        // In this class the OK button uses this listener, not initListener, and it records the
        // click before it dismisses.
        mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                VpDZ.pR("InsufficientCasnClick");
                getDialog().dismiss();
            }
        });
    }
}
