/*
 * Binds RewardDetailsActivity's one RecyclerView field to the layout's mRecyclerView id, throwing
 * if it is missing or of another type, and nulls it on unbind.
 */
package com.galtanix.ecohappy.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtanix.ecohappy.R;

public class RewardDetailsActivity_ViewBinding implements Unbinder {
  public RewardDetailsActivity target;

  @UiThread
  public RewardDetailsActivity_ViewBinding(RewardDetailsActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardDetailsActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
