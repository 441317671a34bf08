/*
 * Connects BasicRedEnvelopeFrontDialog's Lottie view, its countdown text and its progress row to
 * views in the inflated layout, and clears all three on unbind. Each lookup fails if the id is
 * missing or the view has the wrong type. unbind nulls target before clearing the fields, so a
 * second call throws "Bindings already cleared." and never touches a released dialog.
 */
package com.galtanix.ecohappy.mvp.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.galtanix.ecohappy.R;

public class BasicRedEnvelopeFrontDialog_ViewBinding implements Unbinder {
  public BasicRedEnvelopeFrontDialog target;

  @UiThread
  public BasicRedEnvelopeFrontDialog_ViewBinding(BasicRedEnvelopeFrontDialog target,
      View source) {
    this.target = target;

    target.mLottieAnim = Utils.findRequiredViewAsType(source, R.id.lottie_anim, "field 'mLottieAnim'", LottieAnimationView.class);
    target.mProgressRedEnvelopeTimes = Utils.findRequiredViewAsType(source, R.id.progress_red_envelope_times, "field 'mProgressRedEnvelopeTimes'", TextView.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasicRedEnvelopeFrontDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLottieAnim = null;
    target.mProgressRedEnvelopeTimes = null;
    target.mProgressLayout = null;
  }
}
