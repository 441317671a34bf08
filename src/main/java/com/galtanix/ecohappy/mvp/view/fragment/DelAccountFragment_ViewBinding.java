/*
 * Wires the two buttons of a DelAccountFragment's layout, btn_del_confirm and btn_del_cancel, to
 * its onViewClick through debouncing listeners. The constructor fails fast if either id is missing
 * from the given view. unbind removes both listeners and clears its references. Calling unbind a
 * second time throws IllegalStateException.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.galtanix.ecohappy.R;

public class DelAccountFragment_ViewBinding implements Unbinder {
    public DelAccountFragment target;
    public View confirmView;
    public View cancelView;

    @UiThread
    public DelAccountFragment_ViewBinding(final DelAccountFragment delAccountFragment, View view) {
        this.target = delAccountFragment;
        // The description string only appears in the exception message when the id cannot be
        // found.
        View findRequiredView = Utils.findRequiredView(view, R.id.btn_del_confirm, "method 'onViewClick'");
        this.confirmView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                delAccountFragment.onViewClick(view2);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.btn_del_cancel, "method 'onViewClick'");
        this.cancelView = findRequiredView2;
        // Cancel is wired to the same onViewClick as confirm, which branches on the clicked view's
        // id.
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                delAccountFragment.onViewClick(view2);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target doubles as the bound flag. It is nulled first, so any later call to unbind
        // reaches the throw.
        if (this.target != null) {
            this.target = null;
            this.confirmView.setOnClickListener(null);
            this.confirmView = null;
            this.cancelView.setOnClickListener(null);
            this.cancelView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
