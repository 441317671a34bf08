/*
 * Red bag popup for new users built on BaseRedBagFragment: initData asks configPresenter for a red
 * bag, initView animates the open button and records a page event, and tapping the button calls
 * openRedBag. The other overrides hand the base class fixed settings: the two ad containers, the
 * result layout, popup and page names, no auto return, and type 2.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtanix.ecohappy.R;
import com.qq.e.comm.cfg.scda.VpDZ;
import com.qq.e.comm.cfg.scda.vMN;

public class NewUserRedBagFragment extends BaseRedBagFragment {
    @BindView(R.id.iv_open)
    public ImageView iv_open;
    @BindView(R.id.mFlAdContainer)
    public FrameLayout mFlAdContainer;
    @BindView(R.id.ll_ad_container)
    public ViewGroup ll_ad_container;
    @BindView(R.id.tv1)
    public TextView mTvTips;

    public static NewUserRedBagFragment newInstance() {
        Bundle args = new Bundle();
        NewUserRedBagFragment fragment = new NewUserRedBagFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_user_red_bag;
    }

    @Override
    public void initListener(View parent) {

    }

    @Override
    public ViewGroup getAdContainer() {
        return mFlAdContainer;
    }

    @Override
    public ViewGroup No() {
        return ll_ad_container;
    }

    @Override
    public void initData() {
        super.initData();
        // Runs after the base class has done its own data setup.
        configPresenter.requestRedBag(getActivity(), 1, true, true,null);
    }
    @Override
    public void initView(View parent) {
        super.initView(parent);
        vMN.pR().vx(getContext());
        // The open button is animated only after the base view setup has finished.
        animateView(iv_open);
        //埋点
        VpDZ.pR("HomePageNewRewardPopup");
    }
    /**
     * Only iv_open is routed here by the binding.
     */
    @OnClick({R.id.iv_open})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_open:
                openRedBag();
                break;
        }
    }

    @Override
    public boolean isAutoSwitchBlocked() {
        return false;
    }

    @Override
    public String getPopupName() {
        return "NewRewardResultPopup";
    }

    @Override
    public boolean isAutoReturn() {
        return false;
    }
    @Override
    public int RA() {
        return R.layout.fragment_red_bag_result_old;
    }

    @Override
    public String getPageTag() {
        return "NewRewardResultPopup";
    }

    /**
     * Empty override, so the base implementation is not run.
     */
    @Override
    public void showCloseButton() {
    }

    @Override
    public void jumpToNextPage(boolean jump) {
        super.jumpToNextPage(jump);
    }

    @Override
    public void updateCountdown(long time) {
        // Called with the remaining seconds on each tick; the number is shown followed by a fixed
        // suffix.
        mTvTips.setText(time + "秒后自动领取");
    }
    @Override
    public long getRedBagType() {
        return 2;
    }
}
