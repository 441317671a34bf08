/*
 * An empty BaseMvpActivity with the activity_lucky_turntable layout, no presenters and no view
 * setup, on which tests call goToNextFragment to push fragments into that layout's container.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import com.components.BaseMvpActivity;
import com.evvemex.base.framework.BasePresenter;
import com.galtanix.ecohappy.R;

import java.util.List;

/**
 * A plain BaseMvpActivity with a fragment container, where MainActivity's showScrapCardList()
 * opens the scratch-card list (goToNextFragment), until MainActivity itself joins it.
 */
public class CardHost extends BaseMvpActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_lucky_turntable;
    }

    @Override
    public void createPresenter(List<BasePresenter> presenters) {
    }

    @Override
    public void initView() {
    }
}
