/*
 * Fills MinePageFragment's view fields from an inflated layout and clears them again on unbind.
 * The constructor looks up each id with findRequiredViewAsType, which both finds and type-checks
 * the view. A missing id or a wrong widget type throws, leaving any fields assigned before it in
 * place. No click listeners are attached, so unbind only nulls the fields it set and drops target.
 * Calling unbind twice throws IllegalStateException.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtanix.ecohappy.R;

public class MinePageFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind. The null check in unbind relies on this field being
     * cleared.
     */
    public MinePageFragment target;

    /**
     * target is not final here because no anonymous listener captures it, unlike the bindings that
     * attach click handlers.
     */
    @UiThread
    public MinePageFragment_ViewBinding(MinePageFragment target, View source) {
        this.target = target;

        // Field types are checked at runtime against the found views. For example, tvValueMyGold
        // must be a TextView and mRvGetMoneyValue a RecyclerView, or binding fails with the quoted
        // field name in the message.
        target.tvValueMyGold = Utils.findRequiredViewAsType(source, R.id.tv_value_my_gold, "field 'tvValueMyGold'", TextView.class);
        target.tvValueMoney = Utils.findRequiredViewAsType(source, R.id.tv_value_money, "field 'tvValueMoney'", TextView.class);
        // The R.id constant and the field it fills are named independently; for example,
        // R.id.ad_parent fills mAdParent. Only the constant decides which view is found, and the
        // quoted text appears only in error messages.
        target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.mAdContainer, "field 'mAdContainer'", FrameLayout.class);
        target.mAdParent = Utils.findRequiredViewAsType(source, R.id.ad_parent, "field 'mAdParent'", FrameLayout.class);
        target.ivCoinLab = Utils.findRequiredViewAsType(source, R.id.iv_coin_lab, "field 'ivCoinLab'", ImageView.class);
        target.tvCoinTitle = Utils.findRequiredViewAsType(source, R.id.tv_coin_title, "field 'tvCoinTitle'", TextView.class);
        target.tvCoinDialogValue = Utils.findRequiredViewAsType(source, R.id.tv_coin_dialog_value, "field 'tvCoinDialogValue'", TextView.class);
        target.rlFlyCoin = Utils.findRequiredViewAsType(source, R.id.rl_fly_coin, "field 'rlFlyCoin'", RelativeLayout.class);
        target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
        target.ivMyGold = Utils.findRequiredViewAsType(source, R.id.iv_my_gold, "field 'ivMyGold'", ImageView.class);
        target.mRvGetMoneyValue = Utils.findRequiredViewAsType(source, R.id.mRvGetMoneyValue, "field 'mRvGetMoneyValue'", RecyclerView.class);
        target.mConstraintNewMoney = Utils.findRequiredViewAsType(source, R.id.mConstraintNewMoney, "field 'mConstraintNewMoney'", ConstraintLayout.class);
        target.mRlGetMoney = Utils.findRequiredViewAsType(source, R.id.mRlGetMoney, "field 'mRlGetMoney'", RelativeLayout.class);
        target.mRlMyCoin = Utils.findRequiredViewAsType(source, R.id.mRlMyCoin, "field 'mRlMyCoin'", RelativeLayout.class);
        target.mRlLimitPacket = Utils.findRequiredViewAsType(source, R.id.mRlLimitPacket, "field 'mRlLimitPacket'", RelativeLayout.class);
        target.mTvToLogin = Utils.findRequiredViewAsType(source, R.id.tv_to_login, "field 'mTvToLogin'", TextView.class);
        target.mTvLoginDesc = Utils.findRequiredViewAsType(source, R.id.tv_login_desc, "field 'mTvLoginDesc'", TextView.class);
        target.mRlUserInfo = Utils.findRequiredViewAsType(source, R.id.mRlUserInfo, "field 'mRlUserInfo'", RelativeLayout.class);
        target.mRlMoneyStrategy = Utils.findRequiredViewAsType(source, R.id.rl_money_strategy, "field 'mRlMoneyStrategy'", RelativeLayout.class);
        target.mCheckInNotice = Utils.findRequiredViewAsType(source, R.id.mCheckInNotice, "field 'mCheckInNotice'", RelativeLayout.class);
        target.mRlTargetStep = Utils.findRequiredViewAsType(source, R.id.mRlTargetStep, "field 'mRlTargetStep'", RelativeLayout.class);
        target.mRlSetting = Utils.findRequiredViewAsType(source, R.id.mRlSetting, "field 'mRlSetting'", RelativeLayout.class);
        target.mIvBtnMoney = Utils.findRequiredViewAsType(source, R.id.mIvBtnMoney, "field 'mIvBtnMoney'", ImageView.class);
        target.mTvLimitPacketDesc = Utils.findRequiredViewAsType(source, R.id.mTvLimitPacketDesc, "field 'mTvLimitPacketDesc'", TextView.class);
        target.mTvGetMoneyExplanation = Utils.findRequiredViewAsType(source, R.id.mTvGetMoneyExplanation, "field 'mTvGetMoneyExplanation'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the nulling below proceed after this.target is cleared, while a
        // repeated call sees null and throws.
        MinePageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor, 25 in all, is nulled here. Adding a binding
        // therefore needs a matching line in both places.
        target.tvValueMyGold = null;
        target.tvValueMoney = null;
        target.mAdContainer = null;
        target.mAdParent = null;
        target.ivCoinLab = null;
        target.tvCoinTitle = null;
        target.tvCoinDialogValue = null;
        target.rlFlyCoin = null;
        target.rlContainer = null;
        target.ivMyGold = null;
        target.mRvGetMoneyValue = null;
        target.mConstraintNewMoney = null;
        target.mRlGetMoney = null;
        target.mRlMyCoin = null;
        target.mRlLimitPacket = null;
        target.mTvToLogin = null;
        target.mTvLoginDesc = null;
        target.mRlUserInfo = null;
        target.mRlMoneyStrategy = null;
        target.mCheckInNotice = null;
        target.mRlTargetStep = null;
        target.mRlSetting = null;
        target.mIvBtnMoney = null;
        target.mTvLimitPacketDesc = null;
        target.mTvGetMoneyExplanation = null;
    }
}
