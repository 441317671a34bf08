/*
 * Binds a GetMoneyErrorDialog to its content view. It fills mAdContainer and mLine, then routes
 * clicks on iv_close, tv_ok and btn_ripple to onViewClick through debouncing listeners. Any
 * missing id, or an rl_ad_container that is not a ViewGroup, fails in the constructor. unbind
 * nulls the two fields, detaches all three listeners and throws if it is called again.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bytedance.sdk.openadsdk.R;

public class GetMoneyErrorDialog_ViewBinding implements Unbinder {
    public GetMoneyErrorDialog target;
    public View closeView;
    /**
     * Whatever its name says, okView holds btn_ripple, the one button whose click leads to
     * onConfirm.
     */
    public View okView;
    /**
     * dismissView holds tv_ok, which only dismisses the dialog.
     */
    public View dismissView;

    @UiThread
    public GetMoneyErrorDialog_ViewBinding(final GetMoneyErrorDialog getMoneyErrorDialog, View view) {
        this.target = getMoneyErrorDialog;
        getMoneyErrorDialog.mAdContainer = Utils.findRequiredViewAsType(view, R.id.rl_ad_container, "field 'mAdContainer'", ViewGroup.class);
        // mLine is looked up as a plain View, so any view type is accepted for the id line.
        getMoneyErrorDialog.mLine = Utils.findRequiredView(view, R.id.line, "field 'mLine'");
        View findRequiredView = Utils.findRequiredView(view, R.id.iv_close, "method 'onViewClick'");
        this.closeView = findRequiredView;
        // All three listeners call the same onViewClick, which branches on the clicked view's id.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                getMoneyErrorDialog.onViewClick(view2);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tv_ok, "method 'onViewClick'");
        this.dismissView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                getMoneyErrorDialog.onViewClick(view2);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.btn_ripple, "method 'onViewClick'");
        this.okView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                getMoneyErrorDialog.onViewClick(view2);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GetMoneyErrorDialog getMoneyErrorDialog = this.target;
        // A null target marks the bindings as already cleared, as after a first unbind triggered
        // by dismiss.
        if (getMoneyErrorDialog != null) {
            this.target = null;
            getMoneyErrorDialog.mAdContainer = null;
            getMoneyErrorDialog.mLine = null;
            this.closeView.setOnClickListener(null);
            this.closeView = null;
            this.dismissView.setOnClickListener(null);
            this.dismissView = null;
            // Each listener is cleared before its view reference is dropped, so no button keeps a
            // listener that holds the dialog.
            this.okView.setOnClickListener(null);
            this.okView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
