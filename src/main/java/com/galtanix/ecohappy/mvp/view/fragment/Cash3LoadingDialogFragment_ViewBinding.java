/*
 * Fills and clears Cash3LoadingDialogFragment's three bound view fields by id through
 * ButterKnife's Utils, so they are set before initData uses them.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtanix.ecohappy.R;

public class Cash3LoadingDialogFragment_ViewBinding implements Unbinder {
  public Cash3LoadingDialogFragment target;

  @UiThread
  public Cash3LoadingDialogFragment_ViewBinding(Cash3LoadingDialogFragment target, View source) {
    this.target = target;

    // Throws if the id is absent from the layout or the view is not a ProgressBar; the quoted text
    // names the field in that error.
    target.pb_splash = Utils.findRequiredViewAsType(source, R.id.pb_splash, "field 'pb_splash'", ProgressBar.class);
    target.iv_close = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close'");
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Cash3LoadingDialogFragment target = this.target;
    // Because target is nulled on the first call, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment keeps no view references once its hierarchy is torn down.
    target.pb_splash = null;
    target.iv_close = null;
    target.textView = null;
  }
}
