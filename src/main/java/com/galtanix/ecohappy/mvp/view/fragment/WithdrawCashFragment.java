/*
 * Shows a red-bag dialog on top of BaseRedBagFragment. The class supplies the base with the
 * layout, the ad container and fixed type and popup names. On setup it starts a presenter request,
 * animates the open image and logs an event. A single click method switches on the view id: the
 * open image calls jumpToNextPage(true) and the close image calls finish().
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtanix.ecohappy.R;
import com.qq.e.comm.cfg.scda.QGd;
import com.qq.e.comm.cfg.scda.VpDZ;

/**
 * 提现红包弹窗
 */
public class WithdrawCashFragment extends BaseRedBagFragment {
  @BindView(R.id.fl_ad_container) public FrameLayout mFlAdContainer;
  @BindView(R.id.iv_open) public ImageView ivOpen;

  public static WithdrawCashFragment newInstance() {
    Bundle args = new Bundle();
    WithdrawCashFragment fragment = new WithdrawCashFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override public ViewGroup getAdContainer() {
    return mFlAdContainer;
  }

  @Override public int getLayoutId() {
    return R.layout.fragment_withdraw_cash_tips;
  }

  @Override public void initData() {
    super.initData();
    // The base initData runs first. configPresenter.xs then gets a null callback, so this class
    // does not react when the request completes.
    configPresenter.xs(getActivity(), 1, false, true, null);
  }

  @Override public void initView(View view) {
    super.initView(view);
    QGd.Yc();
    // ivOpen is animated only after super.initView, and getAdContainer returns the bound
    // mFlAdContainer, so both depend on the bindings already existing.
    animateView(ivOpen);
    VpDZ.pR("NewWithdrawCashRecPopup");
  }

  @Override public void initListener(View view) {
  }

  /**
   * 红包类型
   */
  @Override public long getRedBagType() {
    return 8L;
  }

  @OnClick({ R.id.ivOpen, R.id.imgClose })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ivOpen:
        jumpToNextPage(true);
        break;
      case R.id.imgClose:
        finish();
        break;
    }
  }

  @Override
  public void showCloseButton() {

  }

  @Override public boolean isAutoSwitchBlocked() {
    return false;
  }

  @Override public ViewGroup No() {
    return null;
  }

  @Override public String getPopupName() {
    return "withdrawalRed";
  }

  @Override public String getPageTag() {
    return "withdrawalRed";
  }

  @Override public boolean isAutoReturn() {
    return true;
  }

  @Override public void updateCountdown(long time) {
  }
}
