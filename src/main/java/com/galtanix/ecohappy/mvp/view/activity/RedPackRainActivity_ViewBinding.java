/*
 * Binds RedPackRainActivity's view fields to the inflated layout, wires the open-pack click, and
 * clears both again on unbind. The constructor looks up each id in source and casts the view;
 * Utils throws if a view is missing or of the wrong type, naming the field in the message. Only
 * tv_open_pack gets a listener, and its view is kept in openPackView so that unbind can detach it.
 * unbind works once; a second call throws because target is already null.
 */
package com.galtanix.ecohappy.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.galtanix.ecohappy.R;

public class RedPackRainActivity_ViewBinding implements Unbinder {
  public RedPackRainActivity target;

  public View openPackView;

  @UiThread
  public RedPackRainActivity_ViewBinding(final RedPackRainActivity target, View source) {
    this.target = target;

    View view;
    target.mConstraintSecond = Utils.findRequiredViewAsType(source, R.id.constraint_second, "field 'mConstraintSecond'", ConstraintLayout.class);
    target.mTvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'mTvTimer'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mIvCount = Utils.findRequiredViewAsType(source, R.id.iv_count, "field 'mIvCount'", ImageView.class);
    target.mIvGuide = Utils.findRequiredViewAsType(source, R.id.iv_guide, "field 'mIvGuide'", ImageView.class);
    target.mIvTimer = Utils.findRequiredViewAsType(source, R.id.iv_timer, "field 'mIvTimer'", ImageView.class);
    target.mConstraintResult = Utils.findRequiredViewAsType(source, R.id.constraint_result, "field 'mConstraintResult'", ConstraintLayout.class);
    target.mLottieFirst = Utils.findRequiredViewAsType(source, R.id.lottie_first, "field 'mLottieFirst'", LottieAnimationView.class);
    target.mLottieSecond = Utils.findRequiredViewAsType(source, R.id.lottie_second, "field 'mLottieSecond'", LottieAnimationView.class);
    target.mTvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'mTvResult'", TextView.class);
    // Found with findRequiredView and then cast, because this one view backs both the field and
    // the click method that the error text names.
    view = Utils.findRequiredView(source, R.id.tv_open_pack, "field 'mTvOpenPack' and method 'onTvOpenPackClick'");
    target.mTvOpenPack = Utils.castView(view, R.id.tv_open_pack, "field 'mTvOpenPack'", TextView.class);
    openPackView = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, so a
    // fast double tap calls onTvOpenPackClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvOpenPackClick(v);
      }
    });
    target.mTvResultTitle = Utils.findRequiredViewAsType(source, R.id.tv_result_title, "field 'mTvResultTitle'", TextView.class);
    target.mIvBtnLight = Utils.findRequiredViewAsType(source, R.id.iv_btn_light, "field 'mIvBtnLight'", ImageView.class);
    target.mRlAdContainer = Utils.findRequiredViewAsType(source, R.id.rl_ad_container, "field 'mRlAdContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPackRainActivity target = this.target;
    // Clearing target first makes any later unbind fail at once instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConstraintSecond = null;
    target.mTvTimer = null;
    target.mTvCount = null;
    target.mIvCount = null;
    target.mIvGuide = null;
    target.mIvTimer = null;
    target.mConstraintResult = null;
    target.mLottieFirst = null;
    target.mLottieSecond = null;
    target.mTvResult = null;
    target.mTvOpenPack = null;
    target.mTvResultTitle = null;
    target.mIvBtnLight = null;
    target.mRlAdContainer = null;

    // Detaching the listener stops the view from holding the activity through the anonymous
    // class's captured target.
    openPackView.setOnClickListener(null);
    openPackView = null;
  }
}
