/*
 * Builds a red-packet page on BaseRedBagFragment, supplying its layouts, two ad containers and the
 * countdown UI through overridden hooks. initView logs two events through VpDZ.pR, animates the
 * open button and fills the progress bar and two labels from
 * VeoCntProgFragment.getDailyProgress(). initData then calls configPresenter.xs. The timer shows
 * the remaining seconds until showCloseButton swaps it for ivClose. Open logs an event and calls
 * openRedBag. Close, only under CashRedBagActivity, calls Tux.vx().xs(false), posts an
 * EventCheckSign, calls configPresenter.pR() and finishes the activity.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.bean.event.EventCheckSign;
import com.galtanix.ecohappy.mvp.view.activity.CashRedBagActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.gyf.immersionbar.ImmersionBar;
import com.qq.e.comm.cfg.scda.Tux;
import com.qq.e.comm.cfg.scda.VpDZ;
import com.qq.e.comm.cfg.scda.XZFW;
import com.qq.e.comm.cfg.scda.vMN;

public class CashRedBagFragment extends BaseRedBagFragment {

    @BindView(R.id.iv_open)
    public ImageView iv_open;

    @BindView(R.id.mFlAdContainer)
    public FrameLayout mFlAdContainer;

    @BindView(R.id.tv_timer)
    public TextView tvTimer;

    @BindView(R.id.iv_close)
    public ImageView ivClose;

    @BindView(R.id.pb_splash)
    public ProgressBar pb_splash;
    @BindView(R.id.tv_progress_tips)
    public TextView tv_progress_tips;
    @BindView(R.id.tv_look_video_number)
    public TextView tv_look_video_number;

    @BindView(R.id.ll_ad_container)
    public ViewGroup ll_ad_container;

    public static CashRedBagFragment newInstance() {
        Bundle bundle = new Bundle();
        CashRedBagFragment fragment = new CashRedBagFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns ll_ad_container, which is a different view from the mFlAdContainer that
     * getAdContainer returns.
     */
    @Override
    public ViewGroup No() {
        return ll_ad_container;
    }
    @Override
    public int getLayoutId() {
        return R.layout.dialog_cash_redpacket;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        VpDZ.pR("CashRedPacketResultPopup");
        VpDZ.pR("cashRedPacketPopupShow");
        animateView(iv_open);
        // Element 0 is read as the current progress and element 1 as the maximum; {3, 10} sets the
        // bar to 3 of 10, shows "7个" left and "3/10".
        int[] dailyProgress = VeoCntProgFragment.getDailyProgress();
        int progress = dailyProgress[0];
        int max = dailyProgress[1];
        // setMax comes before setProgress so the new progress is not clamped against the bar's
        // previous maximum.
        pb_splash.setMax(max);
        pb_splash.setProgress(progress);
        // The + and - operators are evaluated left to right, so the subtraction runs before the
        // string is appended.
        tv_look_video_number.setText(max -progress + "个");
        tv_progress_tips.setText(progress + "/" + max);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)  // 状态栏深色字体
                .init();
    }

    @Override
    public ViewGroup getAdContainer() {
        return mFlAdContainer;
    }

    @Override
    public void initListener(View rootView) {

    }

    @Override
    public void initData() {
        super.initData();
        configPresenter.xs(getActivity(), 1, false,true, null);
    }


    @OnClick({R.id.iv_open, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_open:
                VpDZ.pR("cashRedPacketPopupClick");
                vMN.pR().iL(getContext());
                openRedBag();
                break;
            case R.id.iv_close:
                // With any other host activity this branch does nothing, so the tap has no effect.
                if (getActivity() instanceof CashRedBagActivity) {
                    Tux.vx().xs(false);
                    XZFW.iL().pR(new EventCheckSign());
                    configPresenter.pR();
                    getActivity().finish();
                }
                break;
        }
    }

    public void onPageSelected(int position) {
    }

    @Override
    public int RA() {
        return R.layout.layout_ad_result;
    }

    @Override
    public void updateCountdown(long second) {
        // Shown again on every tick, with the count suffixed by "s", so 5 displays as "5s".
        tvTimer.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(tvTimer, View.VISIBLE);
        tvTimer.setText(second + "s");
    }

    @Override
    public long getRedBagType() {
        return 65536L;
    }

    @Override
    public boolean isAutoSwitchBlocked() {
        return false;
    }

    @Override
    public boolean isAutoReturn() {
        return false;
    }

    @Override
    public void showCloseButton() {
        // GONE rather than INVISIBLE, so the timer gives up its space before the close button
        // appears.
        tvTimer.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(tvTimer, View.GONE);
        ivClose.setVisibility(View.VISIBLE);
    }

    @Override
    public String getPageTag() {
        return "cashRedPacket";
    }

    @Override
    public String getPopupName() {
        return "CashRedPacketResultPopup";
    }
}
