/*
 * ButterKnife binding that fills the activity's six view fields from the layout in the constructor
 * and nulls them again in unbind. The view ids must match the layout. A second unbind throws
 * because the target is cleared on the first.
 */
package com.galtanix.ecohappy.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.galtanix.ecohappy.R;

public class CashBeanWithdrawalActivity_ViewBinding implements Unbinder {
  public CashBeanWithdrawalActivity target;

  @UiThread
  public CashBeanWithdrawalActivity_ViewBinding(CashBeanWithdrawalActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the field name in its message if the view is missing or
    // has the wrong type.
    target.tv_bean_number = Utils.findRequiredViewAsType(source, R.id.tv_bean_number, "field 'tv_bean_number'", TextView.class);
    target.tv_cash_number = Utils.findRequiredViewAsType(source, R.id.tv_cash_number, "field 'tv_cash_number'", TextView.class);
    // The selection marks are bound as plain Views because the activity only toggles their
    // visibility.
    target.iv_select_1 = Utils.findRequiredView(source, R.id.iv_select_1, "field 'iv_select_1'");
    target.iv_select_2 = Utils.findRequiredView(source, R.id.iv_select_2, "field 'iv_select_2'");
    target.iv_select_3 = Utils.findRequiredView(source, R.id.iv_select_3, "field 'iv_select_3'");
    target.lottie_login_guide = Utils.findRequiredViewAsType(source, R.id.lottie_login_guide, "field 'lottie_login_guide'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and then cleared, so a repeat call hits the null check and
    // throws.
    CashBeanWithdrawalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_bean_number = null;
    target.tv_cash_number = null;
    target.iv_select_1 = null;
    target.iv_select_2 = null;
    target.iv_select_3 = null;
    target.lottie_login_guide = null;
  }
}
