/*
 * Binds tvValue and ivShine in LuckyCsResultFragment and sends clicks on confirm_button and
 * close_button to its onClick, which branches on the view id. unbind clears the fields and removes
 * both listeners, and it throws if called twice. The lookups throw when an id is missing or a view
 * has the wrong class.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtanix.ecohappy.R;

public class LuckyCsResultFragment_ViewBinding implements Unbinder {
  public LuckyCsResultFragment target;

  /**
   * Holds the confirm_button view, and the next field holds close_button; both are kept only so
   * unbind can remove their listeners.
   */
  public View view2131298504;

  public View view2131298437;

  @UiThread
  public LuckyCsResultFragment_ViewBinding(final LuckyCsResultFragment target, View source) {
    this.target = target;

    View view;
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", AppCompatTextView.class);
    target.ivShine = Utils.findRequiredViewAsType(source, R.id.iv_shine, "field 'ivShine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.confirm_button, "method 'onClick'");
    view2131298504 = view;
    // The debouncing listener drops a very fast second click, so one double tap does not run
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_button, "method 'onClick'");
    view2131298437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckyCsResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvValue = null;
    target.ivShine = null;

    view2131298504.setOnClickListener(null);
    view2131298504 = null;
    view2131298437.setOnClickListener(null);
    view2131298437 = null;
  }
}
