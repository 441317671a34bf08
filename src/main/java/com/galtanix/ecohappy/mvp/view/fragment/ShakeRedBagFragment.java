/*
 * Shake red-bag popup page built on BaseRedBagFragment. It supplies its layout, ad container, type
 * value and popup names, and it reacts to taps on the open and close images. initData starts an ad
 * load through configPresenter, and initView animates the open image after the base setup. A tap
 * on open hands off to openRedBag, while a tap on close calls closeAd and finishes the host. The
 * countdown, close-button and listener hooks are left empty.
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
import com.galtanix.ecohappy.mvp.view.activity.ShakeRedBagActivity;
import com.qq.e.comm.cfg.scda.FMBv;
import com.qq.e.comm.cfg.scda.VpDZ;

public class ShakeRedBagFragment extends BaseRedBagFragment {

    @BindView(R.id.iv_open)
    public ImageView iv_open;
    @BindView(R.id.fl_ad_container)
    public FrameLayout mFlAdContainer;


    public static ShakeRedBagFragment newInstance(String type, boolean isInHome) {
        Bundle bundle = new Bundle();
        ShakeRedBagFragment fragment = new ShakeRedBagFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        VpDZ.pR("ShakeRedPacketPopup");
        animateView(iv_open);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_shake_red_bag;
    }


    @Override
    public void initListener(View rootView) {

    }

    @OnClick({R.id.iv_open, R.id.iv_close})
    public void onViewClicked(View view) {
        // One @OnClick routes both ids here. Any other id falls to default and does nothing.
        switch (view.getId()) {
            case R.id.iv_open:
                openRedBag();
                break;
            case R.id.iv_close:
                // Only when the host is a ShakeRedBagActivity does close call closeAd and then
                // finish. In any other host the tap has no effect.
                if (getActivity() instanceof ShakeRedBagActivity) {
                    configPresenter.closeAd();
                    getActivity().finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void pZ(int code) {
        // Keeps the base handling of the failure code, then passes this class's name and
        // "onAdFail" to FMBv.xs.
        super.pZ(code);
        FMBv.xs("ShakeRedBagFragment", "onAdFail");
    }

    @Override
    public void showCloseButton() {

    }

    @Override
    public void updateCountdown(long remainingMillis) {

    }

    @Override
    public long getRedBagType() {
        // Fixed type value for this page. The sign-in page uses 4.
        return 128L;
    }

    @Override
    public boolean isAutoReturn() {
        return false;
    }

    @Override
    public boolean isAutoSwitchBlocked() {
        // Both flags are false here, unlike the sign-in page, which returns true for
        // isAutoSwitchBlocked.
        return false;
    }

    @Override
    public ViewGroup getAdContainer() {
        // Returns the bound container, so it is null before binding and after unbind.
        return mFlAdContainer;
    }

    @Override
    public String getPopupName() {
        // The popup name differs from the page tag returned by getPageTag.
        return "ShakeRedPacketResultPopup";
    }

    /**
     * This page has no bottom ad slot, so callers of No() must handle null.
     */
    @Override
    public ViewGroup No() {
        return null;
    }

    @Override
    public void initData() {
        super.initData();
        // Runs after the base data setup. The fourth argument is true here, while the sign-in page
        // passes false.
        configPresenter.loadAd(getActivity(), 1, false, true, null);
    }

    @Override
    public String getPageTag() {
        return "shakeredenvelope";
    }
}
