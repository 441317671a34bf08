/*
 * Connects PermissionGuideActivity to the views of its inflated layout by looking each one up by
 * id and storing it in the matching field. It also routes taps on the dismiss container to
 * onViewClicked. unbind reverses this by clearing the fields and the listener, and it may run only
 * once per binding.
 */
package com.galtanix.ecohappy.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtanix.ecohappy.R;

public class PermissionGuideActivity_ViewBinding implements Unbinder {
  public PermissionGuideActivity target;

  /**
   * Kept only so that unbind can detach the click listener from this view.
   */
  public View llDissmissView;

  @UiThread
  public PermissionGuideActivity_ViewBinding(final PermissionGuideActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, and the text names the field and method it was
    // needed for in that error.
    view = Utils.findRequiredView(source, R.id.ll_dissmiss, "field 'llDissmiss' and method 'onViewClicked'");
    target.llDissmiss = Utils.castView(view, R.id.ll_dissmiss, "field 'llDissmiss'", LinearLayout.class);
    llDissmissView = view;
    // The debouncing listener collapses a rapid double tap into one onViewClicked call, so finish
    // is not triggered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.tvLock = Utils.findRequiredViewAsType(source, R.id.tv_lock, "field 'tvLock'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.tvFloatWindow = Utils.findRequiredViewAsType(source, R.id.tv_float_window, "field 'tvFloatWindow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionGuideActivity target = this.target;
    // A second unbind call throws here, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llDissmiss = null;
    target.tvTop = null;
    target.tvLock = null;
    target.tvBack = null;
    target.rlContent = null;
    target.tvFloatWindow = null;

    // Removing the listener stops a late tap from calling onViewClicked on an activity whose
    // fields are already null.
    llDissmissView.setOnClickListener(null);
    llDissmissView = null;
  }
}
