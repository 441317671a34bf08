/*
 * Binds GoldResultDialog's three views by id and routes clicks on its close and collect buttons to
 * onViewClicked.
 */
package com.galtanix.ecohappy.mvp.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtanix.ecohappy.R;

public class GoldResultDialog_ViewBinding implements Unbinder {
  public GoldResultDialog target;

  /**
   * These views are kept so unbind can detach the click listeners installed on them.
   */
  public View closeDialogView;
  public View collectGoldCoinsView;

  @UiThread
  public GoldResultDialog_ViewBinding(GoldResultDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close_dialog, "field 'mCloseDialog' and method 'onViewClicked'");
    target.mCloseDialog = Utils.castView(view, R.id.close_dialog, "field 'mCloseDialog'", ImageView.class);
    closeDialogView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click's reset is still
    // pending, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect_gold_coins, "field 'mCollectGoldCoins' and method 'onViewClicked'");
    target.mCollectGoldCoins = Utils.castView(view, R.id.collect_gold_coins, "field 'mCollectGoldCoins'", ImageView.class);
    collectGoldCoinsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // A missing id or a view that is not a TextView makes this lookup throw.
    target.mNumberOfGoldCoinsAmount = Utils.findRequiredViewAsType(source, R.id.number_of_gold_coins, "field 'mNumberOfGoldCoinsAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldResultDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCloseDialog = null;
    target.mCollectGoldCoins = null;
    target.mNumberOfGoldCoinsAmount = null;

    closeDialogView.setOnClickListener(null);
    closeDialogView = null;
    collectGoldCoinsView.setOnClickListener(null);
    collectGoldCoinsView = null;
  }
}
