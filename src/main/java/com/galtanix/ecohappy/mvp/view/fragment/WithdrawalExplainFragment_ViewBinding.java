/*
 * Binds only mTvExplain of a WithdrawalExplainFragment and clears it in unbind. A second unbind
 * throws IllegalStateException because target is nulled on the first call. The know button is
 * wired in the fragment itself.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtanix.ecohappy.R;

public class WithdrawalExplainFragment_ViewBinding implements Unbinder {
  public WithdrawalExplainFragment target;

  @UiThread
  public WithdrawalExplainFragment_ViewBinding(WithdrawalExplainFragment target, View source) {
    this.target = target;

    target.mTvExplain = Utils.findRequiredViewAsType(source, R.id.mTvExplain, "field 'mTvExplain'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalExplainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvExplain = null;
  }
}
