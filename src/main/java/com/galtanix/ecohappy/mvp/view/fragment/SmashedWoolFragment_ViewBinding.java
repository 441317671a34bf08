/*
 * Fills the fragment's three @BindView fields from the inflated view. findRequiredViewAsType
 * throws if an id is missing or the view has a different type. unbind sets the fields back to null
 * and works only once; a second call throws IllegalStateException.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtanix.ecohappy.R;

public class SmashedWoolFragment_ViewBinding implements Unbinder {
  public SmashedWoolFragment target;

  @UiThread
  public SmashedWoolFragment_ViewBinding(SmashedWoolFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mllLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'mllLoading'", LinearLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", ImageView.class);
  }

  /**
   * Once this runs the fragment's view fields are null, so code that touches them, such as
   * hideLoading2 or showLoading3, must not run afterwards.
   */
  @Override
  @CallSuper
  public void unbind() {
    SmashedWoolFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mllLoading = null;
    target.mLoading = null;
  }
}
