/*
 * Connects TreasureVideoDialogFragment's annotated fields to views in its inflated layout and
 * wires its two click targets. The constructor looks up each id in source, stores the views in the
 * fragment, and keeps the clickable ones so unbind can detach their listeners. unbind must run
 * once, and afterwards the fragment's view fields are null.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtanix.ecohappy.R;

public class TreasureVideoDialogFragment_ViewBinding implements Unbinder {
  public TreasureVideoDialogFragment target;

  public View tvGetRewardView;
  public View ivCloseView;

  @UiThread
  public TreasureVideoDialogFragment_ViewBinding(final TreasureVideoDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source. The description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.tvGetReward, "field 'tvGetReward' and method 'onViewClicked'");
    target.tvGetReward = Utils.castView(view, R.id.tvGetReward, "field 'tvGetReward'", TextView.class);
    tvGetRewardView = view;
    // DebouncingOnClickListener ignores clicks on any debounced view until the task it posts after
    // an accepted click has run. Taps landing in the same frame therefore reach onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRewardCount = Utils.findRequiredViewAsType(source, R.id.tvRewardCount, "field 'tvRewardCount'", TextView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'rlContent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TreasureVideoDialogFragment target = this.target;
    // target doubles as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGetReward = null;
    target.tvRewardCount = null;
    target.rlContent = null;
    target.ivClose = null;

    // Clearing the listeners drops the anonymous listener objects, which capture target.
    tvGetRewardView.setOnClickListener(null);
    tvGetRewardView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
