package com.qq.e.comm.cfg.scda;

import android.view.View;

import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.example.libmarketui.R;

import java.util.List;

/**
 * The sixth page of the charging face, which SplashActivity hands over through HSc.
 */
public class ypj extends BaseMvpFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_clean_more;
    }

    @Override
    public void createPresenter(List<BasePresenter> presenters) {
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
}
