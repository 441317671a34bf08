/*
 * Assigns ivTurntable and btnStart in LuckyTurntableFragment from the inflated view and clears
 * them in unbind. A lookup throws when either id is missing or is not an ImageView. btnStart gets
 * no listener here because the fragment sets its own in initView. A second unbind throws
 * IllegalStateException.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtanix.ecohappy.R;

public class LuckyTurntableFragment_ViewBinding implements Unbinder {
  public LuckyTurntableFragment target;

  @UiThread
  public LuckyTurntableFragment_ViewBinding(LuckyTurntableFragment target, View source) {
    this.target = target;

    target.ivTurntable = Utils.findRequiredViewAsType(source, R.id.iv_turntable, "field 'ivTurntable'", ImageView.class);
    target.btnStart = Utils.findRequiredViewAsType(source, R.id.btn_start, "field 'btnStart'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckyTurntableFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTurntable = null;
    target.btnStart = null;
  }
}
