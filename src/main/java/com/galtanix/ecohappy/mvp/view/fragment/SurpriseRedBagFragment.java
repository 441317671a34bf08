/*
 * Configures the surprise red bag popup on top of BaseRedBagFragment. It supplies the layout, ad
 * container, countdown view and page names, and handles the open and close buttons. Setup runs the
 * base initData and initView first and then adds its own steps, and the remaining overrides return
 * fixed values for this popup.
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
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.qq.e.comm.cfg.scda.XZFW;
import com.qq.e.comm.cfg.scda.HVK;
import com.qq.e.comm.cfg.scda.QGd;
import com.qq.e.comm.cfg.scda.VpDZ;
import com.qq.e.comm.cfg.scda.wBv;

/**
 * 惊喜红包页面
 */
public class SurpriseRedBagFragment extends BaseRedBagFragment {
    @BindView(R.id.iv_open)
    public ImageView iv_open;
    @BindView(R.id.fl_ad_container)
    public FrameLayout mFlAdContainer;
    @BindView(R.id.tv_timer)
    public TextView tvTimer;

    @BindView(R.id.iv_close)
    public ImageView ivClose;

    public static SurpriseRedBagFragment newInstance() {
        SurpriseRedBagFragment fragment = new SurpriseRedBagFragment();
        Bundle args = new Bundle();
        // An empty arguments bundle is still attached, so getArguments returns a non-null bundle.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_surprise_red_bag;
    }

    @Override
    public void initData() {
        super.initData();
        configPresenter.xs(getActivity(), 1, false, true, null);
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        QGd.HV();
        animateView(iv_open);
        VpDZ.pR("SurprisedRedPacketPopup");
    }

    @Override
    public void initListener(View rootView) {

    }

    @OnClick({R.id.iv_open,R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_open:
                // Opening is left to openRedBag in the base class.
                openRedBag();
                break;
            case R.id.iv_close:
                // Posted on the app's bus XZFW, where WalkPageFragment listens for wBv.
                HVK.pR().xs(true);
                XZFW.iL().pR(new wBv());
                // finish comes last, after HVK.pR().xs gets true and the wBv event is posted.
                finish();
                break;

        }
    }

    /**
     * 更新自动关闭倒计时
     *
     * @param remain 倒计时秒数
     */
    @Override
    public void updateCountdown(long remain) {
        // Shows the timer on each call and prints the remaining seconds, so 5 becomes 5s.
        tvTimer.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(tvTimer, View.VISIBLE);
        tvTimer.setText(remain + "s");
    }


    /**
     * 是否完成任务自动返回默认页面
     */
    @Override
    public boolean isAutoReturn() {
        return false;
    }


    @Override
    public ViewGroup getAdContainer() {
        return mFlAdContainer;
    }

    /**
     * 显示关闭按钮
     */
    @Override
    public void showCloseButton() {
        // Hides the timer and reveals the close button in its place.
        tvTimer.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(tvTimer, View.GONE);
        ivClose.setVisibility(View.VISIBLE);
    }


    @Override
    public ViewGroup No() {
        return null;
    }



    @Override
    public String getPageTag() {
        // Same string as getPopupName.
        return "SurprisedRedPacketResultPopup";
    }

    @Override
    public long getRedBagType() {
        return 8192L;
    }

    @Override
    public boolean isAutoSwitchBlocked() {
        return false;
    }

    @Override
    public String getPopupName() {
        return "SurprisedRedPacketResultPopup";
    }


}
