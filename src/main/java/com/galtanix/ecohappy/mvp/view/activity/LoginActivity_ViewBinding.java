/*
 * Butter Knife binding for LoginActivity. It fills the five bound view fields and routes clicks on
 * four of them to onViewClicked, which tells the views apart by id. unbind reverses both steps,
 * and calling it twice throws. Each lookup fails at bind time if its id is missing from the
 * layout; the description string names the field in that error.
 */
package com.galtanix.ecohappy.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.alllocation.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind. unbind uses it to detect a second call.
   */
  public LoginActivity target;

  /**
   * The four clickable views are kept so unbind can remove their listeners after the target's
   * fields are nulled.
   */
  public View rlWxLoginView;
  public View ivBackView;
  public View tvUserPrivacyView;
  public View tvSecurityPrivacyView;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_wx_login, "field 'rlWxLogin' and method 'onViewClicked'");
    target.rlWxLogin = Utils.castView(view, R.id.rl_wx_login, "field 'rlWxLogin'", RelativeLayout.class);
    rlWxLoginView = view;
    // DebouncingOnClickListener ignores further debounced clicks until the main thread re-enables
    // them, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Title view is bound by type only and gets no click listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_user_privacy, "field 'tvUserPrivacy' and method 'onViewClicked'");
    target.tvUserPrivacy = Utils.castView(view, R.id.tv_user_privacy, "field 'tvUserPrivacy'", TextView.class);
    tvUserPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_security_privacy, "field 'tvSecurityPrivacy' and method 'onViewClicked'");
    target.tvSecurityPrivacy = Utils.castView(view, R.id.tv_security_privacy, "field 'tvSecurityPrivacy'", TextView.class);
    tvSecurityPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call hits the exception above.
    this.target = null;

    target.rlWxLogin = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvUserPrivacy = null;
    target.tvSecurityPrivacy = null;

    // Removing the listeners drops the anonymous classes that hold the activity, and with them the
    // views' reference to it.
    rlWxLoginView.setOnClickListener(null);
    rlWxLoginView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvUserPrivacyView.setOnClickListener(null);
    tvUserPrivacyView = null;
    tvSecurityPrivacyView.setOnClickListener(null);
    tvSecurityPrivacyView = null;
  }
}
