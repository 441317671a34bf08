/*
 * Connects BindPhoneDialogFragment's four view fields to views in an inflated layout and clears
 * them again. The constructor fills the fields by id, and unbind nulls them; each binding may be
 * unbound only once.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtanix.ecohappy.R;

public class BindPhoneDialogFragment_ViewBinding implements Unbinder {

    public BindPhoneDialogFragment target;

    @UiThread
    public BindPhoneDialogFragment_ViewBinding(BindPhoneDialogFragment target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field if the id is absent or the
        // view has another type, so a layout change fails here rather than at first use.
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        target.tvPositive = Utils.findRequiredViewAsType(source, R.id.tv_positive, "field 'tvPositive'", TextView.class);
        target.llTv = Utils.findRequiredViewAsType(source, R.id.ll_tv, "field 'llTv'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BindPhoneDialogFragment target = this.target;
        // A second unbind finds target already null and throws, so callers must unbind exactly
        // once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvCancel = null;
        target.tvPositive = null;
        target.llTv = null;
        target.tvTitle = null;
    }
}
