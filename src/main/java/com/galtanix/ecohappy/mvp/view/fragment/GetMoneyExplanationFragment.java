/*
 * A screen with a title and a back button, with no presenter and no data loading. initView sets
 * the title from a string resource and sends a page event through grRR.Us().pR. The back button,
 * reached through the ButterKnife binding, calls backTo.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.galtanix.ecohappy.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;
import com.qq.e.comm.cfg.scda.grRR;

import java.util.List;

public class GetMoneyExplanationFragment extends BaseMvpFragment {

    /**
     * Filled in by GetMoneyExplanationFragment_ViewBinding before initView sets its text, and set
     * back to null on unbind.
     */
    @BindView(R.id.tv_title)
    public TextView mTvTitle;

    public static GetMoneyExplanationFragment newInstance() {
        return new GetMoneyExplanationFragment();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // super runs first, so this ImmersionBar setup is applied after the base class's own. It
        // asks for a dark status bar font, passing 0.2f as the second argument.
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    public void createPresenter(List<BasePresenter> presenters) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_get_money_explanation;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public void initView(View view) {
        mTvTitle.setText(R.string.withdraw_rule_title);
        // The event is sent every time initView runs, with "page" as the first argument and the
        // pair page, page_get_money_rule.
        grRR.Us().pR("page", new String[]{"page", "page_get_money_rule"});
    }


    @OnClick(R.id.iv_back)
    @Instrumented
    public void onClick(View view) {
        // VdsAgent is notified of every click before the id check. Only iv_back then goes back.
        VdsAgent.onClick(this, view);
        if (view.getId() == R.id.iv_back) {
            backTo();
        }
    }
}
