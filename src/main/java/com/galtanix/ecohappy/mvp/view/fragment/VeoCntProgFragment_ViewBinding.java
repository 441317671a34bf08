/*
 * Binds VeoCntProgFragment's progress bar and progress text into its fields, and wires the finish
 * and close buttons to onFinishClick and onClose through debouncing listeners. The two button
 * views are held only so unbind can detach their listeners. unbind may run once and throws if it
 * is called again.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtanix.ecohappy.R;

public class VeoCntProgFragment_ViewBinding implements Unbinder {

    public VeoCntProgFragment target;
    public View finishButtonView;
    public View closeButtonView;

    @UiThread
    public VeoCntProgFragment_ViewBinding(final VeoCntProgFragment target, View source) {
        this.target = target;

        target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb, "field 'progressBar'", ProgressBar.class);
        target.tvProg = Utils.findRequiredViewAsType(source, R.id.tv_prog, "field 'tvProg'", TextView.class);
        // The finish button has no field in the fragment; only its click is bound, so its view
        // reference lives here.
        View view = Utils.findRequiredView(source, R.id.bt_finish, "method 'onFinishClick'");
        finishButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFinishClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClose'");
        closeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClose();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VeoCntProgFragment target = this.target;
        // A second unbind fails here instead of dereferencing button views that were already
        // nulled.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.progressBar = null;
        target.tvProg = null;
        // Detaching the listeners drops the anonymous classes' hold on the fragment, which they
        // capture as target.
        finishButtonView.setOnClickListener(null);
        finishButtonView = null;
        closeButtonView.setOnClickListener(null);
        closeButtonView = null;
    }
}
