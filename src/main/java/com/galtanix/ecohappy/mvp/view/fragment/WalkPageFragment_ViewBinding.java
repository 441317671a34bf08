/*
 * Connects WalkPageFragment's layout to its fields: a RecyclerView, text and image views, four
 * clickable RelativeLayout slots (the first three each paired with an ImageView and a ClockView),
 * a ProgressBar, a Lottie animation and a WaveViewBubbleLayout. Ten of the views are also click
 * targets, and every one of them forwards to the single target.onViewClicked(v), so that method
 * has to tell them apart by v's id. The constructor runs once on the UI thread against the
 * inflated layout. unbind runs once at teardown, nulling each field it set and detaching the ten
 * listeners through the view references kept in this class.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.widget.ClockView;
import com.galtanix.ecohappy.widget.SuspendRedBagView;
import com.galtanix.ecohappy.widget.WaveViewBubbleLayout;

public class WalkPageFragment_ViewBinding implements Unbinder {
  public WalkPageFragment target;

  /**
   * These ten fields exist for unbind. Some of the same views are also on the fragment, but unbind
   * nulls the fragment's fields first, so it cannot rely on them to remove listeners.
   */
  public View signTipsView;

  public View breatheView;

  public View redbagView1;

  public View redbagView2;

  public View redbagView3;

  public View redbagView4;

  public View signStatueView;

  public View watchVideoWithdrewView;

  public View timeLimitRewardView;

  public View newUserWithdrewView;

  /**
   * Fields are bound one at a time in this order. A missing id or wrong view class throws partway
   * through, leaving the fragment with only the fields bound before the failure.
   */
  @UiThread
  public WalkPageFragment_ViewBinding(final WalkPageFragment target, View source) {
    this.target = target;

    View view;
    // A clickable view is fetched untyped first, so the same reference can receive the listener
    // and also be cast-checked into the typed fragment field.
    view = Utils.findRequiredView(source, R.id.rl_sign_tips, "field 'rlSignTips' and method 'onViewClicked'");
    target.rlSignTips = Utils.castView(view, R.id.rl_sign_tips, "field 'rlSignTips'", LinearLayout.class);
    signTipsView = view;
    // Like every listener here, it captures the final target and routes to onViewClicked(v).
    // ButterKnife's debouncing base lets one click through and ignores further clicks, on any of
    // these views, until the main thread re-enables them. Two quick taps on different slots
    // therefore do not both fire.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The layout id is recycle_task while the field is recyclerTask; the id passed here is what
    // must exist in the layout.
    target.recyclerTask = Utils.findRequiredViewAsType(source, R.id.recycle_task, "field 'recyclerTask'", RecyclerView.class);
    target.tvSignCount = Utils.findRequiredViewAsType(source, R.id.tv_sign_count, "field 'tvSignCount'", TextView.class);
    target.tvWechatWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_wechat_withdraw, "field 'tvWechatWithdraw'", TextView.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    target.srbView = Utils.findRequiredViewAsType(source, R.id.srb_view, "field 'srbView'", SuspendRedBagView.class);
    // rlBreatheView is the same view that receives the click, so hiding it in the fragment also
    // removes this click target.
    view = Utils.findRequiredView(source, R.id.rl_breathe_click_area, "field 'rlBreatheView' and method 'onViewClicked'");
    target.rlBreatheView = Utils.castView(view, R.id.rl_breathe_click_area, "field 'rlBreatheView'", RelativeLayout.class);
    breatheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlRedbagLayout = Utils.findRequiredViewAsType(source, R.id.rl_redbag_layout, "field 'rlRedbagLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_redbag_view1, "field 'rlRedbagView1' and method 'onViewClicked'");
    target.rlRedbagView1 = Utils.castView(view, R.id.rl_redbag_view1, "field 'rlRedbagView1'", RelativeLayout.class);
    redbagView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivRedbagIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_redbag_icon1, "field 'ivRedbagIcon1'", ImageView.class);
    // The slot text fields are checked as ClockView, so the layout must declare a ClockView, or a
    // subclass, at each of these ids.
    target.tvRedbagText1 = Utils.findRequiredViewAsType(source, R.id.tv_redbag_text1, "field 'tvRedbagText1'", ClockView.class);
    view = Utils.findRequiredView(source, R.id.rl_redbag_view2, "field 'rlRedbagView2' and method 'onViewClicked'");
    target.rlRedbagView2 = Utils.castView(view, R.id.rl_redbag_view2, "field 'rlRedbagView2'", RelativeLayout.class);
    redbagView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivRedbagIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_redbag_icon2, "field 'ivRedbagIcon2'", ImageView.class);
    target.tvRedbagText2 = Utils.findRequiredViewAsType(source, R.id.tv_redbag_text2, "field 'tvRedbagText2'", ClockView.class);
    view = Utils.findRequiredView(source, R.id.rl_redbag_view3, "field 'rlRedbagView3' and method 'onViewClicked'");
    target.rlRedbagView3 = Utils.castView(view, R.id.rl_redbag_view3, "field 'rlRedbagView3'", RelativeLayout.class);
    redbagView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivRedbagIcon3 = Utils.findRequiredViewAsType(source, R.id.iv_redbag_icon3, "field 'ivRedbagIcon3'", ImageView.class);
    target.tvRedbagText3 = Utils.findRequiredViewAsType(source, R.id.tv_redbag_text3, "field 'tvRedbagText3'", ClockView.class);
    // The fourth slot gets only its container bound and clickable; no icon or text field is bound
    // for it.
    view = Utils.findRequiredView(source, R.id.rl_redbag_view4, "field 'rlRedbagView4' and method 'onViewClicked'");
    target.rlRedbagView4 = Utils.castView(view, R.id.rl_redbag_view4, "field 'rlRedbagView4'", RelativeLayout.class);
    redbagView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvSignIcon = Utils.findRequiredViewAsType(source, R.id.iv_sign_icon, "field 'mIvSignIcon'", ImageView.class);
    target.mIvLight = Utils.findRequiredViewAsType(source, R.id.iv_light, "field 'mIvLight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_sign_statue, "field 'mIvSignStatue' and method 'onViewClicked'");
    target.mIvSignStatue = Utils.castView(view, R.id.iv_sign_statue, "field 'mIvSignStatue'", ImageView.class);
    signStatueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlSign = Utils.findRequiredViewAsType(source, R.id.rl_sign, "field 'mRlSign'", RelativeLayout.class);
    target.mLottieHomeTiXian = Utils.findRequiredViewAsType(source, R.id.lottieHomeTiXian, "field 'mLottieHomeTiXian'", LottieAnimationView.class);
    // From here the fields use underscore names. Each description string repeats the field name,
    // so an exception message points at the exact field.
    target.tv_step_number = Utils.findRequiredViewAsType(source, R.id.tv_step_number, "field 'tv_step_number'", TextView.class);
    target.tv_max_watch_video_count = Utils.findRequiredViewAsType(source, R.id.tv_max_watch_video_count, "field 'tv_max_watch_video_count'", TextView.class);
    target.tv_watch_video_count = Utils.findRequiredViewAsType(source, R.id.tv_watch_video_count, "field 'tv_watch_video_count'", TextView.class);
    // This field is checked as a ProgressBar, so the element at this id must be one.
    target.tv_watch_video_progress = Utils.findRequiredViewAsType(source, R.id.tv_watch_video_progress, "field 'tv_watch_video_progress'", ProgressBar.class);
    // These three clickable views are stored on the fragment as plain View with no cast check, so
    // any view class at these ids is accepted.
    view = Utils.findRequiredView(source, R.id.ll_watch_video_withdrew, "field 'll_watch_video_withdrew' and method 'onViewClicked'");
    target.ll_watch_video_withdrew = view;
    watchVideoWithdrewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time_limit_reward, "field 'll_time_limit_reward' and method 'onViewClicked'");
    target.ll_time_limit_reward = view;
    timeLimitRewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_new_user_withdrew, "field 'll_new_user_withdrew' and method 'onViewClicked'");
    target.ll_new_user_withdrew = view;
    newUserWithdrewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_free_unlock = Utils.findRequiredViewAsType(source, R.id.tv_free_unlock, "field 'tv_free_unlock'", TextView.class);
    target.resultContainer = Utils.findRequiredViewAsType(source, R.id.exit_result_container, "field 'resultContainer'", FrameLayout.class);
    target.tv_power_number = Utils.findRequiredViewAsType(source, R.id.tv_power_number, "field 'tv_power_number'", TextView.class);
    // Checked as an ImageView, so the element at tv_power_status must be an image view.
    target.tv_power_status = Utils.findRequiredViewAsType(source, R.id.tv_power_status, "field 'tv_power_status'", ImageView.class);
    target.w_view = Utils.findRequiredViewAsType(source, R.id.w_view, "field 'w_view'", WaveViewBubbleLayout.class);
    target.iv_btn_bg = Utils.findRequiredViewAsType(source, R.id.iv_btn_bg, "field 'iv_btn_bg'", ImageView.class);
    target.tv_charge_num = Utils.findRequiredViewAsType(source, R.id.tv_charge_num, "field 'tv_charge_num'", TextView.class);
    // These last two use findRequiredView without a type, so only the presence of the id is
    // enforced, not its class.
    target.iv_breathe_icon_circle = Utils.findRequiredView(source, R.id.iv_breathe_icon_circle, "field 'iv_breathe_icon_circle'");
    target.fl_circle_icon = Utils.findRequiredView(source, R.id.fl_circle_icon, "field 'fl_circle_icon'");
  }

  /**
   * Must be called once, on the UI thread, when the fragment's view is destroyed. A second call
   * throws, because target is cleared before anything else.
   */
  @Override
  @CallSuper
  public void unbind() {
    WalkPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the fragment holds no view once its
    // layout is gone. A field added to the constructor must be added here as well.
    target.rlSignTips = null;
    target.recyclerTask = null;
    target.tvSignCount = null;
    target.tvWechatWithdraw = null;
    target.rlContainer = null;
    target.srbView = null;
    target.rlBreatheView = null;
    target.rlRedbagLayout = null;
    target.rlRedbagView1 = null;
    target.ivRedbagIcon1 = null;
    target.tvRedbagText1 = null;
    target.rlRedbagView2 = null;
    target.ivRedbagIcon2 = null;
    target.tvRedbagText2 = null;
    target.rlRedbagView3 = null;
    target.ivRedbagIcon3 = null;
    target.tvRedbagText3 = null;
    target.rlRedbagView4 = null;
    target.mIvSignIcon = null;
    target.mIvLight = null;
    target.mIvSignStatue = null;
    target.mRlSign = null;
    target.mLottieHomeTiXian = null;
    target.tv_step_number = null;
    target.tv_max_watch_video_count = null;
    target.tv_watch_video_count = null;
    target.tv_watch_video_progress = null;
    target.ll_watch_video_withdrew = null;
    target.ll_time_limit_reward = null;
    target.ll_new_user_withdrew = null;
    target.tv_free_unlock = null;
    target.resultContainer = null;
    target.tv_power_number = null;
    target.tv_power_status = null;
    target.w_view = null;
    target.iv_btn_bg = null;
    target.tv_charge_num = null;
    target.iv_breathe_icon_circle = null;
    target.fl_circle_icon = null;

    // Removing each listener drops the target reference it captured. The class's own view fields
    // are used because the fragment's fields were nulled just above.
    signTipsView.setOnClickListener(null);
    signTipsView = null;
    breatheView.setOnClickListener(null);
    breatheView = null;
    redbagView1.setOnClickListener(null);
    redbagView1 = null;
    redbagView2.setOnClickListener(null);
    redbagView2 = null;
    redbagView3.setOnClickListener(null);
    redbagView3 = null;
    redbagView4.setOnClickListener(null);
    redbagView4 = null;
    signStatueView.setOnClickListener(null);
    signStatueView = null;
    watchVideoWithdrewView.setOnClickListener(null);
    watchVideoWithdrewView = null;
    timeLimitRewardView.setOnClickListener(null);
    timeLimitRewardView = null;
    newUserWithdrewView.setOnClickListener(null);
    newUserWithdrewView = null;
  }
}
