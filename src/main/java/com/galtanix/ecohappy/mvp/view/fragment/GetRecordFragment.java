/*
 * Shows a list of withdrawal records grouped by day. createPresenter builds the
 * IGetMoneyRecordPresenter and registers it with the base fragment, and initData calls its xs
 * method. vx takes a list of GetMoneyRecordBean and flattens it into day header rows and
 * time-and-amount rows for GetMoneyListAdapter, while Vf swaps the list for the empty layout.
 * initView must run before vx or Vf, since both use the views and adapter it creates. onClick
 * handles the title back arrow and the cash-detail entry.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.bean.GetMoneyHistoryBean;
import com.galtanix.ecohappy.bean.GetMoneyTimeBean;
import com.galtanix.ecohappy.bean.response.GetMoneyRecordBean;
import com.galtanix.ecohappy.mvp.presenter.IGetMoneyRecordPresenter;
import com.galtanix.ecohappy.mvp.view.adapter.GetMoneyListAdapter;
import com.galtanix.ecohappy.widget.ViewBottomNavigation;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.qq.e.comm.cfg.scda.Htc;
import com.qq.e.comm.cfg.scda.VpDZ;
import com.qq.e.comm.cfg.scda.fio;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 提现记录
 */
public class GetRecordFragment extends BaseMvpFragment implements fio, View.OnClickListener {
    public RecyclerView recordList;
    public GetMoneyListAdapter adapter;
    public TextView titleView;
    public ImageView backButton;
    public RelativeLayout emptyLayout;
    public RelativeLayout cashDetailLayout;
    public IGetMoneyRecordPresenter presenter;

    /**
     * The arguments are an empty Bundle, and nothing in this class reads them.
     */
    public static GetRecordFragment newInstance() {
        Bundle args = new Bundle();
        GetRecordFragment fragment = new GetRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void Vf() {
        // Shows the empty placeholder and removes the list from layout (GONE), which reverses what
        // the first two lines of vx do.
        emptyLayout.setVisibility(View.VISIBLE);
        recordList.setVisibility(View.GONE);
    }

    @Override
    public void createPresenter(List<BasePresenter> presenters) {
        // The presenter is built from the host activity and added to presenters so the base
        // fragment holds it. initData dereferences this field, so this method must have run first.
        presenter = new IGetMoneyRecordPresenter(getActivity());
        presenters.add(presenter);
    }

    @Override
    public void initData() {
        presenter.xs();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Dark status-bar text is requested. The 0.2 argument is the status-bar alpha ImmersionBar
        // applies when the device cannot darken the text.
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public void initView(final View view) {
        recordList = view.findViewById(R.id.rv_message);
        titleView = view.findViewById(R.id.tv_title_bar);
        titleView.setText("提现记录");
        backButton = view.findViewById(R.id.iv_title_back);
        // Both clickable views share this fragment as their listener, and onClick dispatches on
        // the view id.
        backButton.setOnClickListener(this);
        emptyLayout = view.findViewById(R.id.rl_empty);
        cashDetailLayout = view.findViewById(R.id.rl_cash_detail);
        cashDetailLayout.setOnClickListener(this);
        recordList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new GetMoneyListAdapter(getActivity());
        recordList.setAdapter(adapter);
        // The decoration receives the list's Y position as read while initView runs.
        recordList.addItemDecoration(new Htc(getActivity(), recordList.getY()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_get_record;
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                backTo();
                break;
            case R.id.rl_cash_detail:
                ((ViewBottomNavigation) getActivity().findViewById(R.id.bottomTabBar)).setCurrentTab(1);
                backToHome();
                VpDZ.pR("tabShow", "pageEnter", "cashDetailPage");
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void vx(List<GetMoneyRecordBean> list) {
        // The list is shown up front, and the check at the end reverses this for an empty input.
        emptyLayout.setVisibility(View.GONE);
        recordList.setVisibility(View.VISIBLE);
        // temp holds the day string of the last record that parsed, so a header row is added only
        // when the day changes between neighbouring records.
        String temp = "";
        List<GetMoneyHistoryBean> result = new ArrayList<>();
        // Grouping holds only if records arrive in day order. Two records on one day followed by
        // one on the next give header, entry, entry, header, entry (five rows), and a later record
        // back on the first day would get a second header.
        for (int position = 0; position < list.size(); position++) {
            try {
                // paymentTime must match yyyy-MM-dd HH:mm:ss. A record that fails to parse is
                // skipped with a stack trace and leaves temp unchanged.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = format.parse(list.get(position).getPaymentTime());
                SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat time = new SimpleDateFormat("HH:mm:ss");
                String temp1 = day.format(date);
                String temp2 = time.format(date);

                if (temp1 != null) {
                    if (!temp1.equals(temp) && temp1 != "") {
                        // Type 1 rows carry the day string, and type 2 rows carry a
                        // GetMoneyTimeBean with the time of day and the amount. Both go to the
                        // adapter in one flat list.
                        result.add(new GetMoneyHistoryBean(1, temp1));
                    }
                }

                if (temp2 != null) {
                    GetMoneyTimeBean bean = new GetMoneyTimeBean();
                    bean.setPaymentTime(temp2);
                    bean.setAmount(list.get(position).getAmount());
                    result.add(new GetMoneyHistoryBean(2, bean));
                }
                temp = temp1;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // All rows are handed over in one call. With an empty input the result is empty, and the
        // branch below shows the empty layout again.
        adapter.addData(result);
        if (adapter == null) {
            emptyLayout.setVisibility(View.VISIBLE);
            recordList.setVisibility(View.GONE);
        } else if (list == null || list.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
            recordList.setVisibility(View.GONE);
        }
    }
}
