/*
 * Binds SportTimeFragment's eight view fields to the inflated layout and sends clicks on the back,
 * pause and finish views to the fragment's single OnClick method, which tells them apart by view
 * id. Each required lookup throws if its id is missing, and castView also throws if a view is not
 * an ImageView. The three clickable views are kept in fields so unbind can remove their listeners.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtanix.ecohappy.R;

public class SportTimeFragment_ViewBinding implements Unbinder {
  public SportTimeFragment target;

  /**
   * Held only so unbind can remove the listener set on it.
   */
  public View backView;

  public View pauseView;

  public View finishView;

  @UiThread
  public SportTimeFragment_ViewBinding(final SportTimeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'OnClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops a click that follows too closely on another, so a fast
    // double tap on pause does not toggle the state twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    // These four views take no clicks, so they are only found and cast.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvKmCount = Utils.findRequiredViewAsType(source, R.id.tv_kmCount, "field 'tvKmCount'", TextView.class);
    target.tvTimeCount = Utils.findRequiredViewAsType(source, R.id.tv_timeCount, "field 'tvTimeCount'", TextView.class);
    target.tvStepCount = Utils.findRequiredViewAsType(source, R.id.tv_stepCount, "field 'tvStepCount'", TextView.class);
    target.tvCalorieCount = Utils.findRequiredViewAsType(source, R.id.tv_calorieCount, "field 'tvCalorieCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_pause, "field 'ivPause' and method 'OnClick'");
    target.ivPause = Utils.castView(view, R.id.iv_pause, "field 'ivPause'", ImageView.class);
    pauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'OnClick'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  /**
   * Clears the target first so a repeated call throws, then sets every field to null and removes
   * each listener set by the constructor. After this, code in the fragment that writes to these
   * views, such as the timer or step updates, must not run.
   */
  @Override
  @CallSuper
  public void unbind() {
    SportTimeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvKmCount = null;
    target.tvTimeCount = null;
    target.tvStepCount = null;
    target.tvCalorieCount = null;
    target.ivPause = null;
    target.ivFinish = null;

    backView.setOnClickListener(null);
    backView = null;
    pauseView.setOnClickListener(null);
    pauseView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
