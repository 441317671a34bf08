/*
 * Fills the view fields of a ShakeRedEnvelopeFragment from an inflated layout and empties them
 * again on unbind. The constructor looks up twenty-two required views by id and stores them,
 * checking each against the field's declared type. No click listeners are attached here, so the
 * fragment has to wire any taps itself. unbind nulls the same twenty-two fields and throws if the
 * binding was already cleared.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.galtanix.ecohappy.R;

public class ShakeRedEnvelopeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind copies it to a local and clears it before
   * touching the fields, so a second call sees null and throws.
   */
  public ShakeRedEnvelopeFragment target;

  @UiThread
  public ShakeRedEnvelopeFragment_ViewBinding(ShakeRedEnvelopeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view is of another class. The layout must therefore supply every id below with a matching
    // view type.
    target.mLottieAnim = Utils.findRequiredViewAsType(source, R.id.lottie_anim, "field 'mLottieAnim'", LottieAnimationView.class);
    // Typed only as ViewGroup, so any layout class is accepted for ctl_parent.
    target.ctlParent = Utils.findRequiredViewAsType(source, R.id.ctl_parent, "field 'ctlParent'", ViewGroup.class);
    // Bound as a plain View with no cast, so any view type is accepted for this id.
    target.v_start_point = Utils.findRequiredView(source, R.id.v_start_point, "field 'v_start_point'");
    target.mNumberOfGoldCoins = Utils.findRequiredViewAsType(source, R.id.tv_number_of_gold_coins, "field 'mNumberOfGoldCoins'", TextView.class);
    target.mCashAmount = Utils.findRequiredViewAsType(source, R.id.tv_cash_amount, "field 'mCashAmount'", TextView.class);
    target.mTvDaysReminder = Utils.findRequiredViewAsType(source, R.id.tv_days_reminder, "field 'mTvDaysReminder'", TextView.class);
    target.mRlGoldCoinExchange = Utils.findRequiredViewAsType(source, R.id.rl_gold_coin_exchange, "field 'mRlGoldCoinExchange'", RelativeLayout.class);
    target.mRlCashLayout = Utils.findRequiredViewAsType(source, R.id.rl_cash_layout, "field 'mRlCashLayout'", RelativeLayout.class);
    target.mGoldCoinExchange = Utils.findRequiredViewAsType(source, R.id.tv_gold_coin_exchange, "field 'mGoldCoinExchange'", TextView.class);
    target.mWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_withdraw, "field 'mWithdraw'", TextView.class);
    // Binding only finds the switcher. The fragment must still give it a view factory or its two
    // child views before setText can show anything.
    target.mTextSwitcher = Utils.findRequiredViewAsType(source, R.id.tsw_effect, "field 'mTextSwitcher'", TextSwitcher.class);
    target.mShakeReceiveCash = Utils.findRequiredViewAsType(source, R.id.iv_shake_receive_cash, "field 'mShakeReceiveCash'", ImageView.class);
    target.mRuleDescription = Utils.findRequiredViewAsType(source, R.id.tv_rule_description, "field 'mRuleDescription'", TextView.class);
    // The field name and the id name differ here. The id passed to the lookup is what must match
    // the layout.
    target.mImgCashRedIcon = Utils.findRequiredViewAsType(source, R.id.iv_shake_redenvelope_icon, "field 'mImgCashRedIcon'", ImageView.class);
    target.mTvCashRedEnvelopeTips = Utils.findRequiredViewAsType(source, R.id.tv_cash_redenvelope_tips, "field 'mTvCashRedEnvelopeTips'", TextView.class);
    target.mRemind = Utils.findRequiredViewAsType(source, R.id.ll_remind, "field 'mRemind'", LinearLayout.class);
    target.mFrequency = Utils.findRequiredViewAsType(source, R.id.tv_frequency, "field 'mFrequency'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_progressbar, "field 'mProgressBar'", ProgressBar.class);
    target.mTvStageOne = Utils.findRequiredViewAsType(source, R.id.tv_stage_one, "field 'mTvStageOne'", TextView.class);
    target.mTvStageTwo = Utils.findRequiredViewAsType(source, R.id.tv_stage_two, "field 'mTvStageTwo'", TextView.class);
    target.mTvStageThree = Utils.findRequiredViewAsType(source, R.id.tv_stage_three, "field 'mTvStageThree'", TextView.class);
    target.mTvReceive = Utils.findRequiredViewAsType(source, R.id.tv_receive, "field 'mTvReceive'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShakeRedEnvelopeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the binder's reference first means the binder counts as cleared as soon as unbind
    // begins.
    this.target = null;

    // Nulling drops the fragment's references to the views, so the view tree is not held after
    // unbind. Fragment code that touches these fields afterwards will see null.
    target.mLottieAnim = null;
    target.ctlParent = null;
    target.v_start_point = null;
    target.mNumberOfGoldCoins = null;
    target.mCashAmount = null;
    target.mTvDaysReminder = null;
    target.mRlGoldCoinExchange = null;
    target.mRlCashLayout = null;
    target.mGoldCoinExchange = null;
    target.mWithdraw = null;
    target.mTextSwitcher = null;
    target.mShakeReceiveCash = null;
    target.mRuleDescription = null;
    target.mImgCashRedIcon = null;
    target.mTvCashRedEnvelopeTips = null;
    target.mRemind = null;
    target.mFrequency = null;
    target.mProgressBar = null;
    target.mTvStageOne = null;
    target.mTvStageTwo = null;
    target.mTvStageThree = null;
    target.mTvReceive = null;
  }
}
