/*
 * Binds only MineFragment's rl_feedback row, forwarding its clicks to sendMail through a
 * debouncing listener, and removes that listener on unbind. The fragment finds its other views
 * itself in initView. A second unbind call throws, because target is cleared first.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtanix.ecohappy.R;

public class MineFragment_ViewBinding implements Unbinder {
    public MineFragment target;

    public View feedbackView;

    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rl_feedback, "method 'sendMail'");
        feedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.sendMail();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MineFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        feedbackView.setOnClickListener(null);
        feedbackView = null;
    }
}
