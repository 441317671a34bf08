/*
 * Shows a reward-details list. initView logs a page event, makes the back arrow finish the page,
 * sets the title and styles the status bar. It then fills a vertical RecyclerView with an
 * AmountDetailsAdapter whose data comes from Xnd.QW().RA(). createPresenter registers no
 * presenters, so that single call at startup is the list's only data source here.
 */
package com.galtanix.ecohappy.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.mvp.view.adapter.AmountDetailsAdapter;
import com.components.BaseMvpActivity;
import com.evvemex.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.qq.e.comm.cfg.scda.VpDZ;
import com.qq.e.comm.cfg.scda.Xnd;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 奖励明细
 */
public class RewardDetailsActivity extends BaseMvpActivity {

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    public AmountDetailsAdapter adapter;

    public RewardDetailsActivity() {
        new ArrayList<>();
    }

    public static void startActivity(Context context) {
        // FLAG_ACTIVITY_NEW_TASK lets any Context, not only an Activity, start this page;
        // SINGLE_TOP reuses an instance already on top instead of stacking a second one.
        Intent intent = new Intent(context, RewardDetailsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reward_details;
    }

    @Override
    public void createPresenter(List<BasePresenter> mPresenterList) {

    }

    @Override
    public void initView() {
        VpDZ.pR("RewardDetailsShow");
        findViewById(R.id.nav_back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView titleTv = findViewById(R.id.title_tv);
        titleTv.setText("奖励明细");

        // Pads the top with the status_bar_view placeholder and asks for dark status-bar icons.
        ImmersionBar.with(this)
                .statusBarView(R.id.status_bar_view)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .transparentNavigationBar()
                .init();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        adapter = new AmountDetailsAdapter(this);
        adapter.setData(Xnd.QW().RA());
        mRecyclerView.setAdapter(adapter);
    }
}
