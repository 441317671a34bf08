/*
 * Wires the exit and cancel buttons of a DisagreeFragment's layout to its onViewClick through
 * debouncing listeners. The constructor throws if either id is missing from the view. unbind
 * removes both listeners and drops its references. A second call to unbind throws
 * IllegalStateException.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.galtanix.ecohappy.R;

public class DisagreeFragment_ViewBinding implements Unbinder {
    public DisagreeFragment target;
    public View exitView;
    public View cancelView;

    @UiThread
    public DisagreeFragment_ViewBinding(final DisagreeFragment disagreeFragment, View view) {
        this.target = disagreeFragment;
        // The description string is used only in the error message when btn_disagree_exit is not
        // found.
        View findRequiredView = Utils.findRequiredView(view, R.id.btn_disagree_exit, "method 'onViewClick'");
        this.exitView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                disagreeFragment.onViewClick(view2);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.btn_disagree_cancel, "method 'onViewClick'");
        this.cancelView = findRequiredView2;
        // Both listeners forward the clicked view itself, so onViewClick can branch on its id.
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                disagreeFragment.onViewClick(view2);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target marks the bindings as already cleared, for example after an earlier
        // unbind.
        if (this.target != null) {
            this.target = null;
            // Removing the listener stops the button from keeping a reference to the fragment that
            // the listener captured.
            this.exitView.setOnClickListener(null);
            this.exitView = null;
            this.cancelView.setOnClickListener(null);
            this.cancelView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
