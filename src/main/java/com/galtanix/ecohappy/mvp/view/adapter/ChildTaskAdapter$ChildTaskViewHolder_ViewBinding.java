/*
 * Connects a ChildTaskAdapter.ChildTaskViewHolder to its item view for ButterKnife. The
 * constructor looks up six views by id and stores them in the holder's fields. unbind sets those
 * fields back to null, so the holder no longer refers to the views.
 */
package com.galtanix.ecohappy.mvp.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtanix.ecohappy.R;

public class ChildTaskAdapter$ChildTaskViewHolder_ViewBinding implements Unbinder {
  public ChildTaskAdapter.ChildTaskViewHolder target;

  @UiThread
  public ChildTaskAdapter$ChildTaskViewHolder_ViewBinding(ChildTaskAdapter.ChildTaskViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required and type-checked, so a missing id or a view of another class fails
    // here, and the quoted field name is used in the error.
    target.ivTaskIcon = Utils.findRequiredViewAsType(source, R.id.iv_task_icon, "field 'ivTaskIcon'", ImageView.class);
    target.ivGoldIcon = Utils.findRequiredViewAsType(source, R.id.iv_gold_icon, "field 'ivGoldIcon'", ImageView.class);
    target.tvTaskTitle = Utils.findRequiredViewAsType(source, R.id.tv_task_title, "field 'tvTaskTitle'", TextView.class);
    target.tvTaskDesc = Utils.findRequiredViewAsType(source, R.id.tv_task_desc, "field 'tvTaskDesc'", TextView.class);
    target.cardViewGetCoin = Utils.findRequiredViewAsType(source, R.id.llayout_get_coin, "field 'cardViewGetCoin'", LinearLayout.class);
    target.tvTaskCoin = Utils.findRequiredViewAsType(source, R.id.tv_task_coin, "field 'tvTaskCoin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildTaskAdapter.ChildTaskViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTaskIcon = null;
    target.ivGoldIcon = null;
    target.tvTaskTitle = null;
    target.tvTaskDesc = null;
    target.cardViewGetCoin = null;
    target.tvTaskCoin = null;
  }
}
