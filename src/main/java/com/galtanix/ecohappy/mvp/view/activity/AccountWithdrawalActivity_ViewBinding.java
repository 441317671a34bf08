/*
 * Wires the views of AccountWithdrawalActivity's layout into the activity's fields and sends
 * clicks on five views to target.onViewClicked. The constructor looks up each view by resource ID
 * in source; the quoted strings name the field or method they serve. Click views are also kept in
 * fields of this class, so unbind can detach their listeners later. unbind must run at most once:
 * it nulls the activity's fields and listeners, and a second call throws IllegalStateException.
 */
package com.galtanix.ecohappy.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.baidu.alllocation.R;

public class AccountWithdrawalActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null here marks the bindings as already cleared.
     */
    public AccountWithdrawalActivity target;
    /**
     * Each clickable view is kept here so unbind can remove its listener, including back, close
     * and detail, which have no field on the activity.
     */
    public View withdrawalBtnView;
    public View wxLoginView;
    public View backBtnView;
    public View closeBtnView;
    public View withdrawalDetailView;

    @UiThread
    public AccountWithdrawalActivity_ViewBinding(final AccountWithdrawalActivity target, View source) {
        this.target = target;

        View view;
        target.rcWithdrawal = Utils.findRequiredViewAsType(source, R.id.rv_withdrawal, "field 'rcWithdrawal'", RecyclerView.class);
        target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
        target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.text_money, "field 'mTvMoney'", TextView.class);
        target.mIvSwitcher = Utils.findRequiredViewAsType(source, R.id.iv_switcher, "field 'mIvSwitcher'", ImageView.class);
        target.mTextSwitcher = Utils.findRequiredViewAsType(source, R.id.text_switcher, "field 'mTextSwitcher'", TextSwitcher.class);
        // Looked up as a plain View, so no cast check applies to mWithdrawalBtn.
        view = Utils.findRequiredView(source, R.id.withdrawal_btn, "field 'mWithdrawalBtn' and method 'onViewClicked'");
        target.mWithdrawalBtn = view;
        withdrawalBtnView = view;
        // A debouncing listener drops rapid repeat clicks. All five views share onViewClicked, so
        // the activity must tell them apart by v's ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvWithdrawText = Utils.findRequiredViewAsType(source, R.id.withdrawal_text, "field 'mTvWithdrawText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_wx_login, "field 'mRlWxLogin' and method 'onViewClicked'");
        // castView checks the type for the activity's field, while wxLoginView keeps the uncast
        // reference that unbind uses.
        target.mRlWxLogin = Utils.castView(view, R.id.rl_wx_login, "field 'mRlWxLogin'", RelativeLayout.class);
        wxLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLottieAnimationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'mLottieAnimationView'", LottieAnimationView.class);
        // Back, close and detail only get a click listener and are not stored on the activity.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        backBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.close_btn, "method 'onViewClicked'");
        closeBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_withdrawal_detail, "method 'onViewClicked'");
        withdrawalDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountWithdrawalActivity target = this.target;
        // Guards against a second unbind, because target was already nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcWithdrawal = null;
        target.mTvBalance = null;
        target.mTvMoney = null;
        target.mIvSwitcher = null;
        target.mTextSwitcher = null;
        target.mWithdrawalBtn = null;
        target.mTvWithdrawText = null;
        target.mRlWxLogin = null;
        target.mLottieAnimationView = null;

        // The anonymous listeners capture target, so they are removed to stop the views holding
        // the activity after unbinding.
        withdrawalBtnView.setOnClickListener(null);
        withdrawalBtnView = null;
        wxLoginView.setOnClickListener(null);
        wxLoginView = null;
        backBtnView.setOnClickListener(null);
        backBtnView = null;
        closeBtnView.setOnClickListener(null);
        closeBtnView = null;
        withdrawalDetailView.setOnClickListener(null);
        withdrawalDetailView = null;
    }
}
