/*
 * Wires the two buttons of RetailStyleOneFragment to its onViewClicked handler through debounced
 * listeners. The clicked view is passed along so the handler can switch on its id. No fragment
 * fields are assigned; the two views are kept here only so that unbind can remove their listeners.
 * unbind works once and throws IllegalStateException if called again.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtanix.ecohappy.R;

public class RetailStyleOneFragment_ViewBinding implements Unbinder {
    public RetailStyleOneFragment target;

    public View disagreeView;

    public View confirmView;

    @UiThread
    public RetailStyleOneFragment_ViewBinding(final RetailStyleOneFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when tvDisagree is absent from the inflated layout, naming
        // onViewClicked in the error.
        view = Utils.findRequiredView(source, R.id.tvDisagree, "method 'onViewClicked'");
        disagreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'onViewClicked'");
        confirmView = view;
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
        RetailStyleOneFragment target = this.target;
        // Clearing target first marks the bindings as released, so a repeated unbind fails fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        disagreeView.setOnClickListener(null);
        disagreeView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
