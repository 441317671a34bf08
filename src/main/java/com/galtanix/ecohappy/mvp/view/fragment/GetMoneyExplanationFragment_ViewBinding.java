/*
 * Binds a GetMoneyExplanationFragment to its layout. It stores the required tv_title TextView in
 * mTvTitle and routes clicks on iv_back to onClick through a debouncing listener. A missing id, or
 * a tv_title that is not a TextView, fails in the constructor. unbind nulls the field, removes the
 * listener, and throws IllegalStateException if called again.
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

public class GetMoneyExplanationFragment_ViewBinding implements Unbinder {
    public GetMoneyExplanationFragment target;
    public View backView;

    @UiThread
    public GetMoneyExplanationFragment_ViewBinding(final GetMoneyExplanationFragment getMoneyExplanationFragment, View view) {
        this.target = getMoneyExplanationFragment;
        // The type check here makes a layout whose tv_title is not a TextView fail at bind time
        // rather than when initView sets its text.
        getMoneyExplanationFragment.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.iv_back, "method 'onClick'");
        this.backView = findRequiredView;
        // The clicked view is passed through to onClick, which only reacts when its id is iv_back.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                getMoneyExplanationFragment.onClick(view2);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GetMoneyExplanationFragment getMoneyExplanationFragment = this.target;
        // A null target shows that unbind already ran, so the code goes straight to the throw.
        if (getMoneyExplanationFragment != null) {
            this.target = null;
            getMoneyExplanationFragment.mTvTitle = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
