/*
 * Fills OutLoginDialogFragment's four view fields from an inflated view and clears them again. The
 * constructor looks each field up by resource id with Utils.findRequiredViewAsType. That call
 * fails with the quoted field description when a view is missing or has the wrong type, instead of
 * leaving the field null. unbind nulls the same four fields and may run only once.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtanix.ecohappy.R;

public class OutLoginDialogFragment_ViewBinding implements Unbinder {
  public OutLoginDialogFragment target;

  @UiThread
  public OutLoginDialogFragment_ViewBinding(OutLoginDialogFragment target, View source) {
    this.target = target;

    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvPositive = Utils.findRequiredViewAsType(source, R.id.tv_positive, "field 'tvPositive'", TextView.class);
    target.llTv = Utils.findRequiredViewAsType(source, R.id.ll_tv, "field 'llTv'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutLoginDialogFragment target = this.target;
    // Reading target and then clearing it means a second unbind call throws at this check instead
    // of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvPositive = null;
    target.llTv = null;
    target.tvTitle = null;
  }
}
