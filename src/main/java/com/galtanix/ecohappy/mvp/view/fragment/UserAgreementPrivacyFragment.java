/*
 * Shows a blocking agreement dialog: outside taps and cancel are disabled, and the back key
 * finishes the host activity. The user must tick mCbCheck, tracked in agreed, before the agree
 * button does more than show a reminder toast. Agreeing calls QGd.LN, posts a jfb(true) through
 * XZFW.iL().pR and dismisses the dialog. Disagreeing shows a quit toast and posts jfb(false)
 * without dismissing. The two text links open the user agreement and privacy activities. Every
 * VpDZ.pR call depends on firstShow, which onCreateView may replace with
 * MyApplication.isFirstShow().
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtanix.ecohappy.MyApplication;
import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.mvp.view.activity.SecurityPrivacyActivity;
import com.galtanix.ecohappy.mvp.view.activity.UserPrivacyActivity;
import com.evvemex.base.framework.BaseDialogFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.qq.e.comm.cfg.scda.IXaG;
import com.qq.e.comm.cfg.scda.QGd;
import com.qq.e.comm.cfg.scda.VpDZ;
import com.qq.e.comm.cfg.scda.XZFW;
import com.qq.e.comm.cfg.scda.grRR;
import com.qq.e.comm.cfg.scda.jfb;

public class UserAgreementPrivacyFragment extends BaseDialogFragment {

    @BindView(R.id.tv_user_agreement)
    public TextView tvUserAgreement;
    @BindView(R.id.tv_privacy)
    public TextView tvPrivacy;
    @BindView(R.id.cb_check)
    public CheckBox mCbCheck;
    @BindView(R.id.tv_agreement)
    public TextView tvAgreement;
    @BindView(R.id.tv_dis_agreement)
    public TextView tvDisAgreement;
    /**
     * Mirrors the checkbox. Only true lets the agree button proceed.
     */
    public boolean agreed;
    /**
     * Set by newInstance, but overwritten in onCreateView whenever IXaG.getContext() is a
     * MyApplication. The argument therefore only takes effect otherwise.
     */
    public boolean firstShow;


    public static UserAgreementPrivacyFragment newInstance(boolean firstShow) {
        UserAgreementPrivacyFragment fragment = new UserAgreementPrivacyFragment();
        fragment.firstShow = firstShow;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_agreement;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view) {
        //隐私政策页面展现
        grRR.Us().pR("page", new String[]{"page", "page_privacy_dialog"});

    }



    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        Context context = IXaG.getContext();
        if (context instanceof MyApplication) {
            this.firstShow = ((MyApplication) context).isFirstShow();
        }
        // isPageFirstShow chooses whether "Firstin" or "UnFirstin" is sent with this record.
        if (firstShow)
            VpDZ.pR("UAPPShow","ifFirst",isPageFirstShow()?"Firstin":"UnFirstin");
        // Both cancel paths are switched off, so the dialog cannot be closed by an outside tap or
        // by cancel. The back key is handled separately in onResume.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }
@Override
public void onResume() {
    super.onResume();
    // Reinstalled on every resume. Back returns true, so the dialog does not also process it, and
    // it finishes the whole activity rather than only the dialog. Other keys return false and get
    // normal handling.
    getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                getActivity().finish();
                return true;
            }
            return false;
        }
    });
}
    @Override
    public void initListener(View view) {
        mCbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // VdsAgent receives the event first; then agreed and the agree button's look are
                // updated.
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                agreed = isChecked;
                // Checked gives #FFFFFF text on shape_agree_button_bg; unchecked gives #c1c1c1
                // text on shape_agree_button_not_bg. The button stays clickable in both states,
                // and agreed decides what a click does.
                tvAgreement.setTextColor(Color.parseColor(isChecked ? "#FFFFFF" : "#c1c1c1"));
                tvAgreement.setBackground(getActivity().getResources().getDrawable(isChecked ? R.drawable.shape_agree_button_bg : R.drawable.shape_agree_button_not_bg));

            }
        });
    }

    @OnClick({R.id.tv_user_agreement, R.id.tv_privacy, R.id.tv_dis_agreement, R.id.tv_agreement})
    public void onViewClicked(View view) {
        // One Toast variable serves both toast branches, and each shown toast is also passed to
        // VdsAgent.showToast.
        Toast toast;
        switch (view.getId()) {
            case R.id.tv_user_agreement:
                //用户协议
                UserPrivacyActivity.startActivity(getActivity());
                if (firstShow)
                    VpDZ.pR("UAPPUserAgreement","ifFirst",isBtnFirstClick(R.id.tv_user_agreement)?"Firstin":"UnFirstin");
                break;
            case R.id.tv_privacy:
                //隐私政策
                SecurityPrivacyActivity.startActivity(getActivity());
                if (firstShow)
                    VpDZ.pR("UAPPPrivacyPolicy","ifFirst",isBtnFirstClick(R.id.tv_privacy)?"Firstin":"UnFirstin");
                break;
            // Disagree does not dismiss, so the dialog stays up after the toast and the jfb(false)
            // post.
            case R.id.tv_dis_agreement:
                //不同意
                toast =  Toast.makeText(getContext(),getResources().getString(R.string.quit_app),Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
                XZFW.iL().pR(new jfb(false));
                if (firstShow)
                    VpDZ.pR("UAPPDisagree","ifFirst",isBtnFirstClick(R.id.tv_dis_agreement)?"Firstin":"UnFirstin");
                break;
            case R.id.tv_agreement:
                //同意
                if (agreed) {
                    QGd.LN();
                    XZFW.iL().pR(new jfb(true));

                    if (firstShow)
                        VpDZ.pR("UAPPConfirm","ifFirst",isBtnFirstClick(R.id.tv_agreement)?"Firstin":"UnFirstin");
                    dismissAllowingStateLoss();
                } else {
                     toast =  Toast.makeText(getContext(),"请确认已阅读《用户协议》及《隐私政策》", Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                }

                break;
        }
    }





}
