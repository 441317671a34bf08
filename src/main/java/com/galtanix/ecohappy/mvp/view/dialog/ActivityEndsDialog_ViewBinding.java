/*
 * Connects ActivityEndsDialog's two public view fields to views in the inflated layout and clears
 * them on unbind. The constructor looks up each id in source and fails if the view is missing or
 * of the wrong type. unbind drops target first, so a second call throws "Bindings already
 * cleared.".
 */
package com.galtanix.ecohappy.mvp.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtanix.ecohappy.R;

public class ActivityEndsDialog_ViewBinding implements Unbinder {
  public ActivityEndsDialog target;

  @UiThread
  public ActivityEndsDialog_ViewBinding(ActivityEndsDialog target, View source) {
    this.target = target;

    target.mCloseDialog = Utils.findRequiredViewAsType(source, R.id.close_dialog, "field 'mCloseDialog'", ImageView.class);
    target.mOpenNewRedEnvelope = Utils.findRequiredViewAsType(source, R.id.open_new_red_envelope, "field 'mOpenNewRedEnvelope'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityEndsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCloseDialog = null;
    target.mOpenNewRedEnvelope = null;
  }
}
