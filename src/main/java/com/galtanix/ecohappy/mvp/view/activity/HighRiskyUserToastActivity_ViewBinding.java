/*
 * ButterKnife binding that wires the iv_close click to onCloseClicked and removes the listener on
 * unbind.
 */
package com.galtanix.ecohappy.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtanix.ecohappy.R;

public class HighRiskyUserToastActivity_ViewBinding implements Unbinder {
  public HighRiskyUserToastActivity target;

  public View closeView;

  @UiThread
  public HighRiskyUserToastActivity_ViewBinding(final HighRiskyUserToastActivity target,
      View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseClicked'");
    closeView = view;
    // DebouncingOnClickListener drops clicks that follow one another too closely, so a fast double
    // tap posts BNh once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The listener is removed so the view no longer calls into the activity.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
