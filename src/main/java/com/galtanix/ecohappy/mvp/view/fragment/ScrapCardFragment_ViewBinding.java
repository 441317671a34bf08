/*
 * Connects ScrapCardFragment to its layout in the ButterKnife manner. The constructor looks up
 * each view by id, assigns it to the fragment's field and attaches debounced click handlers to the
 * close and guide views, and unbind undoes all of it. The binding must be built once, on the UI
 * thread, after the views exist, and unbind must be called once when they go away.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.widget.MaskCardView;

/** Binds ScrapCardFragment's @BindView fields and @OnClick methods (written to match them). */
public class ScrapCardFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null target marks the binding as already released.
   */
  public ScrapCardFragment target;

  /**
   * closeView and guideView are kept so that unbind can detach the click handlers set on them.
   */
  public View closeView;

  public View guideView;

  @UiThread
  public ScrapCardFragment_ViewBinding(final ScrapCardFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so a layout change shows up at bind time rather than as a later null.
    target.adContainerView = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'adContainerView'", ViewGroup.class);
    target.mRvScrapCard = Utils.findRequiredViewAsType(source, R.id.rv_scrap_card, "field 'mRvScrapCard'", GridView.class);
    target.mTvTotalCoin = Utils.findRequiredViewAsType(source, R.id.tv_total_coin, "field 'mTvTotalCoin'", TextView.class);
    target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'mTvTotalMoney'", TextView.class);
    target.mMaskCardView = Utils.findRequiredViewAsType(source, R.id.maskView, "field 'mMaskCardView'", MaskCardView.class);
    target.mTvCardWinText = Utils.findRequiredViewAsType(source, R.id.tv_card_win_text, "field 'mTvCardWinText'", TextView.class);
    target.mIvWin = Utils.findRequiredViewAsType(source, R.id.iv_win, "field 'mIvWin'", ImageView.class);
    target.mTvRewardNum = Utils.findRequiredViewAsType(source, R.id.tv_reward_num, "field 'mTvRewardNum'", TextView.class);
    target.mParentView = Utils.findRequiredViewAsType(source, R.id.parent, "field 'mParentView'", ViewGroup.class);
    target.mTvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'mTvReward'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onBackClick'");
    closeView = view;
    // DebouncingOnClickListener drops taps that follow right after one another, so a quick double
    // tap calls onBackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guide, "method 'onGuideClick'");
    guideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGuideClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScrapCardFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released, so any later unbind hits the guard even if a step
    // below throws.
    this.target = null;

    target.adContainerView = null;
    target.mRvScrapCard = null;
    target.mTvTotalCoin = null;
    target.mTvTotalMoney = null;
    target.mMaskCardView = null;
    target.mTvCardWinText = null;
    target.mIvWin = null;
    target.mTvRewardNum = null;
    target.mParentView = null;
    target.mTvReward = null;

    // The handlers are removed and the views dropped because each handler holds the fragment,
    // which would otherwise stay reachable from the views after unbind.
    closeView.setOnClickListener(null);
    closeView = null;
    guideView.setOnClickListener(null);
    guideView = null;
  }
}
