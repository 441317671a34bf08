/*
 * Wires a WithdrawResultDialogFragment's tv_ok, tv_tips2, tv_num, mLottieAnim and imgClose from
 * the root view. Taps on tv_ok and imgClose both go to target.onClick through debouncing
 * listeners, and onClick tells them apart by view id. unbind can run once: it clears the fields
 * and detaches both listeners, and a second call throws IllegalStateException.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.galtanix.ecohappy.R;

public class WithdrawResultDialogFragment_ViewBinding implements Unbinder {
  public WithdrawResultDialogFragment target;

  public View viewImgClose;

  public View viewTvOk;

  @UiThread
  public WithdrawResultDialogFragment_ViewBinding(final WithdrawResultDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // tv_ok is both a field and a click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onClick'");
    target.tv_ok = Utils.castView(view, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    viewTvOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_tips2 = Utils.findRequiredViewAsType(source, R.id.tv_tips2, "field 'tv_tips2'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.mLottieAnim = Utils.findRequiredViewAsType(source, R.id.lottie_anim, "field 'mLottieAnim'", LottieAnimationView.class);
    // imgClose has no field on the target, so viewImgClose is kept only to detach its listener in
    // unbind.
    view = Utils.findRequiredView(source, R.id.imgClose, "method 'onClick'");
    viewImgClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawResultDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail at the check above.
    this.target = null;

    target.tv_ok = null;
    target.tv_tips2 = null;
    target.tv_num = null;
    target.mLottieAnim = null;

    viewTvOk.setOnClickListener(null);
    viewTvOk = null;
    viewImgClose.setOnClickListener(null);
    viewImgClose = null;
  }
}
