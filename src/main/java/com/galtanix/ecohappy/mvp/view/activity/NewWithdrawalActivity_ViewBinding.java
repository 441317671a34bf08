package com.galtanix.ecohappy.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.baidu.alllocation.R;

/**
 * Butter Knife binding for NewWithdrawalActivity. It fills the activity's view fields, mostly by
 * type. It wires three views to no-argument handlers: the tv_nextDayOpen view to
 * onRamMoneyBannerClick, tv_finish to onWatchVideoClick and btn_tixian to onTiXianClick. Every
 * lookup is required, so a layout missing any id fails at bind time with the quoted field name.
 * unbind nulls every bound field and removes the three listeners, and a second unbind throws.
 */
public class NewWithdrawalActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind clears it. A second unbind sees null and throws.
   */
  public NewWithdrawalActivity target;

  /**
   * Only the three views with listeners are kept, because unbind must remove their listeners.
   */
  public View tvNextDayOpenView;
  public View tvFinishView;
  public View btnTixianView;

  @UiThread
  public NewWithdrawalActivity_ViewBinding(final NewWithdrawalActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_total_coin = Utils.findRequiredViewAsType(source, R.id.tv_total_coin, "field 'tv_total_coin'", TextView.class);
    // tv_nextDayOpen is cast to ImageView here, so the activity field must have a type that
    // accepts an ImageView.
    view = Utils.findRequiredView(source, R.id.tv_nextDayOpen, "field 'tv_nextDayOpen' and method 'onRamMoneyBannerClick'");
    target.tv_nextDayOpen = Utils.castView(view, R.id.tv_nextDayOpen, "field 'tv_nextDayOpen'", ImageView.class);
    tvNextDayOpenView = view;
    // Debounced like the other listeners. The handler takes no view, so the activity cannot tell
    // which view was clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRamMoneyBannerClick();
      }
    });
    target.tv_total_video_count = Utils.findRequiredViewAsType(source, R.id.tv_total_video_count, "field 'tv_total_video_count'", TextView.class);
    // tv_finish is a TextView whose click goes to onWatchVideoClick.
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tv_finish' and method 'onWatchVideoClick'");
    target.tv_finish = Utils.castView(view, R.id.tv_finish, "field 'tv_finish'", TextView.class);
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onWatchVideoClick();
      }
    });
    // btn_tixian is cast to Button and calls onTiXianClick on click.
    view = Utils.findRequiredView(source, R.id.btn_tixian, "field 'btn_tixian' and method 'onTiXianClick'");
    target.btn_tixian = Utils.castView(view, R.id.btn_tixian, "field 'btn_tixian'", Button.class);
    btnTixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTiXianClick();
      }
    });
    // From here on, views are bound without listeners and need no entry in the clean-up list.
    target.tv_no_money = Utils.findRequiredViewAsType(source, R.id.tv_no_money, "field 'tv_no_money'", TextView.class);
    target.rl_1 = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rl_1'", RelativeLayout.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    // iv_1 through iv_4 are looked up without a cast, so their fields receive a plain View.
    target.iv_1 = Utils.findRequiredView(source, R.id.iv_1, "field 'iv_1'");
    target.tv_ran_tips = Utils.findRequiredViewAsType(source, R.id.tv_ran_tips, "field 'tv_ran_tips'", TextView.class);
    target.rl_2 = Utils.findRequiredViewAsType(source, R.id.rl_2, "field 'rl_2'", RelativeLayout.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.iv_2 = Utils.findRequiredView(source, R.id.iv_2, "field 'iv_2'");
    target.rl_3 = Utils.findRequiredViewAsType(source, R.id.rl_3, "field 'rl_3'", RelativeLayout.class);
    target.iv_3 = Utils.findRequiredView(source, R.id.iv_3, "field 'iv_3'");
    target.rl_4 = Utils.findRequiredViewAsType(source, R.id.rl_4, "field 'rl_4'", RelativeLayout.class);
    target.iv_4 = Utils.findRequiredView(source, R.id.iv_4, "field 'iv_4'");
    // lav_package and lav_extra both have to be LottieAnimationView instances, or the typed lookup
    // throws at bind time.
    target.mLottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lav_package, "field 'mLottieAnimationView'", LottieAnimationView.class);
    target.mLottieExtraAnimationView = Utils.findRequiredViewAsType(source, R.id.lav_extra, "field 'mLottieExtraAnimationView'", LottieAnimationView.class);
    target.mRlCtl = Utils.findRequiredViewAsType(source, R.id.rl_ctl, "field 'mRlCtl'", RelativeLayout.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    target.mExtraLayout = Utils.findRequiredViewAsType(source, R.id.ll_extra, "field 'mExtraLayout'", LinearLayout.class);
    // ts_toast must be a TextSwitcher.
    target.mTextSwitcher = Utils.findRequiredViewAsType(source, R.id.ts_toast, "field 'mTextSwitcher'", TextSwitcher.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewWithdrawalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above holds even if a later step throws.
    this.target = null;

    // Every field the constructor set is nulled here. A field added to the constructor needs a
    // matching line here.
    target.tv_total_coin = null;
    target.tv_nextDayOpen = null;
    target.tv_total_video_count = null;
    target.tv_finish = null;
    target.btn_tixian = null;
    target.tv_no_money = null;
    target.rl_1 = null;
    target.tv_1 = null;
    target.iv_1 = null;
    target.tv_ran_tips = null;
    target.rl_2 = null;
    target.tv_2 = null;
    target.iv_2 = null;
    target.rl_3 = null;
    target.iv_3 = null;
    target.rl_4 = null;
    target.iv_4 = null;
    target.mLottieAnimationView = null;
    target.mLottieExtraAnimationView = null;
    target.mRlCtl = null;
    target.mTvTips = null;
    target.mExtraLayout = null;
    target.mTextSwitcher = null;

    // Each listener is removed before its view reference is dropped. This cuts the link from the
    // view back to the activity.
    tvNextDayOpenView.setOnClickListener(null);
    tvNextDayOpenView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
    btnTixianView.setOnClickListener(null);
    btnTixianView = null;
  }
}
