/*
 * Connects IdiomRedBagFragment to its layout. The constructor finds three layouts and stores them
 * in the fragment's fields, then wires three buttons so that every click reaches the one
 * onViewClicked method. unbind reverses all of this. The constructor must run after the fragment's
 * view exists, and unbind may run at most once after it.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtanix.ecohappy.R;

public class IdiomRedBagFragment_ViewBinding implements Unbinder {
  public IdiomRedBagFragment target;

  /**
   * Each view field keeps one clicked view so unbind can later remove its listener; the three
   * fields belong, in order, to btn_confirm1, tv_confirm_again and btn_award.
   */
  public View view2131296880;

  public View view2131298455;

  public View view2131296803;

  @UiThread
  public IdiomRedBagFragment_ViewBinding(final IdiomRedBagFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class, so layout changes must keep these ids and types.
    target.mClAwad = Utils.findRequiredViewAsType(source, R.id.cl_awad, "field 'mClAwad'", ConstraintLayout.class);
    target.mClWrong = Utils.findRequiredViewAsType(source, R.id.cl_wrong, "field 'mClWrong'", ConstraintLayout.class);
    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm1, "method 'onViewClicked'");
    view2131296880 = view;
    // All three listeners call the same onViewClicked, so that method has to tell the buttons
    // apart by view id; the debouncing base drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_again, "method 'onViewClicked'");
    view2131298455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_award, "method 'onViewClicked'");
    view2131296803 = view;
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
    IdiomRedBagFragment target = this.target;
    // A second unbind fails here instead of touching fields that are already null; clearing target
    // right after the check makes the check hold for later calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClAwad = null;
    target.mClWrong = null;
    target.mFlContainer = null;

    view2131296880.setOnClickListener(null);
    view2131296880 = null;
    view2131298455.setOnClickListener(null);
    view2131298455 = null;
    view2131296803.setOnClickListener(null);
    view2131296803 = null;
  }
}
