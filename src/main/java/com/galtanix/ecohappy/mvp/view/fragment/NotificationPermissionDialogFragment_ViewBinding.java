/*
 * ButterKnife binding for NotificationPermissionDialogFragment: the constructor finds the four
 * views in source, assigns them to the fragment's fields and sends clicks on tv_cancel and
 * tv_positive to onViewClicked. It keeps those two button views so unbind can detach their
 * listeners, and unbind nulls every field and fails if called twice.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtanix.ecohappy.R;

public class NotificationPermissionDialogFragment_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a null value means the bindings were already cleared.
     */
    public NotificationPermissionDialogFragment target;

    public View tvCancelView;

    public View tvPositiveView;

    @UiThread
    public NotificationPermissionDialogFragment_ViewBinding(final NotificationPermissionDialogFragment target,
            View source) {
        this.target = target;

        View view;
        // Fails with this description if the layout has no tv_cancel, naming both the field and
        // the handler that depend on it.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        // Debouncing listeners share one enabled flag, so taps on cancel and positive in the same
        // main thread pass trigger only the first one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_positive, "field 'tvPositive' and method 'onViewClicked'");
        target.tvPositive = Utils.castView(view, R.id.tv_positive, "field 'tvPositive'", TextView.class);
        tvPositiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two views are only looked up and typed; no click handling is attached.
        target.llTv = Utils.findRequiredViewAsType(source, R.id.ll_tv, "field 'llTv'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NotificationPermissionDialogFragment target = this.target;
        // Guards against a second unbind, which would otherwise hit the already nulled button
        // views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvCancel = null;
        target.tvPositive = null;
        target.llTv = null;
        target.tvTitle = null;
        // Listeners are removed before the view references are dropped, so the buttons no longer
        // call into the fragment.
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvPositiveView.setOnClickListener(null);
        tvPositiveView = null;
    }
}
