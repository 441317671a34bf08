/*
 * Binds the views of IdiomFragmentCk's layout into the fragment's fields and wires its click
 * handlers. The constructor looks up each view by id under source, casts it to the field's type
 * and assigns it to target. It gives four views debounced listeners: iv_back, tv_right_answer and
 * iv_reward_type forward the clicked view to target.onViewClicked, and tv_rules calls
 * target.showRules. Those four views are also kept here so unbind can detach their listeners after
 * nulling every field it set. unbind may run only once per binding.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.motion.MotionLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.widget.DrawEntranceView;

public class IdiomFragmentCk_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared in unbind. A null value marks the binding as released.
   */
  public IdiomFragmentCk target;

  /**
   * Kept only so unbind can remove this view's click listener, and the same holds for the three
   * View fields below.
   */
  public View ivBackView;

  public View tvRulesView;

  public View tvRightAnswerView;

  public View ivRewardTypeView;

  /**
   * Must run on the UI thread. Each findRequiredView or findRequiredViewAsType call throws if the
   * id is missing under source or the view has another type, and the quoted description names the
   * field in the message. A layout that drops or retypes any of these ids therefore makes binding
   * fail.
   */
  @UiThread
  public IdiomFragmentCk_ViewBinding(IdiomFragmentCk target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The listener is debounced, so a repeat click in the same burst is dropped. The anonymous
    // class captures target, so the view holds the fragment until unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The view is passed through so onViewClicked can tell iv_back, tv_right_answer and
        // iv_reward_type apart, since all three share this handler.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rules, "field 'tvRules' and method 'showRules'");
    target.tvRules = Utils.castView(view, R.id.tv_rules, "field 'tvRules'", TextView.class);
    tvRulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike the other three handlers, showRules takes no argument.
        target.showRules();
      }
    });
    target.containerCoinNumber = Utils.findRequiredViewAsType(source, R.id.container_coin_number, "field 'containerCoinNumber'", RelativeLayout.class);
    target.ivMyCoinName = Utils.findRequiredViewAsType(source, R.id.iv_my_coin_name, "field 'ivMyCoinName'", TextView.class);
    target.tvCoinNumber = Utils.findRequiredViewAsType(source, R.id.tv_coin_number, "field 'tvCoinNumber'", TextView.class);
    target.tvCoinNumber2 = Utils.findRequiredViewAsType(source, R.id.tv_coin_number2, "field 'tvCoinNumber2'", TextView.class);
    target.tvLeftAnswerTimes = Utils.findRequiredViewAsType(source, R.id.tv_left_answer_times, "field 'tvLeftAnswerTimes'", TextView.class);
    target.rvIdiomQuestion = Utils.findRequiredViewAsType(source, R.id.rv_idiom_question, "field 'rvIdiomQuestion'", RecyclerView.class);
    target.rvAlternative = Utils.findRequiredViewAsType(source, R.id.rv_alternative, "field 'rvAlternative'", RecyclerView.class);
    target.ivTopBanner = Utils.findRequiredViewAsType(source, R.id.iv_top_banner, "field 'ivTopBanner'", ImageView.class);
    target.mAdContainerView = Utils.findRequiredViewAsType(source, R.id.ad_container_layout, "field 'mAdContainerView'", ViewGroup.class);
    target.ivPlayGuide = Utils.findRequiredViewAsType(source, R.id.view_play_guide, "field 'ivPlayGuide'", MotionLayout.class);
    target.rl_entrance = Utils.findRequiredViewAsType(source, R.id.rl_entrance, "field 'rl_entrance'", DrawEntranceView.class);
    target.ivViewEntrance = Utils.findRequiredViewAsType(source, R.id.iv_view_entrance, "field 'ivViewEntrance'", LottieAnimationView.class);
    target.mTvEntranceCoin = Utils.findRequiredViewAsType(source, R.id.tv_entrance_coin, "field 'mTvEntranceCoin'", TextView.class);
    target.mTvEntranceValue = Utils.findRequiredViewAsType(source, R.id.tv_entrance_value, "field 'mTvEntranceValue'", TextView.class);
    target.mTvEntranceDes = Utils.findRequiredViewAsType(source, R.id.tv_entrance_des, "field 'mTvEntranceDes'", TextView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", NestedScrollView.class);
    // statusBarView is bound as a plain View with no cast, so any view type under this id is
    // accepted. viewBg below works the same way.
    target.statusBarView = Utils.findRequiredView(source, R.id.view_status_bar, "field 'statusBarView'");
    target.lottieFiggerGuide = Utils.findRequiredViewAsType(source, R.id.lottie_figger_guide, "field 'lottieFiggerGuide'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_answer, "field 'tvRightAnswer' and method 'onViewClicked'");
    target.tvRightAnswer = Utils.castView(view, R.id.tv_right_answer, "field 'tvRightAnswer'", TextView.class);
    tvRightAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlGuideTips = Utils.findRequiredViewAsType(source, R.id.rl_guide_tips, "field 'rlGuideTips'", RelativeLayout.class);
    target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    target.ivFlyCoin = Utils.findRequiredViewAsType(source, R.id.iv_fly_coin, "field 'ivFlyCoin'", ImageView.class);
    target.ivMyCoin = Utils.findRequiredViewAsType(source, R.id.iv_my_coin, "field 'ivMyCoin'", ImageView.class);
    target.ivGuide = Utils.findRequiredViewAsType(source, R.id.iv_guide, "field 'ivGuide'", ImageView.class);
    target.rlExtraReward = Utils.findRequiredViewAsType(source, R.id.rl_extra_reward, "field 'rlExtraReward'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_reward_type, "field 'ivRewardType' and method 'onViewClicked'");
    target.ivRewardType = Utils.castView(view, R.id.iv_reward_type, "field 'ivRewardType'", ImageView.class);
    ivRewardTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRewardRedTips = Utils.findRequiredViewAsType(source, R.id.tv_reward_red_tips, "field 'tvRewardRedTips'", TextView.class);
    target.tvRewardTips = Utils.findRequiredViewAsType(source, R.id.tv_reward_tips, "field 'tvRewardTips'", TextView.class);
  }

  /**
   * A second call throws because the first call leaves this.target null. The local copy lets the
   * fields be cleared after the guard.
   */
  @Override
  @CallSuper
  public void unbind() {
    IdiomFragmentCk target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets means the binding already counts as released while
    // the rest of this method runs.
    this.target = null;

    // Every field the constructor assigned is set back to null, so the fragment no longer reaches
    // the old view tree through them.
    target.ivBack = null;
    target.tvRules = null;
    target.containerCoinNumber = null;
    target.ivMyCoinName = null;
    target.tvCoinNumber = null;
    target.tvCoinNumber2 = null;
    target.tvLeftAnswerTimes = null;
    target.rvIdiomQuestion = null;
    target.rvAlternative = null;
    target.ivTopBanner = null;
    target.mAdContainerView = null;
    target.ivPlayGuide = null;
    target.rl_entrance = null;
    target.ivViewEntrance = null;
    target.mTvEntranceCoin = null;
    target.mTvEntranceValue = null;
    target.mTvEntranceDes = null;
    target.mainLayout = null;
    target.scrollView = null;
    target.statusBarView = null;
    target.lottieFiggerGuide = null;
    target.tvRightAnswer = null;
    target.rlGuideTips = null;
    target.viewBg = null;
    target.rlContainer = null;
    target.ivFlyCoin = null;
    target.ivMyCoin = null;
    target.ivGuide = null;
    target.rlExtraReward = null;
    target.ivRewardType = null;
    target.tvRewardRedTips = null;
    target.tvRewardTips = null;

    // Listeners are removed before the references are dropped, so the views stop holding listeners
    // that capture target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRulesView.setOnClickListener(null);
    tvRulesView = null;
    tvRightAnswerView.setOnClickListener(null);
    tvRightAnswerView = null;
    ivRewardTypeView.setOnClickListener(null);
    ivRewardTypeView = null;
  }
}
