/*
 * Connects GetMoneySuccessDialog's ad container, button, close icon and divider line to their
 * views. Both clickable views forward taps to the dialog's onViewClick, which tells them apart by
 * view id. unbind clears every field and both listeners, and a second call is rejected with an
 * exception.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bytedance.sdk.openadsdk.R;
import com.zentetec.common.ui.widget.ripple.RippleTextView;

public class GetMoneySuccessDialog_ViewBinding implements Unbinder {
    public GetMoneySuccessDialog target;
    public View btnViewClickView;
    public View closeViewClickView;

    @UiThread
    public GetMoneySuccessDialog_ViewBinding(GetMoneySuccessDialog target, View source) {
        this.target = target;

        target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.rl_ad_container, "field 'mAdContainer'", ViewGroup.class);

        View view;
        // The view is looked up once and then cast, so the same instance serves as both the field
        // and the click source.
        view = Utils.findRequiredView(source, R.id.btn_ripple, "field 'mBtnView' and method 'onViewClick'");
        target.mBtnView = Utils.castView(view, R.id.btn_ripple, "field 'mBtnView'", RippleTextView.class);
        btnViewClickView = view;
        // A debouncing listener drops quick repeat taps, so one press gives one onViewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_close, "field 'mCloseView' and method 'onViewClick'");
        target.mCloseView = Utils.castView(view, R.id.iv_close, "field 'mCloseView'", TextView.class);
        closeViewClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });

        // The line is kept as a plain View because the dialog only changes its visibility.
        target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first means a second unbind call throws IllegalStateException;
        // GetMoneySuccessDialog.dismiss reaches this through its unbinder.
        GetMoneySuccessDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAdContainer = null;
        target.mBtnView = null;
        target.mCloseView = null;
        target.mLine = null;

        // The listeners are removed before the references are dropped, so later taps on these
        // views no longer reach the dialog.
        btnViewClickView.setOnClickListener(null);
        btnViewClickView = null;
        closeViewClickView.setOnClickListener(null);
        closeViewClickView = null;
    }
}
