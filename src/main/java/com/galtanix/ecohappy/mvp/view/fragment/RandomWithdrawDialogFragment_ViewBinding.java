/*
 * Binds RandomWithdrawDialogFragment's open button, two ad containers and close button, and sends
 * both buttons to the shared onClick(View). unbind() clears the fields and listeners and throws on
 * a second call.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.galtanix.ecohappy.R;

public class RandomWithdrawDialogFragment_ViewBinding implements Unbinder {
  public RandomWithdrawDialogFragment fragment;

  public View firstClickableView;

  public View secondClickableView;

  @UiThread
  public RandomWithdrawDialogFragment_ViewBinding(final RandomWithdrawDialogFragment target,
      View source) {
    this.fragment = target;

    View view;
    // iv_open is both a field and a click target, so it is found once, cast with castView for the
    // field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.iv_open, "field 'mIvOpen' and method 'onClick'");
    target.mIvOpen = Utils.castView(view, R.id.iv_open, "field 'mIvOpen'", ImageView.class);
    firstClickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mFlAdContainer = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'mFlAdContainer'", FrameLayout.class);
    // Typed as ViewGroup so any container class in the layout is accepted; the fragment returns it
    // from No().
    target.ll_ad_container = Utils.findRequiredViewAsType(source, R.id.ll_random_ad_container, "field 'll_ad_container'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    secondClickableView = view;
    // Same handler as iv_open; onClick tells the two apart by id.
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
    RandomWithdrawDialogFragment target = this.fragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // The fragment's view fields are cleared before the listeners so none of them keeps the
    // detached layout alive.
    target.mIvOpen = null;
    target.mFlAdContainer = null;
    target.ll_ad_container = null;

    firstClickableView.setOnClickListener(null);
    firstClickableView = null;
    secondClickableView.setOnClickListener(null);
    secondClickableView = null;
  }
}
