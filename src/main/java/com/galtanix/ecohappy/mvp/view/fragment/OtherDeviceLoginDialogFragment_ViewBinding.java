/*
 * Connects the layout's views to OtherDeviceLoginDialogFragment's fields and routes both button
 * clicks to its onViewClicked. The constructor looks each view up by id and fails if any is
 * missing; unbind reverses all of it and may run only once.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtanix.ecohappy.R;

public class OtherDeviceLoginDialogFragment_ViewBinding implements Unbinder {
  public OtherDeviceLoginDialogFragment target;

  /**
   * The button views are kept here so unbind can detach their click listeners after the target's
   * fields are cleared.
   */
  public View tvCancelView;
  public View tvPositiveView;

  @UiThread
  public OtherDeviceLoginDialogFragment_ViewBinding(final OtherDeviceLoginDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // The debouncing listener drops a click that arrives before clicks are re-enabled on the main
    // thread, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_positive, "field 'tvPositive' and method 'onViewClicked'");
    target.tvPositive = Utils.castView(view, R.id.tv_positive, "field 'tvPositive'", TextView.class);
    tvPositiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTv = Utils.findRequiredViewAsType(source, R.id.ll_tv, "field 'llTv'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherDeviceLoginDialogFragment target = this.target;
    // A second unbind throws, since the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvCancel = null;
    target.tvPositive = null;
    target.llTv = null;

    // Removing the listeners stops the views from holding the anonymous listeners that reference
    // the fragment.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvPositiveView.setOnClickListener(null);
    tvPositiveView = null;
  }
}
