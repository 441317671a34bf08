/*
 * Binds mTvMoney and mTvSend of a WithdrawalSuccessFragment and sends taps on mTvKnow to
 * onKnowClicked through a debouncing listener. The tapped view is kept in viewKnow only so unbind
 * can detach it. unbind clears the fields once and throws IllegalStateException if target was
 * already cleared.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtanix.ecohappy.R;

public class WithdrawalSuccessFragment_ViewBinding implements Unbinder {
  public WithdrawalSuccessFragment target;

  public View viewKnow;

  @UiThread
  public WithdrawalSuccessFragment_ViewBinding(final WithdrawalSuccessFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.mTvMoney, "field 'mTvMoney'", TextView.class);
    target.mTvSend = Utils.findRequiredViewAsType(source, R.id.mTvSend, "field 'mTvSend'", TextView.class);
    // mTvKnow has no target field, so its description names only the method for the error raised
    // when the view is missing.
    view = Utils.findRequiredView(source, R.id.mTvKnow, "method 'onKnowClicked'");
    viewKnow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKnowClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalSuccessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a second unbind fail at the check above.
    this.target = null;

    target.mTvMoney = null;
    target.mTvSend = null;

    viewKnow.setOnClickListener(null);
    viewKnow = null;
  }
}
