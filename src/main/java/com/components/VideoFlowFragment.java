/*
 * Fragment page that holds one ad view inside R.id.fl_ad_parent. newInstance packs the item
 * position, ad unit position and cache key into the arguments, and onCreate reads them back.
 * Whenever the page becomes visible after its view exists, the three values are passed as a new
 * ATA to XZFW.iL().pR. Ad views are added from outside through addAdView.
 */
package com.components;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;

import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.zentetec.xy.R;
import com.qq.e.comm.cfg.scda.ATA;
import com.qq.e.comm.cfg.scda.XZFW;

import java.util.List;

public class VideoFlowFragment extends BaseMvpFragment {

    public static final String EXTRA_POSITION = "ex_pos";
    public static final String EXTRA_AD_UNIT_POS = "ex_ad_unit_pos";
    public static final String EXTRA_AD_KEY = "ex_ad_key";

    public int mItemPosition;
    public int mAdUnitPosition;
    public String mAdCacheKey;
    public FrameLayout mAdLayout;

    public static VideoFlowFragment newInstance(int pos, int adUnitPosition, String key) {
        VideoFlowFragment fragment = new VideoFlowFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_POSITION, pos);
        bundle.putInt(EXTRA_AD_UNIT_POS, adUnitPosition);
        bundle.putString(EXTRA_AD_KEY, key);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_flow_ad;
    }

    @Override
    public void initListener(View rootView) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View rootView) {
        mAdLayout = rootView.findViewById(R.id.fl_ad_parent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing arguments leave both positions at 0 and the key null, which is what the
            // visibility call then carries.
            mItemPosition = bundle.getInt(EXTRA_POSITION);
            mAdUnitPosition = bundle.getInt(EXTRA_AD_UNIT_POS);
            mAdCacheKey = bundle.getString(EXTRA_AD_KEY);
        }
    }

    public void addAdView(View adView) {
        if (mAdLayout != null) {
            // Calls made before initView has found the container are dropped silently.
            mAdLayout.addView(adView);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can arrive before the view is created; the null check keeps such
        // early calls from sending anything, so only a visible page with a view sends.
        if (mAdLayout != null && isVisibleToUser) {
            XZFW.iL().pR(new ATA(mItemPosition, mAdUnitPosition, mAdCacheKey));
        }
    }

    @Override
    public void showServerApiError() {

    }

    @Override
    public void createPresenter(List<BasePresenter> mPresenters) {

    }

    @Override
    public void onError(Throwable e) {

    }
}
