/*
 * Binds a ShakeRedBagFragment to its layout. iv_open is stored in the fragment and, like iv_close,
 * sends debounced clicks to onViewClicked, which tells the two apart by view id. fl_ad_container
 * fills mFlAdContainer. unbind nulls the fields, removes both listeners, and throws if called
 * twice.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtanix.ecohappy.R;

public class ShakeRedBagFragment_ViewBinding implements Unbinder {
  public ShakeRedBagFragment target;

  public View openView;

  /**
   * iv_close has no field in the fragment, so this reference is what lets unbind remove its
   * listener.
   */
  public View closeView;

  @UiThread
  public ShakeRedBagFragment_ViewBinding(final ShakeRedBagFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler. castView then requires the view to
    // be an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_open, "field 'iv_open' and method 'onViewClicked'");
    target.iv_open = Utils.castView(view, R.id.iv_open, "field 'iv_open'", ImageView.class);
    openView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mFlAdContainer = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'mFlAdContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
    // Debounced like the open image, so a tap that arrives before the main thread has reset the
    // debouncer is dropped instead of running the close path again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShakeRedBagFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_open = null;
    target.mFlAdContainer = null;

    openView.setOnClickListener(null);
    openView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
