/*
 * Assigns LogginDialogFragment's tv_title from the inflated view and clears it again in unbind.
 * findRequiredViewAsType fails if tv_title is missing or is not a TextView, and a second unbind
 * throws IllegalStateException.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtanix.ecohappy.R;

public class LogginDialogFragment_ViewBinding implements Unbinder {
  public LogginDialogFragment target;

  @UiThread
  public LogginDialogFragment_ViewBinding(LogginDialogFragment target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogginDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
  }
}
