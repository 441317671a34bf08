/*
 * Red-packet dialog for the random task, built on BaseRedBagFragment, which the overrides here
 * supply with ad containers, layouts, a type code and page names. initView starts a scale
 * animation on the open button after 500 ms, and initData asks configPresenter for config. Tapping
 * open calls openRedBag; tapping close finishes the host only when it is a RandomTaskActivity. The
 * animation is cleared in onDestroyView so it does not outlive the view.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.mvp.view.activity.RandomTaskActivity;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zentetec.common.utils.thread.ThreadPool;
import com.qq.e.comm.cfg.scda.HVU;
import com.qq.e.comm.cfg.scda.IXaG;
import com.qq.e.comm.cfg.scda.QGd;
import com.qq.e.comm.cfg.scda.Tux;
import com.qq.e.comm.cfg.scda.VpDZ;
import com.qq.e.comm.cfg.scda.XZFW;
import com.qq.e.comm.cfg.scda.adk;

import java.util.List;

/**
 * 现金收益（随机任务）-- 翻红包弹窗
 */
public class RandomWithdrawDialogFragment extends BaseRedBagFragment {

    @BindView(R.id.iv_open)
    public ImageView mIvOpen;
    @BindView(R.id.fl_ad_container)
    public FrameLayout mFlAdContainer;
    @BindView(R.id.ll_random_ad_container)
    public ViewGroup ll_ad_container;

    public static RandomWithdrawDialogFragment newInstance() {
        return new RandomWithdrawDialogFragment();
    }

    /**
     * Gives the base class the FrameLayout it fills with ads.
     */
    @Override
    public ViewGroup getAdContainer() {
        return mFlAdContainer;
    }

    /**
     * Gives the base class the second container, the ll_random_ad_container group.
     */
    @Override
    public ViewGroup No() {
        return ll_ad_container;
    }

    @Override
    public void createPresenter(List<BasePresenter> presenters) {
        super.createPresenter(presenters);
    }

    @Override
    public void initListener(View view) {
        super.initListener(view);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        VpDZ.pR("randomRedPacketPopupShow");
        // 开启红包的按钮动画
        ThreadPool.runUITask(new Runnable() {
            @Override
            public void run() {
                mIvOpen.clearAnimation();
                Animation buttonAnim = AnimationUtils.loadAnimation(IXaG.getContext(), com.galtanix.ecohappy.R.anim.anim_btn_scale);
                mIvOpen.startAnimation(buttonAnim);
            }
        }, 500L);
        HVU.vx().pR(true);
    }

    @Override
    public void initData() {
        super.initData();
        configPresenter.loadConfig(getActivity(), 1, false, false, null);

    }

    @OnClick({R.id.iv_open, R.id.iv_close})
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Both buttons share this handler, so it branches on the id; any other id does nothing.
        int id = v.getId();
        if (id != R.id.iv_close) {
            if (id == R.id.iv_open) {
                VpDZ.pR("randomRedPacketPopupClick");
                QGd.rR();
                openRedBag();
            }
        } else {
            VpDZ.pR("randomRedPacketPopupClose");
            // Outside a RandomTaskActivity a close tap only sends the tracking event, and the
            // dialog stays open.
            if (getActivity() instanceof RandomTaskActivity) {
                XZFW.iL().pR(new adk());
                Tux.vx().kE(false);
                getActivity().finish();
            }
        }
    }

    /**
     * Left empty, so a call from the base class changes nothing in this dialog.
     */
    @Override
    public void showCloseButton() {

    }


    @Override
    public void onDestroyView() {
        // Cleared before super runs, while the view reference is still held; the null check covers
        // a view that was never bound.
        if (mIvOpen != null) {
            mIvOpen.clearAnimation();
        }
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_random_withdraw;
    }

    @Override
    public long getRedBagType() {
        // Returned as it stands for the base class to use as this dialog's type.
        return 131072L;
    }

    @Override
    public boolean isAutoSwitchBlocked() {
        return true;
    }

    @Override
    public boolean isAutoReturn() {
        return false;
    }

    @Override
    public String getPopupName() {
        return "randomtaskvideo";
    }

    @Override
    public int RA() {
        return R.layout.layout_ad_result;
    }

    @Override
    public String getPageTag() {
        return "randomtaskvideo";
    }

    /**
     * Countdown and both loading hooks below are no-ops, so this dialog shows neither state.
     */
    @Override
    public void updateCountdown(long remainingSeconds) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
