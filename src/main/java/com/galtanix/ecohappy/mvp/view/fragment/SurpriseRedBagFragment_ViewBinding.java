/*
 * Binds the four view fields of SurpriseRedBagFragment and routes clicks on the open and close
 * buttons to onViewClicked; unbind undoes all of it. The two clickable views are also kept in
 * openView and closeView, so unbind can remove their listeners after the fragment fields are
 * cleared.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtanix.ecohappy.R;

public class SurpriseRedBagFragment_ViewBinding implements Unbinder {
  public SurpriseRedBagFragment target;

  public View openView;
  public View closeView;

  @UiThread
  public SurpriseRedBagFragment_ViewBinding(final SurpriseRedBagFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if iv_open is missing, and castView throws if it is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_open, "field 'iv_open' and method 'onViewClicked'");
    target.iv_open = Utils.castView(view, R.id.iv_open, "field 'iv_open'", ImageView.class);
    openView = view;
    // DebouncingOnClickListener drops repeat clicks until it re-enables, so a quick double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mFlAdContainer = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'mFlAdContainer'", FrameLayout.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SurpriseRedBagFragment target = this.target;
    // A second unbind throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_open = null;
    target.mFlAdContainer = null;
    target.tvTimer = null;
    target.ivClose = null;

    // Listeners are removed so the views no longer hold the fragment through the anonymous
    // listeners that capture target.
    openView.setOnClickListener(null);
    openView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
