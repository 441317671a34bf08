/*
 * Binds CacheDialogFragment's four view fields by id and clears them again. The constructor throws
 * if any id is missing or has the wrong type; unbind may run once per binding and throws on a
 * second call.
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

public class CacheDialogFragment_ViewBinding implements Unbinder {

    public CacheDialogFragment target;

    @UiThread
    public CacheDialogFragment_ViewBinding(CacheDialogFragment target, View source) {
        this.target = target;

        // Each call throws IllegalStateException with a description such as "field 'tvCancel'" if
        // the view cannot be found or cast.
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        target.tvPositive = Utils.findRequiredViewAsType(source, R.id.tv_positive, "field 'tvPositive'", TextView.class);
        target.llTv = Utils.findRequiredViewAsType(source, R.id.ll_tv, "field 'llTv'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CacheDialogFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind fail the null check above.
        this.target = null;
        target.tvCancel = null;
        target.tvPositive = null;
        target.llTv = null;
        target.tvTitle = null;
    }
}
