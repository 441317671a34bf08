/*
 * Binds the title and the two button views of NoNetWorkDialog from an inflated view tree, and
 * routes taps on the left and right views to onLeftClick and onRightClick. The constructor does
 * every lookup up front, and unbind reverses it; unbind may run only once, because a second call
 * throws.
 */
package com.galtanix.ecohappy.mvp.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtanix.ecohappy.R;

public class NoNetWorkDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    public NoNetWorkDialog target;

    /**
     * Kept so unbind can detach the click listener from the left view; view2131296404 does the
     * same for the right view.
     */
    public View view2131296396;

    public View view2131296404;

    @UiThread
    public NoNetWorkDialog_ViewBinding(final NoNetWorkDialog target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // findRequiredView throws with this description in its message when the layout lacks the
        // id, so a missing view fails at bind time rather than as a later null.
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'onLeftClick'");
        target.mTvLeft = Utils.castView(view, R.id.tv_left, "field 'mTvLeft'", TextView.class);
        view2131296396 = view;
        // The debouncing listener drops a tap that arrives before it re-arms, so a quick double
        // tap calls onLeftClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLeftClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onRightClick'");
        target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
        view2131296404 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRightClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NoNetWorkDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvLeft = null;
        target.mTvRight = null;

        // Removing the listeners means the views stop holding the anonymous listeners, which
        // capture target.
        view2131296396.setOnClickListener(null);
        view2131296396 = null;
        view2131296404.setOnClickListener(null);
        view2131296404 = null;
    }
}
