/*
 * Wires a SignRemideFragment to its inflated layout. The constructor stores the status bar view
 * and hooks two clickable views to the fragment's close and open handlers, and unbind undoes each
 * of these assignments. findRequiredView throws if an id is absent from the source tree, so the
 * layout must contain all three ids.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtanix.ecohappy.R;

public class SignRemideFragment_ViewBinding implements Unbinder {
  public SignRemideFragment target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  public View closeView;

  public View openView;

  @UiThread
  public SignRemideFragment_ViewBinding(final SignRemideFragment target, View source) {
    this.target = target;

    View view;
    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onIvCloseClicked'");
    closeView = view;
    // DebouncingOnClickListener drops a click that follows too closely on another, so a quick
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onIvCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open, "method 'onTvOpenClicked'");
    openView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTvOpenClicked();
      }
    });
  }

  /**
   * Works once per binding. The target is cleared first, so a second call finds it null and
   * throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    SignRemideFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;

    closeView.setOnClickListener(null);
    closeView = null;
    openView.setOnClickListener(null);
    openView = null;
  }
}
