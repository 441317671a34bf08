/*
 * Shows a withdrawal that has been submitted: the amount comes from a GetMoneyTimeBean passed in
 * through the arguments Bundle, together with its payment time. The text views are bound by the
 * matching view-binding class, and the back icon leaves the page.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.bean.GetMoneyTimeBean;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;

import java.text.DecimalFormat;
import java.util.List;

public class GetMoneyIngFragment extends BaseMvpFragment {

    @BindView(R.id.tv_submit)
    public TextView mTvSubmit;

    @BindView(R.id.tv_submit_time)
    public TextView mTvSubmitTime;

    @BindView(R.id.tv_deal_time)
    public TextView mTvDealTime;

    public GetMoneyTimeBean bean;

    /**
     * Stores the bean under the key "bean", which initView reads back; the bean must be
     * Serializable for the Bundle.
     */
    public static GetMoneyIngFragment newInstanceWithBean(GetMoneyTimeBean bean) {
        GetMoneyIngFragment fragment = new GetMoneyIngFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_get_money_ing;
    }

    @Override
    public void initView(View view) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            bean = (GetMoneyTimeBean) arguments.getSerializable("bean");
        }
        // Without a bean there is nothing to show, so the page goes back at once.
        if (bean == null) {
            backTo();
            return;
        }
        // The amount is divided by 100. Values under 100 keep one decimal, so 50 becomes "0.5",
        // while 300 becomes "3".
        float v = (float) bean.getAmount() / 100f;
        DecimalFormat decimalFormat = bean.getAmount() < 100 ?
                new DecimalFormat("0.0") : new DecimalFormat("0");
        String format = decimalFormat.format(v);
        mTvSubmit.setText(String.format(getString(R.string.withdraw_submitted_amount), format));
        mTvDealTime.setText(bean.getPaymentTime());
        mTvSubmitTime.setText(bean.getPaymentTime());
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public void createPresenter(List<BasePresenter> presenters) {

    }

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        backTo();
    }
}
