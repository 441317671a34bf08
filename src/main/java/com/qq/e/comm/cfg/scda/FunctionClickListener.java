/*
 * Routes a click on a FunctionCallbackView through its uA function, then its Hr function, then the
 * view's wrapped listener, stopping at the first that handles it. hasListeners walks the same
 * chain using each function's own check. The view is held weakly, and once it has been collected
 * both methods return early.
 */
package com.qq.e.comm.cfg.scda;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.lang.ref.WeakReference;

import me.panpf.sketch.viewfun.FunctionCallbackView;

/**
 * 增强型的ClickListener，可以在添加了CallbackFunctions的基础上工作
 */
public class FunctionClickListener implements View.OnClickListener {
    /**
     * A weak reference, so this listener does not keep the view alive.
     */
    public WeakReference<FunctionCallbackView> viewRef;

    public FunctionClickListener(FunctionCallbackView view) {
        viewRef = new WeakReference<FunctionCallbackView>(view);
    }

    @Instrumented
    @Override
    public void onClick(View v) {
        // VdsAgent records the click first, before any early return.
        VdsAgent.onClick(this, v);
        FunctionCallbackView view = viewRef.get();

        if (view == null) {
            return;
        }

        // 按顺序交给各功能处理，被处理后不再继续
        if (view.getFunctions().uA != null && view.getFunctions().uA.xs(v)) {
            // uA has priority: when its xs returns true, Hr and the wrapped listener never see the
            // click.
            return;
        }

        if (view.getFunctions().Hr != null && view.getFunctions().Hr.xs(v)) {
            return;
        }

        // Reached only when neither function consumed the click.
        if (view.wrappedClickListener != null) {
            view.wrappedClickListener.onClick(v);
        }
    }

    public boolean hasListeners() {
        FunctionCallbackView view = viewRef.get();
        if (view == null) {
            return false;
        }

        if (view.getFunctions().uA != null && view.getFunctions().uA.vx()) {
            return true;
        }

        if (view.getFunctions().Hr != null && view.getFunctions().Hr.iL()) {
            return true;
        }

        return view.wrappedClickListener != null;
    }
}
