/*
 * Butter Knife binding for AnswerRedBagFragment. The constructor finds the ad frame, timer and
 * close icon in the inflated source view and stores them in the fragment's fields. Clicks on the
 * close icon and the open button both go to onOpenViewClicked through debouncing listeners. unbind
 * reverses this once: it nulls the fields and removes both listeners, and a second call throws
 * IllegalStateException.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtanix.ecohappy.R;

public class AnswerRedBagFragment_ViewBinding implements Unbinder {
    public AnswerRedBagFragment target;

    public View viewIvClose;
    public View viewBtnOpen;

    @UiThread
    public AnswerRedBagFragment_ViewBinding(final AnswerRedBagFragment target, View source) {
        this.target = target;

        View view;
        target.mFlAdView = Utils.findRequiredViewAsType(source, R.id.fl_ad_view, "field 'mFlAdView'", FrameLayout.class);
        target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
        // The close icon is both a field and a click target, so it is looked up once, cast for the
        // field and kept in viewIvClose for unbind.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onOpenViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        viewIvClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOpenViewClicked(p0);
            }
        });
        // btn_open has no field in the fragment; the view is kept here only so unbind can remove
        // its listener.
        view = Utils.findRequiredView(source, R.id.btn_open, "method 'onOpenViewClicked'");
        viewBtnOpen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOpenViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        AnswerRedBagFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the views, so a repeated unbind fails the check above rather
        // than touching nulled views.
        this.target = null;

        target.mFlAdView = null;
        target.tvTimer = null;
        target.ivClose = null;

        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
        viewBtnOpen.setOnClickListener(null);
        viewBtnOpen = null;
    }
}
