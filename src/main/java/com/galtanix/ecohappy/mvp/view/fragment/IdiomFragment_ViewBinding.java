/*
 * Binds IdiomFragment's layout views into the fragment's fields and wires its click handlers, the
 * same way as the IdiomFragmentCk binding but over a smaller set of ids. The constructor looks up,
 * casts and assigns each view. It gives iv_rules a debounced listener that calls target.showRules,
 * while tv_right_answer and iv_reward_type forward the view to target.onViewClicked. unbind nulls
 * the fields, detaches those three listeners and may be called only once.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class IdiomFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and the null check in unbind relies on this.
   */
  public IdiomFragment target;

  /**
   * Held so unbind can detach this view's listener, as are the two View fields after it.
   */
  public View ivRulesView;

  public View tvRightAnswerView;

  public View ivRewardTypeView;

  /**
   * A missing id or a wrong view type makes the matching Utils call throw, naming the field from
   * its quoted description. The layout must therefore keep all of these ids with these types.
   */
  @UiThread
  public IdiomFragment_ViewBinding(IdiomFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_rules, "field 'ivRules' and method 'showRules'");
    target.ivRules = Utils.castView(view, R.id.iv_rules, "field 'ivRules'", ImageView.class);
    ivRulesView = view;
    // The listener is debounced, so rapid repeat clicks are dropped. It captures target until
    // unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showRules();
      }
    });
    target.tvCoinNumber = Utils.findRequiredViewAsType(source, R.id.tv_coin_number, "field 'tvCoinNumber'", TextView.class);
    target.tvLeftAnswerTimes = Utils.findRequiredViewAsType(source, R.id.tv_left_answer_times, "field 'tvLeftAnswerTimes'", TextView.class);
    target.rvIdiomQuestion = Utils.findRequiredViewAsType(source, R.id.rv_idiom_question, "field 'rvIdiomQuestion'", RecyclerView.class);
    target.rvAlternative = Utils.findRequiredViewAsType(source, R.id.rv_alternative, "field 'rvAlternative'", RecyclerView.class);
    target.mAdContainerView = Utils.findRequiredViewAsType(source, R.id.ad_container_layout, "field 'mAdContainerView'", ViewGroup.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", NestedScrollView.class);
    // Bound without a cast, so any View type is accepted here, as with viewBg.
    target.statusBarView = Utils.findRequiredView(source, R.id.view_status_bar, "field 'statusBarView'");
    target.lottieFiggerGuide = Utils.findRequiredViewAsType(source, R.id.lottie_figger_guide, "field 'lottieFiggerGuide'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_answer, "field 'tvRightAnswer' and method 'onViewClicked'");
    target.tvRightAnswer = Utils.castView(view, R.id.tv_right_answer, "field 'tvRightAnswer'", TextView.class);
    tvRightAnswerView = view;
    // tv_right_answer and iv_reward_type share onViewClicked, which receives the view so it can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlGuideTips = Utils.findRequiredViewAsType(source, R.id.rl_guide_tips, "field 'rlGuideTips'", RelativeLayout.class);
    target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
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
   * A second call throws IllegalStateException because this.target is cleared on the first.
   */
  @Override
  @CallSuper
  public void unbind() {
    IdiomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is reset, so the fragment drops its references to the
    // bound views.
    target.ivRules = null;
    target.tvCoinNumber = null;
    target.tvLeftAnswerTimes = null;
    target.rvIdiomQuestion = null;
    target.rvAlternative = null;
    target.mAdContainerView = null;
    target.mainLayout = null;
    target.scrollView = null;
    target.statusBarView = null;
    target.lottieFiggerGuide = null;
    target.tvRightAnswer = null;
    target.rlGuideTips = null;
    target.viewBg = null;
    target.rlContainer = null;
    target.ivGuide = null;
    target.rlExtraReward = null;
    target.ivRewardType = null;
    target.tvRewardRedTips = null;
    target.tvRewardTips = null;

    // The three stored views lose their listeners, which releases the captured fragment, before
    // their own references are cleared.
    ivRulesView.setOnClickListener(null);
    ivRulesView = null;
    tvRightAnswerView.setOnClickListener(null);
    tvRightAnswerView = null;
    ivRewardTypeView.setOnClickListener(null);
    ivRewardTypeView = null;
  }
}
