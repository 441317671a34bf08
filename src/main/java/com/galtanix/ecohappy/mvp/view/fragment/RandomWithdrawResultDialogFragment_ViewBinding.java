/*
 * Routes RandomWithdrawResultDialogFragment's result button and close button to its onClick(View).
 * No fields are bound, since the fragment looks up tv_random_result itself in initView. unbind()
 * detaches both listeners and throws if called twice.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.galtanix.ecohappy.R;

public class RandomWithdrawResultDialogFragment_ViewBinding implements Unbinder {
  public RandomWithdrawResultDialogFragment fragment;

  public View firstClickableView;

  public View secondClickableView;

  @UiThread
  public RandomWithdrawResultDialogFragment_ViewBinding(
      final RandomWithdrawResultDialogFragment target, View source) {
    this.fragment = target;

    View view;
    // A layout missing tv_random_result or iv_close makes findRequiredView throw here, during
    // binding.
    view = Utils.findRequiredView(source, R.id.tv_random_result, "method 'onClick'");
    firstClickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    secondClickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    RandomWithdrawResultDialogFragment target = this.fragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // Only listeners need clearing because this binder sets no fragment fields.
    firstClickableView.setOnClickListener(null);
    firstClickableView = null;
    secondClickableView.setOnClickListener(null);
    secondClickableView = null;
  }
}
