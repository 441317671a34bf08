/*
 * Binds a WithdrawCashFragment's views. The constructor finds ivOpen, the ad container and
 * imgClose under the given root view, stores the first two in the target's fields, and sends taps
 * on ivOpen and imgClose to target.onViewClicked through debouncing listeners. unbind undoes this
 * once: it nulls the target fields and detaches both listeners, and a second call throws
 * IllegalStateException because target is already null.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtanix.ecohappy.R;

public class WithdrawCashFragment_ViewBinding implements Unbinder {
  public WithdrawCashFragment target;

  public View viewImgClose;

  public View viewIvOpen;

  @UiThread
  public WithdrawCashFragment_ViewBinding(final WithdrawCashFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at bind time with this description if the id is missing from source,
    // instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.ivOpen, "field 'ivOpen' and method 'onViewClicked'");
    target.ivOpen = Utils.castView(view, R.id.ivOpen, "field 'ivOpen'", ImageView.class);
    // The view is kept here so unbind can detach its listener after the target fields are cleared.
    viewIvOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFlAdContainer = Utils.findRequiredViewAsType(source, R.id.flContainer, "field 'mFlAdContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.imgClose, "method 'onViewClicked'");
    viewImgClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawCashFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else is what makes a repeated unbind fail at the null check
    // above.
    this.target = null;

    target.ivOpen = null;
    target.mFlAdContainer = null;

    viewIvOpen.setOnClickListener(null);
    viewIvOpen = null;
    viewImgClose.setOnClickListener(null);
    viewImgClose = null;
  }
}
