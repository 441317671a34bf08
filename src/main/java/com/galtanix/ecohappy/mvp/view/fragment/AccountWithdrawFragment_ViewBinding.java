/*
 * Binds the RecyclerView field and attaches a debouncing click listener to each of four views, all
 * forwarding to onViewClicked(), which tells them apart by id. Each clicked view is kept in its
 * own field so unbind() can detach its listener; a second unbind() throws because target is
 * cleared on the first.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtanix.ecohappy.R;

public class AccountWithdrawFragment_ViewBinding implements Unbinder {
  public AccountWithdrawFragment target;

  /**
   * Held only so unbind() can remove the listener from the back button; the other three fields do
   * the same for settings, explain and withdraw.
   */
  public View view2131296772;

  public View view2131296913;

  public View view2131298495;

  public View view2131298828;

  @UiThread
  public AccountWithdrawFragment_ViewBinding(final AccountWithdrawFragment target, View source) {
    this.target = target;

    View view;
    target.rcWithdrawal = Utils.findRequiredViewAsType(source, R.id.rc_withdrawal, "field 'rcWithdrawal'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296772 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // and that state is shared across ButterKnife listeners, so two rapid taps on different
    // buttons do not both fire.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_settings, "method 'onViewClicked'");
    view2131296913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_explain, "method 'onViewClicked'");
    view2131298495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_withdraw, "method 'onViewClicked'");
    view2131298828 = view;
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
    AccountWithdrawFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcWithdrawal = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the fragment.
    view2131296772.setOnClickListener(null);
    view2131296772 = null;
    view2131296913.setOnClickListener(null);
    view2131296913 = null;
    view2131298495.setOnClickListener(null);
    view2131298495 = null;
    view2131298828.setOnClickListener(null);
    view2131298828 = null;
  }
}
