/*
 * Binds WalkAroundFragment's text views, DashboardPointView, image, three BarInfoChartsView charts
 * and weight EditText from an inflated layout, and wires one button to the fragment's
 * onSureWeightClicked. The constructor runs on the UI thread once the layout exists. unbind runs
 * once at view teardown; afterwards the fragment's bound fields are null and the button no longer
 * calls back.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.widget.BarInfoChartsView;
import com.galtanix.ecohappy.widget.DashboardPointView;

public class WalkAroundFragment_ViewBinding implements Unbinder {
  public WalkAroundFragment target;

  /**
   * Kept only so unbind can detach the click listener, because the button is not stored on the
   * fragment.
   */
  public View sureWeightView;

  @UiThread
  public WalkAroundFragment_ViewBinding(final WalkAroundFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is missing or the view
    // is not of the given class, so layout and field types must stay in step.
    target.tvCalorieCount = Utils.findRequiredViewAsType(source, R.id.tv_calorie_count, "field 'tvCalorieCount'", TextView.class);
    target.tvTimeCount = Utils.findRequiredViewAsType(source, R.id.tv_time_count, "field 'tvTimeCount'", TextView.class);
    target.tvKmCount = Utils.findRequiredViewAsType(source, R.id.tv_km_count, "field 'tvKmCount'", TextView.class);
    target.dashBoardView = Utils.findRequiredViewAsType(source, R.id.dashBoardView, "field 'dashBoardView'", DashboardPointView.class);
    target.ivGo = Utils.findRequiredViewAsType(source, R.id.iv_go, "field 'ivGo'", ImageView.class);
    target.mWeightCharts = Utils.findRequiredViewAsType(source, R.id.weight_charts, "field 'mWeightCharts'", BarInfoChartsView.class);
    target.mStepCharts = Utils.findRequiredViewAsType(source, R.id.step_charts, "field 'mStepCharts'", BarInfoChartsView.class);
    target.mCaloriesCharts = Utils.findRequiredViewAsType(source, R.id.calories_charts, "field 'mCaloriesCharts'", BarInfoChartsView.class);
    target.mEtWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'mEtWeight'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sure_weight, "method 'onSureWeightClicked'");
    sureWeightView = view;
    // The anonymous listener captures target, so the button keeps the fragment reachable until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSureWeightClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WalkAroundFragment target = this.target;
    // target is cleared before anything else, so a second unbind throws instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCalorieCount = null;
    target.tvTimeCount = null;
    target.tvKmCount = null;
    target.dashBoardView = null;
    target.ivGo = null;
    target.mWeightCharts = null;
    target.mStepCharts = null;
    target.mCaloriesCharts = null;
    target.mEtWeight = null;

    sureWeightView.setOnClickListener(null);
    sureWeightView = null;
  }
}
