/*
 * Binds TurntableFragment's view fields to ids in its layout and routes clicks on three views to
 * the fragment's single onViewClicked: img_click_lottery_btn, rlStart and llAutoView. Because all
 * three share that method, it has to tell them apart by view id. Every lookup is required, so
 * construction throws unless the layout contains each id with a compatible type. unbind reverses
 * the work: it nulls every field the constructor set and removes the three click listeners, and it
 * may be called only once.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.motion.MotionLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.widget.DrawEntranceView;
import com.galtanix.ecohappy.widget.TurntableProgressView;

public class TurntableFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. Its nullness serves as the already-unbound flag.
   */
  public TurntableFragment target;

  /**
   * These three are kept only so unbind can detach the listeners. Each holds the same view as the
   * matching target field.
   */
  public View imgClickLotteryBtnView;
  public View rlStartView;
  public View llAutoClickView;

  @UiThread
  public TurntableFragment_ViewBinding(final TurntableFragment target, View source) {
    this.target = target;

    View view;
    target.ivGuide = Utils.findRequiredViewAsType(source, R.id.ivGuide, "field 'ivGuide'", ImageView.class);
    // Clickable views use findRequiredView followed by castView, rather than
    // findRequiredViewAsType. The untyped view is still needed for the listener and the holder
    // field.
    view = Utils.findRequiredView(source, R.id.img_click_lottery_btn, "field 'img_click_lottery_btn' and method 'onViewClicked'");
    target.img_click_lottery_btn = Utils.castView(view, R.id.img_click_lottery_btn, "field 'img_click_lottery_btn'", ImageView.class);
    imgClickLotteryBtnView = view;
    // The debouncing listener ignores a click that arrives before the task posted after the
    // previous accepted click has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMyCoinNumber = Utils.findRequiredViewAsType(source, R.id.tvMyCoinNumber, "field 'tvMyCoinNumber'", TextView.class);
    target.rlMyCoin = Utils.findRequiredViewAsType(source, R.id.rlMyCoin, "field 'rlMyCoin'", RelativeLayout.class);
    target.ivLuckTurntable = Utils.findRequiredViewAsType(source, R.id.ivLuckTurntable, "field 'ivLuckTurntable'", ImageView.class);
    target.ivStart = Utils.findRequiredViewAsType(source, R.id.ivStart, "field 'ivStart'", ImageView.class);
    // Typed as ViewGroup, so any container class with this id passes the type check.
    target.adContainerView = Utils.findRequiredViewAsType(source, R.id.adContainerView, "field 'adContainerView'", ViewGroup.class);
    target.tvRuleTitle = Utils.findRequiredViewAsType(source, R.id.tvRuleTitle, "field 'tvRuleTitle'", TextView.class);
    target.rlRule = Utils.findRequiredViewAsType(source, R.id.rlRule, "field 'rlRule'", RelativeLayout.class);
    target.tvRules = Utils.findRequiredViewAsType(source, R.id.tvRules, "field 'tvRules'", TextView.class);
    // The layout element with id ivPlayGuide must be a MotionLayout, or the cast throws.
    target.ivPlayGuide = Utils.findRequiredViewAsType(source, R.id.ivPlayGuide, "field 'ivPlayGuide'", MotionLayout.class);
    // rl_entrance must be a DrawEntranceView, and ivViewEntrance on the next line must be a
    // LottieAnimationView.
    target.rl_entrance = Utils.findRequiredViewAsType(source, R.id.rl_entrance, "field 'rl_entrance'", DrawEntranceView.class);
    target.ivViewEntrance = Utils.findRequiredViewAsType(source, R.id.ivViewEntrance, "field 'ivViewEntrance'", LottieAnimationView.class);
    // Here and on the next two lines, the ids (tv_entrance_*) differ from the field names
    // (mTvEntrance*). A rename on either side must keep this mapping.
    target.mTvEntranceCoin = Utils.findRequiredViewAsType(source, R.id.tv_entrance_coin, "field 'mTvEntranceCoin'", TextView.class);
    target.mTvEntranceValue = Utils.findRequiredViewAsType(source, R.id.tv_entrance_value, "field 'mTvEntranceValue'", TextView.class);
    target.mTvEntranceDes = Utils.findRequiredViewAsType(source, R.id.tv_entrance_des, "field 'mTvEntranceDes'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlStart, "field 'rlStart' and method 'onViewClicked'");
    target.rlStart = Utils.castView(view, R.id.rlStart, "field 'rlStart'", RelativeLayout.class);
    rlStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCoinLab = Utils.findRequiredViewAsType(source, R.id.ivCoinLab, "field 'ivCoinLab'", ImageView.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rlContainer, "field 'rlContainer'", RelativeLayout.class);
    target.ivMyCoin = Utils.findRequiredViewAsType(source, R.id.ivMyCoin, "field 'ivMyCoin'", ImageView.class);
    // Bound as a plain View, so no type check is made.
    target.viewBg = Utils.findRequiredView(source, R.id.viewBg, "field 'viewBg'");
    target.rlFlyCoin = Utils.findRequiredViewAsType(source, R.id.rlFlyCoin, "field 'rlFlyCoin'", RelativeLayout.class);
    target.ivBgTurntable = Utils.findRequiredViewAsType(source, R.id.ivBgTurntable, "field 'ivBgTurntable'", ImageView.class);
    // The id is turntableProgressView, while the field carries an extra m prefix.
    target.mTurntableProgressView = Utils.findRequiredViewAsType(source, R.id.turntableProgressView, "field 'mTurntableProgressView'", TurntableProgressView.class);
    // The id and field are llAutoView, but the listener holder is llAutoClickView, and unbind
    // clears it under that name.
    view = Utils.findRequiredView(source, R.id.llAutoView, "field 'llAutoView' and method 'onViewClicked'");
    target.llAutoView = Utils.castView(view, R.id.llAutoView, "field 'llAutoView'", LinearLayout.class);
    llAutoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAutoIcon = Utils.findRequiredViewAsType(source, R.id.ivAutoIcon, "field 'ivAutoIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TurntableFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set. Any field added to the constructor must also be
    // cleared here, or the fragment keeps a reference to a stale view.
    target.ivGuide = null;
    target.img_click_lottery_btn = null;
    target.tvMyCoinNumber = null;
    target.rlMyCoin = null;
    target.ivLuckTurntable = null;
    target.ivStart = null;
    target.adContainerView = null;
    target.tvRuleTitle = null;
    target.rlRule = null;
    target.tvRules = null;
    target.ivPlayGuide = null;
    target.rl_entrance = null;
    target.ivViewEntrance = null;
    target.mTvEntranceCoin = null;
    target.mTvEntranceValue = null;
    target.mTvEntranceDes = null;
    target.tvCount = null;
    target.rlStart = null;
    target.ivCoinLab = null;
    target.rlContainer = null;
    target.ivMyCoin = null;
    target.viewBg = null;
    target.rlFlyCoin = null;
    target.ivBgTurntable = null;
    target.mTurntableProgressView = null;
    target.llAutoView = null;
    target.ivAutoIcon = null;

    // Removing the listeners drops the anonymous DebouncingOnClickListener objects, which capture
    // the fragment.
    imgClickLotteryBtnView.setOnClickListener(null);
    imgClickLotteryBtnView = null;
    rlStartView.setOnClickListener(null);
    rlStartView = null;
    llAutoClickView.setOnClickListener(null);
    llAutoClickView = null;
  }
}
