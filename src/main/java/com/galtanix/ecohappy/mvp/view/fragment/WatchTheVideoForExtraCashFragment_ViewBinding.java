/*
 * Binds WatchTheVideoForExtraCashFragment's ProgressBar and three TextViews, and nulls them again
 * on unbind. It wires no clicks, because the fragment attaches its button listeners itself in
 * initView.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtanix.ecohappy.R;

public class WatchTheVideoForExtraCashFragment_ViewBinding implements Unbinder {
  public WatchTheVideoForExtraCashFragment target;

  @UiThread
  public WatchTheVideoForExtraCashFragment_ViewBinding(WatchTheVideoForExtraCashFragment target,
      View source) {
    this.target = target;

    target.pb_splash = Utils.findRequiredViewAsType(source, R.id.pb_splash, "field 'pb_splash'", ProgressBar.class);
    target.tv_current = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'tv_current'", TextView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.tvMoneyValue = Utils.findRequiredViewAsType(source, R.id.tv_money_value, "field 'tvMoneyValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WatchTheVideoForExtraCashFragment target = this.target;
    // A second unbind throws, because target is cleared first. After unbind the fragment's bound
    // fields are null, so updateView or updateMoneyValue would throw if called.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pb_splash = null;
    target.tv_current = null;
    target.tv_total = null;
    target.tvMoneyValue = null;
  }
}
