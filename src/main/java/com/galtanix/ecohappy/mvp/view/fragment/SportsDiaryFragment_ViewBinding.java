/*
 * Binds and unbinds the RecyclerView field of SportsDiaryFragment. The constructor looks up
 * rv_health_diary in the source view and throws if it is missing or not a RecyclerView, and unbind
 * clears the field.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtanix.ecohappy.R;

public class SportsDiaryFragment_ViewBinding implements Unbinder {
  public SportsDiaryFragment target;

  @UiThread
  public SportsDiaryFragment_ViewBinding(SportsDiaryFragment target, View source) {
    this.target = target;

    target.mRvHealthDiary = Utils.findRequiredViewAsType(source, R.id.rv_health_diary, "field 'mRvHealthDiary'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportsDiaryFragment target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvHealthDiary = null;
  }
}
