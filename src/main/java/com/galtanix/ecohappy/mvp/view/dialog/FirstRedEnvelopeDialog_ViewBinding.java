/*
 * Connects FirstRedEnvelopeDialog's seven view fields to the inflated layout by id, and releases
 * them on unbind.
 */
package com.galtanix.ecohappy.mvp.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.galtanix.ecohappy.R;

public class FirstRedEnvelopeDialog_ViewBinding implements Unbinder {
  public FirstRedEnvelopeDialog target;

  @UiThread
  public FirstRedEnvelopeDialog_ViewBinding(FirstRedEnvelopeDialog target, View source) {
    this.target = target;

    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
    target.mLottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottie_animation_view, "field 'mLottieAnimationView'", LottieAnimationView.class);
    target.mLottieAnim = Utils.findRequiredViewAsType(source, R.id.lottie_anim, "field 'mLottieAnim'", LottieAnimationView.class);
    target.mCashLayout = Utils.findRequiredViewAsType(source, R.id.cash_layout, "field 'mCashLayout'", LinearLayout.class);
    target.mNumberOfGoldCoins = Utils.findRequiredViewAsType(source, R.id.number_of_gold_coins, "field 'mNumberOfGoldCoins'", TextView.class);
    target.mCountdown = Utils.findRequiredViewAsType(source, R.id.countdown, "field 'mCountdown'", TextView.class);
    target.mCollectGoldCoins = Utils.findRequiredViewAsType(source, R.id.collect_gold_coins, "field 'mCollectGoldCoins'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstRedEnvelopeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.mLottieAnimationView = null;
    target.mLottieAnim = null;
    target.mCashLayout = null;
    target.mNumberOfGoldCoins = null;
    target.mCountdown = null;
    target.mCollectGoldCoins = null;
  }
}
