/*
 * ButterKnife binding for NewUserRedBagFragment: the constructor looks up each view by id in
 * source, stores it into the fragment's fields and routes clicks on iv_open to onViewClicked, and
 * unbind undoes all of it. It must run on the UI thread once the layout is inflated.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtanix.ecohappy.R;

public class NewUserRedBagFragment_ViewBinding implements Unbinder {
  public NewUserRedBagFragment target;

  public View ivOpenView;

  @UiThread
  public NewUserRedBagFragment_ViewBinding(final NewUserRedBagFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout lacks this id, so layout ids
    // and fields must stay in step.
    view = Utils.findRequiredView(source, R.id.iv_open, "field 'iv_open' and method 'onViewClicked'");
    target.iv_open = Utils.castView(view, R.id.iv_open, "field 'iv_open'", ImageView.class);
    // Kept so that unbind can detach the click listener.
    ivOpenView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the main thread's next
    // pass, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFlAdContainer = Utils.findRequiredViewAsType(source, R.id.mFlAdContainer, "field 'mFlAdContainer'", FrameLayout.class);
    target.ll_ad_container = Utils.findRequiredViewAsType(source, R.id.ll_ad_container, "field 'll_ad_container'", ViewGroup.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'mTvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewUserRedBagFragment target = this.target;
    // A second unbind throws; target is nulled first so any later call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_open = null;
    target.mFlAdContainer = null;
    target.ll_ad_container = null;
    target.mTvTips = null;

    // Removing the listener stops the view from calling back into the fragment.
    ivOpenView.setOnClickListener(null);
    ivOpenView = null;
  }
}
