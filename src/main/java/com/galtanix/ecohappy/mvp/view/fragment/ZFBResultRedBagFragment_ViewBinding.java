/*
 * Connects the fragment's views and clicks to the inflated layout. The constructor looks up each
 * id in source, stores the views in the fragment's public fields, and routes clicks on
 * tv_nextDay_continue and iv_close to the single onClick method. unbind undoes all of this and may
 * be called only once, because it nulls target and throws on a second call. The two view fields
 * keep the clickable views so their listeners can be removed.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtanix.ecohappy.R;

public class ZFBResultRedBagFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    public ZFBResultRedBagFragment target;

    /**
     * The clickable tv_nextDay_continue view, kept so unbind can clear its listener.
     */
    public View view2131298579;

    /**
     * The clickable iv_close view, which has no fragment field, kept for the same reason.
     */
    public View view2131296803;

    @UiThread
    public ZFBResultRedBagFragment_ViewBinding(final ZFBResultRedBagFragment target, View source) {
        this.target = target;

        View view;
        target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
        target.tv_number_1 = Utils.findRequiredViewAsType(source, R.id.tv_number_1, "field 'tv_number_1'", TextView.class);
        target.tv_number_2 = Utils.findRequiredViewAsType(source, R.id.tv_number_2, "field 'tv_number_2'", TextView.class);
        target.tv_number_3 = Utils.findRequiredViewAsType(source, R.id.tv_number_3, "field 'tv_number_3'", TextView.class);
        // Looked up as a plain view first because it serves both as a typed field and as a click
        // source; required lookups fail if the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.tv_nextDay_continue, "field 'tv_nextDay_continue' and method 'onClick'");
        target.tv_nextDay_continue = Utils.castView(view, R.id.tv_nextDay_continue, "field 'tv_nextDay_continue'", TextView.class);
        view2131298579 = view;
        // The debouncing listener ignores a click that follows another too quickly, so a double
        // tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mFlAdContainer = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'mFlAdContainer'", FrameLayout.class);
        target.ll_ad_container = Utils.findRequiredViewAsType(source, R.id.ll_ad_container, "field 'll_ad_container'", ViewGroup.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        view2131296803 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ZFBResultRedBagFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_number = null;
        target.tv_number_1 = null;
        target.tv_number_2 = null;
        target.tv_number_3 = null;
        target.tv_nextDay_continue = null;
        target.mFlAdContainer = null;
        target.ll_ad_container = null;

        // Listeners are cleared before the views are dropped, so the views no longer reach the
        // fragment through the anonymous listeners.
        view2131298579.setOnClickListener(null);
        view2131298579 = null;
        view2131296803.setOnClickListener(null);
        view2131296803 = null;
    }
}
