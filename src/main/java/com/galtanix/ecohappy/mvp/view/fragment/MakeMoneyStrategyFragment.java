/*
 * Shows a page built from its layout. The fragment supplies that layout, makes the status bar text
 * dark, sets the header title and calls grRR.Us().pR with a page identifier once the view exists.
 * BaseMvpFragment drives its lifecycle hooks. Only the back image reacts to input, and it returns
 * through backTo(). No presenters are registered.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtanix.ecohappy.R;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.qq.e.comm.cfg.scda.grRR;

import java.util.List;

public class MakeMoneyStrategyFragment extends BaseMvpFragment {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.rl_title_icon)
    public RelativeLayout rlTitleIcon;
    @BindView(R.id.tv_title_1)
    public TextView tvTitle1;
    @BindView(R.id.rl_step1_title)
    public RelativeLayout rlStep1Title;
    @BindView(R.id.tv_content1)
    public TextView tvContent1;
    @BindView(R.id.rl_title_icon2)
    public RelativeLayout rlTitleIcon2;
    @BindView(R.id.tv_title2)
    public TextView tvTitle2;
    @BindView(R.id.rl_step2_title)
    public RelativeLayout rlStep2Title;
    @BindView(R.id.iv_little1)
    public ImageView ivLittle1;
    @BindView(R.id.rl_little_title)
    public RelativeLayout rlLittleTitle;
    @BindView(R.id.iv_item1)
    public ImageView ivItem1;
    @BindView(R.id.rl_little_item1)
    public RelativeLayout rlLittleItem1;
    @BindView(R.id.iv_item2)
    public ImageView ivItem2;
    @BindView(R.id.rl_little_item2)
    public RelativeLayout rlLittleItem2;
    public MakeMoneyStrategyFragment() {
        // Required empty public constructor
    }

    /**
     * An empty argument Bundle is attached so that getArguments() returns a Bundle rather than
     * null.
     */
    public static MakeMoneyStrategyFragment newInstance() {
        Bundle args = new Bundle();
        MakeMoneyStrategyFragment fragment = new MakeMoneyStrategyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_make_money_stratety;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // statusBarDarkFont(true, 0.2f) asks ImmersionBar for dark status bar text. The 0.2f is
        // the status bar alpha that ImmersionBar applies when the device cannot show dark text.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    public void createPresenter(List<BasePresenter> presenters) {

    }

    @Override
    public void initView(View root) {
        tvTitle.setText("赚钱攻略");
        // The first argument is the key "page", and the array carries the pair "page" and this
        // page's identifier.
        grRR.Us().pR("page", new String[]{"page", "page_make_money_strategy"});
    }

    @Override
    public void initListener(View root) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    /**
     * This is reached through the click listener that the binding class attaches to iv_back.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        backTo();
    }
}
