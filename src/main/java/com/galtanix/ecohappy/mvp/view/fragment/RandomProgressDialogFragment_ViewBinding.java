/*
 * Binds RandomProgressDialogFragment in ButterKnife's generated style. The constructor fills the
 * nine step views that updateStepViews paints and routes iv_close to onClick() and tv_watch_video
 * to onWatchVideoClick(). unbind() clears those fields and listeners. It works only once, since
 * the fragment field is the only record that the bindings are live.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RandomProgressDialogFragment_ViewBinding implements Unbinder {
  public RandomProgressDialogFragment fragment;

  public View firstClickableView;

  public View secondClickableView;

  @UiThread
  public RandomProgressDialogFragment_ViewBinding(final RandomProgressDialogFragment target,
      View source) {
    this.fragment = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type.
    // A layout change that drops or retypes a step view therefore fails here, not later in
    // updateStepViews.
    target.iv_step1 = Utils.findRequiredViewAsType(source, R.id.iv_step1, "field 'iv_step1'", ImageView.class);
    target.iv_step2 = Utils.findRequiredViewAsType(source, R.id.iv_step2, "field 'iv_step2'", ImageView.class);
    target.iv_step3 = Utils.findRequiredViewAsType(source, R.id.iv_step3, "field 'iv_step3'", ImageView.class);
    target.tv_step1 = Utils.findRequiredViewAsType(source, R.id.tv_step1, "field 'tv_step1'", TextView.class);
    target.tv_step2 = Utils.findRequiredViewAsType(source, R.id.tv_step2, "field 'tv_step2'", TextView.class);
    target.tv_step3 = Utils.findRequiredViewAsType(source, R.id.tv_step3, "field 'tv_step3'", TextView.class);
    // The lines only get backgrounds, so a plain View is enough and no cast is made.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    firstClickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is dropped because onClick() takes no argument; each button has its own
        // handler.
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_watch_video, "method 'onWatchVideoClick'");
    secondClickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWatchVideoClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    RandomProgressDialogFragment target = this.fragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    target.iv_step1 = null;
    target.iv_step2 = null;
    target.iv_step3 = null;
    target.tv_step1 = null;
    target.tv_step2 = null;
    target.tv_step3 = null;
    target.line1 = null;
    target.line2 = null;
    target.line3 = null;

    // Listeners are cleared before the references are dropped so the views no longer call into the
    // fragment after unbinding.
    firstClickableView.setOnClickListener(null);
    firstClickableView = null;
    secondClickableView.setOnClickListener(null);
    secondClickableView = null;
  }
}
