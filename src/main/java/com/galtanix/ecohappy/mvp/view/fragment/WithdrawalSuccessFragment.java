/*
 * Shows a dialog saying coin earnings went to change, anchored to the bottom at full width. show
 * adds it only if the manager holds no fragment with the class tag, and it passes money, from and
 * delay as arguments. initView reads them into fields and text views. onKnowClicked uses the
 * stored fromType to decide whether to post an extra event before dismissing.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtanix.ecohappy.R;
import com.evvemex.base.framework.BaseDialogFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.qq.e.comm.cfg.scda.MWJ;
import com.qq.e.comm.cfg.scda.QGd;
import com.qq.e.comm.cfg.scda.SMfB;
import com.qq.e.comm.cfg.scda.VpDZ;
import com.qq.e.comm.cfg.scda.XZFW;
import com.qq.e.comm.cfg.scda.vMN;

/**
 * 金币收益自动转入零钱，提示框
 */

public class WithdrawalSuccessFragment extends BaseDialogFragment {

    @BindView(R.id.mTvSend)
    public TextView mTvSend;
    @BindView(R.id.mTvMoney)
    public TextView mTvMoney;

    public int fromType;
    public boolean delay = false;

    public static void show(FragmentManager fm, String money, int from, boolean delay) {
        String tag = WithdrawalSuccessFragment.class.getSimpleName();
        // Unlike the static instance in WithdrawalExplainFragment, a new fragment is made on each
        // call, and duplicates are blocked by the tag lookup.
        Fragment fragment = fm.findFragmentByTag(tag);
        if (fragment != null) return;

        Bundle bundle = new Bundle();

        WithdrawalSuccessFragment instance = new WithdrawalSuccessFragment();
        bundle.putString("money", money);
        bundle.putInt("from", from);
        bundle.putBoolean("delay", delay);
        instance.setArguments(bundle);
        instance.show(fm, tag);
        VdsAgent.showDialogFragment(instance, fm, tag);
    }

    @Override
    public void initView(View view) {
        // getArguments() is assumed non-null, which holds when the dialog comes from show. The
        // money string is shown exactly as passed.
        String money = getArguments().getString("money");
        fromType = getArguments().getInt("from", 0);
        delay = getArguments().getBoolean("delay", false);
        mTvMoney.setText(money);
        // A delay of true shows "零钱中转"; false shows "微信零钱".
        mTvSend.setText(delay ? "零钱中转" : "微信零钱");

        vMN.pR().xs(getActivity());
        // 上报提现成功弹窗是否首次展示
        VpDZ.pR("WithdrawCashSuccessPopup", "ifFirst", QGd.iL("WithdrawCashSuccessPopup_ifFirst") ? "Firstin" : "UnFirstin");
    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public void initData() {
        SMfB.Hr().xs(82);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_withdrawal_success;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_flash_red_activity);
    }

    @OnClick(R.id.mTvKnow)
    public void onKnowClicked() {

        // Only a from value of 1 posts a new MWJ through XZFW. Any other value, including the
        // default 0, just dismisses.
        if (1 == fromType) {
            XZFW.iL().pR(new MWJ());
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set in onStart because the dialog window exists by then; gravity pins it to the bottom
        // and the width fills the screen.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.BOTTOM;
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(attributes);
        }
    }
}
