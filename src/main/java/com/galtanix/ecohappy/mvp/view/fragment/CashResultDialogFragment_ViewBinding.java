/*
 * Binds CashResultDialogFragment's close view by id, throwing if it is missing, and clears that
 * field on unbind.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtanix.ecohappy.R;

public class CashResultDialogFragment_ViewBinding implements Unbinder {
  public CashResultDialogFragment target;

  @UiThread
  public CashResultDialogFragment_ViewBinding(CashResultDialogFragment target, View source) {
    this.target = target;

    target.iv_close = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CashResultDialogFragment target = this.target;
    // The first unbind nulls target, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_close = null;
  }
}
