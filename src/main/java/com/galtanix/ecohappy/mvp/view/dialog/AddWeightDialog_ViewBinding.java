/*
 * Connects AddWeightDialog's weight field, a RegexEditText, and its confirm button to views in the
 * inflated layout, and clears them on unbind. A missing view or one of the wrong type makes the
 * constructor fail. unbind drops target first, so calling it twice throws "Bindings already
 * cleared.".
 */
package com.galtanix.ecohappy.mvp.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.widget.RegexEditText;

public class AddWeightDialog_ViewBinding implements Unbinder {
  public AddWeightDialog target;

  @UiThread
  public AddWeightDialog_ViewBinding(AddWeightDialog target, View source) {
    this.target = target;

    target.mInputWeight = Utils.findRequiredViewAsType(source, R.id.input_weight, "field 'mInputWeight'", RegexEditText.class);
    target.mTvDetermine = Utils.findRequiredViewAsType(source, R.id.tv_determine, "field 'mTvDetermine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddWeightDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputWeight = null;
    target.mTvDetermine = null;
  }
}
