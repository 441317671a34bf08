/*
 * Connects CashProgressBarDialog's close icon, receive button, amount text and Lottie view to
 * views in the inflated layout, and clears all four on unbind. Each lookup fails immediately if
 * the id is missing or the view has a different type, rather than leaving a null field to fail
 * later. unbind nulls target first, so a second call throws "Bindings already cleared.".
 */
package com.galtanix.ecohappy.mvp.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.galtanix.ecohappy.R;

public class CashProgressBarDialog_ViewBinding implements Unbinder {
  public CashProgressBarDialog target;

  @UiThread
  public CashProgressBarDialog_ViewBinding(CashProgressBarDialog target, View source) {
    this.target = target;

    target.mCloseDialog = Utils.findRequiredViewAsType(source, R.id.iv_close_dialog, "field 'mCloseDialog'", ImageView.class);
    target.mReceiveCash = Utils.findRequiredViewAsType(source, R.id.receive_cash, "field 'mReceiveCash'", TextView.class);
    target.mCashAmount = Utils.findRequiredViewAsType(source, R.id.cash_amount, "field 'mCashAmount'", TextView.class);
    target.mLottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottieAnimationView, "field 'mLottieAnimationView'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashProgressBarDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCloseDialog = null;
    target.mReceiveCash = null;
    target.mCashAmount = null;
    target.mLottieAnimationView = null;
  }
}
