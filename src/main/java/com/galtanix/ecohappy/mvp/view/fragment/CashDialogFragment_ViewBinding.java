/*
 * Binds CashDialogFragment's progress bar and close view by id, failing at once if either is
 * missing, and nulls both fields on unbind.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtanix.ecohappy.R;

public class CashDialogFragment_ViewBinding implements Unbinder {
  public CashDialogFragment target;

  @UiThread
  public CashDialogFragment_ViewBinding(CashDialogFragment target, View source) {
    this.target = target;

    // Throws if pb_splash is missing or is not a ProgressBar.
    target.pb_splash = Utils.findRequiredViewAsType(source, R.id.pb_splash, "field 'pb_splash'", ProgressBar.class);
    target.iv_close = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CashDialogFragment target = this.target;
    // target is nulled on the first call, so a repeated unbind throws instead of silently running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pb_splash = null;
    target.iv_close = null;
  }
}
