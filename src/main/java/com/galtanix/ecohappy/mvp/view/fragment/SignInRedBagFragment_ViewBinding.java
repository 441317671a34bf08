/*
 * Binds a SignInRedBagFragment to its layout. Six required views fill the fragment's fields, and
 * iv_close and tv_check_happy_get each get a debounced listener that calls onViewClicked with the
 * tapped view. unbind nulls those six fields, detaches both listeners through the references kept
 * here, and throws if run a second time.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtanix.ecohappy.R;

public class SignInRedBagFragment_ViewBinding implements Unbinder {
  public SignInRedBagFragment target;

  /**
   * The same view as target.ivClose, kept here so unbind can still reach it after the fragment's
   * field has been nulled.
   */
  public View closeView;

  public View checkHappyGetView;

  @UiThread
  public SignInRedBagFragment_ViewBinding(final SignInRedBagFragment target, View source) {
    this.target = target;

    View view;
    target.mFlAdContainer = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'mFlAdContainer'", FrameLayout.class);
    // Looked up as a ViewGroup, which is what No() returns. Binding fails if the layout lacks
    // ll_ad_container.
    target.ll_ad_container = Utils.findRequiredViewAsType(source, R.id.ll_ad_container, "field 'll_ad_container'", ViewGroup.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // castView requires this view to be an ImageButton, matching the field type the fragment uses
    // for setImageResource and setEnabled.
    view = Utils.findRequiredView(source, R.id.tv_check_happy_get, "field 'mTvCheckHappyGet' and method 'onViewClicked'");
    target.mTvCheckHappyGet = Utils.castView(view, R.id.tv_check_happy_get, "field 'mTvCheckHappyGet'", ImageButton.class);
    checkHappyGetView = view;
    // Both listeners call the same onViewClicked, which picks the action by switching on the view
    // id.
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
    SignInRedBagFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind hits the null check above.
    this.target = null;

    target.mFlAdContainer = null;
    target.ll_ad_container = null;
    target.tvTimer = null;
    target.ivClose = null;
    target.mRecyclerView = null;
    target.mTvCheckHappyGet = null;

    // Listeners are removed after the fields are nulled, using the two references this binder
    // kept.
    closeView.setOnClickListener(null);
    closeView = null;
    checkHappyGetView.setOnClickListener(null);
    checkHappyGetView = null;
  }
}
