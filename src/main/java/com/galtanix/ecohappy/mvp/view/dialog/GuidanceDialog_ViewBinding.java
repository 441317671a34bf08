/*
 * Binds GuidanceDialog's close button, OK text and animation view by id and clears them on unbind;
 * a missing or mistyped view makes the constructor throw.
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

public class GuidanceDialog_ViewBinding implements Unbinder {
  public GuidanceDialog target;

  @UiThread
  public GuidanceDialog_ViewBinding(GuidanceDialog target, View source) {
    this.target = target;

    target.mCloseView = Utils.findRequiredViewAsType(source, R.id.close_dialog, "field 'mCloseView'", ImageView.class);
    target.mTvOk = Utils.findRequiredViewAsType(source, R.id.tv_OK, "field 'mTvOk'", TextView.class);
    target.mLottieAnim = Utils.findRequiredViewAsType(source, R.id.lottie_retain, "field 'mLottieAnim'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuidanceDialog target = this.target;
    // A second unbind throws because target was already cleared; the null check in
    // stopRetainAnimation relies on these fields going null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCloseView = null;
    target.mTvOk = null;
    target.mLottieAnim = null;
  }
}
