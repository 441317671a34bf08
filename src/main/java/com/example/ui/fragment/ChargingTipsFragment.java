/*
 * Supplies the fragment_charging_tips layout and has no presenter, views, listeners or data of its
 * own; its only behaviour is pointing ImmersionBar at the v_status view with dark status-bar
 * icons.
 */
package com.example.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.example.libmarketui.R;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

public class ChargingTipsFragment extends BaseMvpFragment {

    /**
     * Attaches an empty argument Bundle, so getArguments() returns that Bundle rather than null.
     */
    public static ChargingTipsFragment newInstance() {
        Bundle args = new Bundle();
        ChargingTipsFragment fragment = new ChargingTipsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_charging_tips;
    }

    @Override
    public void createPresenter(List<BasePresenter> presenterList) {
    }


    @Override
    public void initView(View root) {

    }

    @Override
    public void initListener(View root) {
    }

    @Override
    public void initData() {

    }

    @Override
    public void initImmersionBar() {
        // The base class setup runs first, and this screen's status-bar settings are then applied
        // over it.
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarView(R.id.v_status)
                .statusBarDarkFont(true)
                .init();
    }

}
