/*
 * Hosts a FruitMachineGameView. initView starts the view's game once the layout is bound, and
 * clicks on btn_add_knife are forwarded to the view's addKnife.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.widget.FruitMachineGameView;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;

import java.util.List;

public class FruitMachineGameFragment extends BaseMvpFragment {
    /**
     * Assigned by FruitMachineGameFragment_ViewBinding and set back to null by its unbind, so it
     * must not be used after unbinding.
     */
    @BindView(R.id.fruit_machine_game_view)
    public FruitMachineGameView mFruitMachineGameView;

    @Override
    public void createPresenter(List<BasePresenter> list) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fruit_machine_game;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener(View view) {
    }

    @Override
    public void initView(View view) {
        // Calls initGame on the bound view each time initView runs.
        this.mFruitMachineGameView.initGame();
    }

    @OnClick(R.id.btn_add_knife)
    public void addKnife() {
        // Reaches this method through the debounced listener that the binding installs on
        // btn_add_knife.
        this.mFruitMachineGameView.addKnife();
    }
}
