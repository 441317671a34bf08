/*
 * Binds PrivilegeCardFragment's views in ButterKnife's generated style. The constructor looks up
 * the probability text view and wires two clickable views to the fragment's onClick(View), and
 * unbind() reverses that work. The clickable views are kept in fields so unbind can detach their
 * listeners, and the fragment field records whether bindings are still live.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.galtanix.ecohappy.R;

public class PrivilegeCardFragment_ViewBinding implements Unbinder {
  public PrivilegeCardFragment fragment;

  public View firstClickableView;

  public View secondClickableView;

  @UiThread
  public PrivilegeCardFragment_ViewBinding(final PrivilegeCardFragment target, View source) {
    this.fragment = target;

    target.mTvProbability = Utils.findRequiredViewAsType(source, R.id.tv_probability, "field 'mTvProbability'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.privilege_card_click, "method 'onClick'");
    firstClickableView = view;
    // DebouncingOnClickListener ignores repeat taps until the UI thread re-enables clicks, so a
    // rapid double tap reaches onClick once. Both views share that handler, which tells them apart
    // by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    secondClickableView = view;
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
    PrivilegeCardFragment target = this.fragment;
    // Nulling fragment first makes a second unbind call throw instead of touching views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    target.mTvProbability = null;

    firstClickableView.setOnClickListener(null);
    firstClickableView = null;
    secondClickableView.setOnClickListener(null);
    secondClickableView = null;
  }
}
