/*
 * Binds PersonalFragment's four view fields and sends clicks on ll_setting and iv_back to its
 * onViewClicked. Each handler is wrapped in butterknife's DebouncingOnClickListener, which filters
 * rapid repeat clicks. The two clickable views are kept in fields so that unbind can remove their
 * listeners as well as null the view fields.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtanix.ecohappy.R;

public class PersonalFragment_ViewBinding implements Unbinder {
  public PersonalFragment target;

  /**
   * Holds the ll_setting view so unbind can clear its listener.
   */
  public View view2131298104;

  /**
   * Holds the iv_back view so unbind can clear its listener.
   */
  public View view2131296772;

  @UiThread
  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    View view;
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.adContainerView = Utils.findRequiredViewAsType(source, R.id.ad_container_view, "field 'adContainerView'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onViewClicked'");
    view2131298104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged, so the switch on getId() in onViewClicked
        // picks the matching branch.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296772 = view;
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
    PersonalFragment target = this.target;
    // A second unbind throws here, before any listener or field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvName = null;
    target.tvMoney = null;
    target.adContainerView = null;

    // Clearing the listeners as well as the references stops the inflated views from keeping the
    // anonymous listeners, and through them the target fragment.
    view2131298104.setOnClickListener(null);
    view2131298104 = null;
    view2131296772.setOnClickListener(null);
    view2131296772 = null;
  }
}
