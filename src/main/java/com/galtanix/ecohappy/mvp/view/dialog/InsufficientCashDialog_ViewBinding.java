/*
 * Binds the OK text view to InsufficientCashDialog.mTextView and nulls it on unbind.
 */
package com.galtanix.ecohappy.mvp.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtanix.ecohappy.R;

public class InsufficientCashDialog_ViewBinding implements Unbinder {
  public InsufficientCashDialog target;

  @UiThread
  public InsufficientCashDialog_ViewBinding(InsufficientCashDialog target, View source) {
    this.target = target;

    target.mTextView = Utils.findRequiredViewAsType(source, R.id.tv_OK, "field 'mTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InsufficientCashDialog target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
  }
}
