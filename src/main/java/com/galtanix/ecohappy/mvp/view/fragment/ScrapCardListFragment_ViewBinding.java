/*
 * Binds ScrapCardListFragment's view fields and click handlers to a layout. The constructor looks
 * each required view up in source by id, casts it to the field's type and stores it on the target.
 * For three views it also attaches a debouncing click listener that calls a handler on the
 * fragment, and it keeps those views in fields so unbind can detach the listeners. unbind clears
 * every bound field and listener, and it may be called only once per binding.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtanix.ecohappy.R;

public class ScrapCardListFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so a null value marks the binding as already
   * cleared.
   */
  public ScrapCardListFragment target;

  /**
   * Kept only so unbind can remove the click listener attached here; the same holds for the other
   * two view fields below.
   */
  public View newGuideLayoutView;

  public View newGuideItemView;

  public View backView;

  @UiThread
  public ScrapCardListFragment_ViewBinding(final ScrapCardListFragment target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws IllegalStateException, naming the given field
    // text, if the id is missing from source or the view has another type, so the layout must
    // contain every one of these ids.
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    target.mTvTotalCoin = Utils.findRequiredViewAsType(source, R.id.tv_total_coin, "field 'mTvTotalCoin'", TextView.class);
    target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'mTvTotalMoney'", TextView.class);
    target.mTvCardNumLeft = Utils.findRequiredViewAsType(source, R.id.tv_card_num_left, "field 'mTvCardNumLeft'", TextView.class);
    target.mTvCardTimeLeft = Utils.findRequiredViewAsType(source, R.id.tv_card_time_left, "field 'mTvCardTimeLeft'", TextView.class);
    target.mTvCardTimeLeftNoCard = Utils.findRequiredViewAsType(source, R.id.tv_card_time_left_no_card, "field 'mTvCardTimeLeftNoCard'", TextView.class);
    target.mNoCardLayout = Utils.findRequiredView(source, R.id.card_no_card_layout, "field 'mNoCardLayout'");
    target.mLoadingLayout = Utils.findRequiredView(source, R.id.layout_bonus_loading, "field 'mLoadingLayout'");
    target.mRvCardList = Utils.findRequiredViewAsType(source, R.id.rv_card_list, "field 'mRvCardList'", RecyclerView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.sv_scroll_view, "field 'mScrollView'", ScrollView.class);
    // One lookup serves both the field cast and the listener, so the description string names both
    // the field and the method.
    view = Utils.findRequiredView(source, R.id.deliver_new_guide_layout, "field 'mNewGuideLayout' and method 'onNewGuideLayoutClick'");
    target.mNewGuideLayout = Utils.castView(view, R.id.deliver_new_guide_layout, "field 'mNewGuideLayout'", RelativeLayout.class);
    newGuideLayoutView = view;
    // The anonymous listener captures target, so the view holds on to the fragment until unbind
    // removes the listener; debouncing drops a repeat click that arrives before the listener
    // re-enables.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewGuideLayoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.deliver_new_guide_item, "field 'mIvNewGuide' and method 'onNewGuideItemClick'");
    target.mIvNewGuide = Utils.castView(view, R.id.deliver_new_guide_item, "field 'mIvNewGuide'", ImageView.class);
    newGuideItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewGuideItemClick();
      }
    });
    target.ivGuide = Utils.findRequiredViewAsType(source, R.id.iv_guide, "field 'ivGuide'", ImageView.class);
    target.ivFlyCoin = Utils.findRequiredViewAsType(source, R.id.iv_fly_coin, "field 'ivFlyCoin'", ImageView.class);
    target.ivMyCoin = Utils.findRequiredViewAsType(source, R.id.iv_my_coin, "field 'ivMyCoin'", ImageView.class);
    // iv_close has no field on the fragment; it is looked up only to receive the back handler.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScrapCardListFragment target = this.target;
    // A second unbind finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlContainer = null;
    target.mTvTotalCoin = null;
    target.mTvTotalMoney = null;
    target.mTvCardNumLeft = null;
    target.mTvCardTimeLeft = null;
    target.mTvCardTimeLeftNoCard = null;
    target.mNoCardLayout = null;
    target.mLoadingLayout = null;
    target.mRvCardList = null;
    target.mScrollView = null;
    target.mNewGuideLayout = null;
    target.mIvNewGuide = null;
    target.ivGuide = null;
    target.ivFlyCoin = null;
    target.ivMyCoin = null;

    // Removing the listeners drops the views' references to the anonymous listeners, and through
    // them to the captured target.
    newGuideLayoutView.setOnClickListener(null);
    newGuideLayoutView = null;
    newGuideItemView.setOnClickListener(null);
    newGuideItemView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
