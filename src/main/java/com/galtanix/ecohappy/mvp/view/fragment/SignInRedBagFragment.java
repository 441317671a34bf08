/*
 * Sign-in red-bag page built on BaseRedBagFragment. It supplies two ad containers, two layouts, a
 * type value and popup names, and it fills a four-column grid from data held by aTp. initView
 * reads the isCashAuto flag from the arguments, sets the check button's image and enabled state,
 * then builds the grid, while initData starts an ad load. A tap on the check button leads to
 * openRedBag. A tap on close takes one of two paths chosen by cashAuto, described in
 * onViewClicked.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.bean.event.EventCheckRandom;
import com.galtanix.ecohappy.bean.event.EventSignFinish;
import com.galtanix.ecohappy.bean.event.EventSignFinishAndShowCash;
import com.galtanix.ecohappy.mvp.view.activity.SignInRedBagActivity;
import com.evvemex.base.framework.BasePresenter;
import com.qq.e.comm.cfg.scda.AFQ;
import com.qq.e.comm.cfg.scda.HVU;
import com.qq.e.comm.cfg.scda.PBka;
import com.qq.e.comm.cfg.scda.QGd;
import com.qq.e.comm.cfg.scda.Tux;
import com.qq.e.comm.cfg.scda.VpDZ;
import com.qq.e.comm.cfg.scda.XZFW;
import com.qq.e.comm.cfg.scda.aTp;
import com.qq.e.comm.cfg.scda.mHY;
import com.qq.e.comm.cfg.scda.vTOL;

import java.util.List;

/**
 * 签到页面
 */

public class SignInRedBagFragment extends BaseRedBagFragment {


    @BindView(R.id.fl_ad_container)
    public FrameLayout mFlAdContainer;
    @BindView(R.id.tv_timer)
    public TextView tvTimer;
    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.tv_check_happy_get)
    public ImageButton mTvCheckHappyGet;
    @BindView(R.id.ll_ad_container)
    public ViewGroup ll_ad_container;

    /**
     * Created in setupRecyclerView. The span lookup reads it through getAdapter, so it must be set
     * before the grid lays out.
     */
    public AFQ adapter;
    /**
     * Copied from the isCashAuto argument in initView. It stays false when there are no arguments,
     * and it decides which close path runs.
     */
    public boolean cashAuto;

    public static SignInRedBagFragment newInstance(boolean isCashAuto) {
        Bundle bundle = new Bundle();
        // Stored under the key "isCashAuto", the same key initView reads back.
        bundle.putBoolean("isCashAuto", isCashAuto);
        SignInRedBagFragment fragment = new SignInRedBagFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void createPresenter(List<BasePresenter> presenters) {
        super.createPresenter(presenters);

    }

    @Override
    public ViewGroup getAdContainer() {
        return mFlAdContainer;
    }

    @Override
    public ViewGroup No() {
        // Lower ad slot bound from ll_ad_container. Unlike the shake page, this returns a real
        // container while the view is bound.
        return ll_ad_container;
    }

    @Override
    public void initData() {
        super.initData();
        // HVU.vx().pR receives true here, and the non-cash close path later passes it false.
        HVU.vx().pR(true);
        // The fourth argument is false here, while the shake page passes true.
        configPresenter.loadAd(getActivity(), 1, false, false, null);

    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // getBoolean returns false when the key is missing.
            cashAuto = arguments.getBoolean("isCashAuto");
        }

        QGd.Qx();
        VpDZ.pR("HomePageSignRedPacketShow",
                "ifFirst",
                isPageFirstShow() ? "Firstin" : "UnFirstin");

        // When aTp.uA().vx() is true, the button shows the feed-coin image and is disabled, so its
        // click path cannot run. Otherwise it shows the check image and stays enabled.
        if (aTp.uA().vx()) {
            mTvCheckHappyGet.setImageResource(R.mipmap.iv_sign_in_feed_coin);
            mTvCheckHappyGet.setEnabled(false);
        } else {
            mTvCheckHappyGet.setImageResource(R.mipmap.iv_sign_in_window_check);
        }
        setupRecyclerView();

    }

    @Override
    public void initListener(View rootView) {

    }

    @Override
    public void showCloseButton() {

    }

    @Override
    public void updateCountdown(long remainingMillis) {
    }

    @Override
    public long getRedBagType() {
        // Fixed type value for this page. The shake page uses 128.
        return 4L;
    }

    @Override
    public boolean isAutoReturn() {
        return false;
    }

    @Override
    public boolean isAutoSwitchBlocked() {
        // Returns true, where the shake page returns false.
        return true;
    }

    @Override
    public String getPopupName() {
        return "SignRewardResultPopup";
    }

    @Override
    public String getPageTag() {
        // Uses the same string as getPopupName on this page.
        return "SignRewardResultPopup";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_in_sign_red_bag;
    }

    @Override
    public int RA() {
        // Supplies a separate popup layout alongside the one from getLayoutId.
        return R.layout.fragment_popup_in_sign_red_bag;
    }


    @OnClick({R.id.tv_check_happy_get, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                PBka.xs("iv_close  ", "----" + cashAuto);

                // With cashAuto set, the close tap skips the HVU and Tux calls. It passes an
                // EventSignFinishAndShowCash to XZFW.iL().pR and finishes at once.
                if (cashAuto) {
                    XZFW.iL().pR(new EventSignFinishAndShowCash());
                    finish();
                } else {
                    // These two HVU calls run in any host. Only the steps inside the
                    // SignInRedBagActivity check finish the page.
                    HVU.vx().xs();
                    HVU.vx().pR(false);
                    if (getActivity() instanceof SignInRedBagActivity) {
                        Tux.vx().vx(false);
                        // isTomorrow picks the event: true sends EventSignFinish and false sends
                        // EventCheckRandom, both through XZFW.iL().pR.
                        if (((SignInRedBagActivity) getActivity()).isTomorrow()) {
                            XZFW.iL().pR(new EventSignFinish());
                        } else {
                            XZFW.iL().pR(new EventCheckRandom());
                        }
                        finish();
                    }
                }
                break;



            case R.id.tv_check_happy_get:
                VpDZ.pR("SignZhifubaoClick");
                openRedBag();
                break;

        }
    }

    /**
     * Static accessor used by the span lookup's anonymous class. It reads the current adapter
     * field on every call, so a replaced adapter takes effect on the next layout pass.
     */
    public static AFQ getAdapter(SignInRedBagFragment signInFragment) {
        return signInFragment.adapter;
    }

    public final void setupRecyclerView() {
        // aTp.uA().iL() is called before aTp.uA().xs() supplies the adapter's data.
        aTp.uA().iL();
        adapter = new AFQ(getContext(),
                aTp.uA().xs());
        // Four columns per row. View type 2 takes two columns and every other type takes one, so a
        // row can hold, for example, one type-2 item and two single items (2 + 1 + 1 = 4).
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int itemViewType = getAdapter(SignInRedBagFragment.this).getItemViewType(position);
                switch (itemViewType) {
                    case 2:
                        return 2;
                    default:
                        return 1;
                }
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
        // The decoration gets the same column count, 4, as the layout manager, plus two sizes that
        // vTOL.xs converts from 14 and 4.
        mRecyclerView.addItemDecoration(new mHY(4,
                vTOL.xs(14.0F),
                vTOL.xs(4.0F)));
        // The adapter is attached last, after the layout manager and decoration are in place.
        mRecyclerView.setAdapter(adapter);
    }


}
