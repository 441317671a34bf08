/*
 * Wires a SettingFragment to its inflated layout. The constructor finds each required view by id
 * and stores it in the fragment's fields, and it routes clicks on the send-mail view to sendMail.
 * unbind later clears those fields and that listener. Build one binder per layout and unbind it
 * once, because a second unbind throws.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtanix.ecohappy.R;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and held until unbind. Null after that, which marks the binding as
   * cleared.
   */
  public SettingFragment target;

  /**
   * The send-mail view has no field in the fragment, so this reference is the only way unbind can
   * reach it to remove its listener.
   */
  public View sendMailView;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is absent from source, so the
    // layout must contain every one of these ids.
    target.mFlAdContainer = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'mFlAdContainer'", FrameLayout.class);
    target.edt_cash_bean = Utils.findRequiredViewAsType(source, R.id.edt_cash_bean, "field 'edt_cash_bean'", EditText.class);
    target.btn_ok = Utils.findRequiredView(source, R.id.btn_ok, "field 'btn_ok'");
    target.rl_edt = Utils.findRequiredView(source, R.id.rl_edt, "field 'rl_edt'");
    target.rl_wd = Utils.findRequiredView(source, R.id.rl_wd, "field 'rl_wd'");
    view = Utils.findRequiredView(source, R.id.content_send_mail, "method 'sendMail'");
    sendMailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendMail();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlAdContainer = null;
    target.edt_cash_bean = null;
    target.btn_ok = null;
    target.rl_edt = null;
    target.rl_wd = null;

    sendMailView.setOnClickListener(null);
    sendMailView = null;
  }
}
