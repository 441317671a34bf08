/*
 * Connects GetMoneyIngFragment's three text fields to their views and routes taps on the back icon
 * to onBackClick. unbind reverses this by clearing the fields and the listener.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.galtanix.ecohappy.R;

public class GetMoneyIngFragment_ViewBinding implements Unbinder {
    public GetMoneyIngFragment target;

    public View backClickView;

    @UiThread
    public GetMoneyIngFragment_ViewBinding(GetMoneyIngFragment target, View source) {
        this.target = target;

        target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        target.mTvSubmitTime = Utils.findRequiredViewAsType(source, R.id.tv_submit_time, "field 'mTvSubmitTime'", TextView.class);
        target.mTvDealTime = Utils.findRequiredViewAsType(source, R.id.tv_deal_time, "field 'mTvDealTime'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
        backClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GetMoneyIngFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvSubmit = null;
        target.mTvSubmitTime = null;
        target.mTvDealTime = null;

        backClickView.setOnClickListener(null);
        backClickView = null;
    }
}
