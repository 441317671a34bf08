/*
 * Binds CashRedBagFragment's eight views by id and routes clicks on iv_open and iv_close to
 * onViewClicked through debouncing listeners. Both clickable views are also kept in fields so that
 * unbind can detach their listeners. unbind nulls every bound field and may run only once.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtanix.ecohappy.R;

public class CashRedBagFragment_ViewBinding implements Unbinder {
  public CashRedBagFragment target;

  public View ivOpenView;

  public View ivCloseView;

  @UiThread
  public CashRedBagFragment_ViewBinding(final CashRedBagFragment target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and then cast, so the same instance gets the field, the click
    // listener and the later unbind.
    view = Utils.findRequiredView(source, R.id.iv_open, "field 'iv_open' and method 'onViewClicked'");
    // Throws if the view found is not an ImageView.
    target.iv_open = Utils.castView(view, R.id.iv_open, "field 'iv_open'", ImageView.class);
    ivOpenView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap on open reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // target is final so this anonymous listener can capture it.
        target.onViewClicked(clicked);
      }
    });
    target.mFlAdContainer = Utils.findRequiredViewAsType(source, R.id.mFlAdContainer, "field 'mFlAdContainer'", FrameLayout.class);
    target.ll_ad_container = Utils.findRequiredViewAsType(source, R.id.ll_ad_container, "field 'll_ad_container'", ViewGroup.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    // Same pattern as iv_open: the view is found once, cast, kept for unbind and given a debounced
    // click.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.pb_splash = Utils.findRequiredViewAsType(source, R.id.pb_splash, "field 'pb_splash'", ProgressBar.class);
    target.tv_progress_tips = Utils.findRequiredViewAsType(source, R.id.tv_progress_tips, "field 'tv_progress_tips'", TextView.class);
    target.tv_look_video_number = Utils.findRequiredViewAsType(source, R.id.tv_look_video_number, "field 'tv_look_video_number'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashRedBagFragment target = this.target;
    // Nulling target on the first call makes any later unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_open = null;
    target.mFlAdContainer = null;
    target.ll_ad_container = null;
    target.tvTimer = null;
    target.ivClose = null;
    target.pb_splash = null;
    target.tv_progress_tips = null;
    target.tv_look_video_number = null;

    // Detaching the listeners removes each view's path back to the fragment via onViewClicked.
    ivOpenView.setOnClickListener(null);
    ivOpenView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
