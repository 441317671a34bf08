/*
 * Shows a coin history list with three stat counters and buttons to go back, jump home or
 * withdraw. initView wires the views and the list adapter, then initData sends a coin record
 * request through coinPresenter and, when PKA already yields a non-empty record list, hands it
 * straight to loadCoinList. loadCoinList walks that list from its end backwards in pages of 20,
 * and addCoinItem turns each record into a date header and a detail row. Rows gather in
 * historyList and reach the adapter in one batch per page, while pageIndex and lastDate carry
 * state from page to page.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galtanix.ecohappy.bean.GetMoneyHistoryBean;
import com.galtanix.ecohappy.bean.request.GetNewRewardRequest;
import com.galtanix.ecohappy.bean.response.GetCoinDataResponse;
import com.galtanix.ecohappy.mvp.presenter.IMyCoinPresenter;
import com.galtanix.ecohappy.mvp.presenter.IUserInfoPresenter;
import com.galtanix.ecohappy.mvp.view.activity.LoginActivity;
import com.galtanix.ecohappy.mvp.view.adapter.GetCoinListAdapter;
import com.galtanix.ecohappy.widget.ViewBottomNavigation;
import com.components.BaseMvpActivity;
import com.components.NetworkChangeReceiver;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.kwad.sdk.R;
import com.qq.e.comm.cfg.scda.Evr;
import com.qq.e.comm.cfg.scda.IXaG;
import com.qq.e.comm.cfg.scda.PKA;
import com.qq.e.comm.cfg.scda.QYD;
import com.qq.e.comm.cfg.scda.QrJ;
import com.qq.e.comm.cfg.scda.VpDZ;
import com.qq.e.comm.cfg.scda.clr;
import com.qq.e.comm.cfg.scda.grRR;
import com.qq.e.comm.cfg.scda.zIw;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyCoinDetailFragment extends BaseMvpFragment implements View.OnClickListener,clr {
    public TextView statText1;
    public TextView statText2;
    public TextView statText3;
    public RelativeLayout homeLayout;
    public RelativeLayout cashLayout;
    public RelativeLayout contentLayout;

    public RecyclerView recyclerView;

    /**
     * Scratch buffer for one page of adapter items; addCoinItem fills it and it is cleared right
     * after each batch goes to the adapter, or the next page would add the same rows again.
     */
    public List<GetMoneyHistoryBean> historyList;
    /**
     * The full record list being paged; loadCoinList stores the passed list itself, and
     * addCoinItem reads it by index, so it must not change while pages are still loading.
     */
    public List<QrJ> coinList;

    public View loadingView;
    public ImageView backButton;
    public NestedScrollView scrollView;
    public IMyCoinPresenter coinPresenter;
    public IUserInfoPresenter userPresenter;

    /**
     * Number of 20-record pages already added; page p covers indices size-20p-1 down to
     * size-20(p+1), clipped at 0.
     */
    public int pageIndex;
    public int shownCount;
    public GetCoinListAdapter adapter;

    /**
     * These formatter and result fields are overwritten on every addCoinItem call and hold nothing
     * between calls.
     */
    public SimpleDateFormat timeFormat;
    public SimpleDateFormat dateFormat;
    public Date parsedDate;
    public String dateText;
    public String timeText;
    /**
     * Date of the last row added; a new header is emitted only when a record's date differs from
     * it.
     */
    public String lastDate;

    public static MyCoinDetailFragment newInstance() {
        Bundle args = new Bundle();
        MyCoinDetailFragment fragment = new MyCoinDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Hides the loading view and reveals the content, the reverse of pZ; the null checks allow a
     * call before the views are found, and each VdsAgent call reports the same visibility change
     * to the GrowingIO agent.
     */
    public void showContent() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(loadingView, View.GONE);
        }
        if (contentLayout != null) {
            contentLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(contentLayout, View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_coin_deatil;
    }

    @Override
    public void createPresenter(List<BasePresenter> presenters) {
        // Both presenters go into the list given by the base class; coinPresenter serves the
        // record request in initData and userPresenter is checked in tryWithdraw.
        coinPresenter = new IMyCoinPresenter(getActivity());
        userPresenter = new IUserInfoPresenter(getActivity());
        presenters.add(coinPresenter);
        presenters.add(userPresenter);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void initData() {
        GetNewRewardRequest request = new GetNewRewardRequest();
        request.setUserUuid(zIw.XR().kE().getUserUuid());
        request.setAppname(IXaG.xs());
        // Loading is shown before the request goes out.
        showLoading();
        coinPresenter.loadCoinRecord(request);

        // Records that PKA already holds are rendered at once; a null or empty result leaves the
        // list untouched.
        List<QrJ> records = PKA.xs(getActivity()).pR();
        if (records!= null&& records.size()!= 0){
            loadCoinList(records);
        }

    }

    @Override
    public void initView(View parent) {
        historyList = new ArrayList<>();
        coinList = new ArrayList<>();

        statText1 = parent.findViewById(R.id.statText1);
        statText2 = parent.findViewById(R.id.statText2);
        statText3 = parent.findViewById(R.id.statText3);
        homeLayout = parent.findViewById(R.id.backHome);
        cashLayout = parent.findViewById(R.id.cashLayout);
        contentLayout = parent.findViewById(R.id.contentLayout);

        recyclerView = parent.findViewById(R.id.casher_list);
        loadingView = parent.findViewById(R.id.loadingView);
        backButton = parent.findViewById(R.id.iv_back);
        scrollView = parent.findViewById(R.id.scrollView);
        scrollView.scrollTo(0, 0);

        backButton.setOnClickListener(this);
        homeLayout.setOnClickListener(this);
        cashLayout.setOnClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new GetCoinListAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        // The divider decoration is built with the list's Y position as it is at this moment.
        recyclerView.addItemDecoration(new Evr(getActivity(), recyclerView.getY()));

        // When the network flag is false at startup, pZ keeps the loading view up and the content
        // hidden; otherwise the content shows immediately.
        if (NetworkChangeReceiver.NETWORK_IS_AVAILABLE){
            showContent();
        }else {
            pZ();
        }
        statisticPageUseTime("cashDetailPage");
        grRR.Us().pR("page", new String[]{"page", "page_coin_detail"});
    }

    @Override
    public void initListener(View parent) {
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.iv_back:
                backTo();
                break;
            case R.id.backHome:
                ((ViewBottomNavigation) getActivity().findViewById(R.id.viewBottomNavigation)).setCurrentTab(1);
                backToHome();
                VpDZ.pR("tabShow","pageEnter","coinPage");
                break;
            case R.id.cashLayout:
                tryWithdraw(userPresenter);
                VpDZ.pR("cashClick","pageEnter","coinPage");
                break;
            default:
                break;
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Resets the scroll to the top on every visibility change, both hiding and showing.
        scrollView.scrollTo(0, 0);
    }

    @Override
    public void pZ() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(loadingView, View.VISIBLE);
        }
        if (contentLayout != null) {
            contentLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(contentLayout, View.GONE);
        }
    }
    @Override
    public void showLoading() {
        super.showLoading();
    }
    public void loadCoinList(List<QrJ> datas) {
        adapter.disableLoadMoreIfNotFullPage(recyclerView);
        coinList = datas;
        lastDate = "";
        // Emptying lastDate makes the first row always get a date header, and resetting pageIndex
        // makes a new list replace the paging from its end.
        pageIndex = 0;
        // Twenty records or fewer fit on one page: all indices from last down to 0 are added and
        // load-more is switched off; an empty list adds nothing and also ends.
        if (coinList.size() <= 20) {
            shownCount = coinList.size();
            adapter.loadMoreEnd();
            adapter.setEnableLoadMore(false);
            for (int i = shownCount - 1; i >= 0; i--) {
                addCoinItem(coinList.get(i).xs(), i);
            }
        } else {
            shownCount = 20;
            // Otherwise only the last 20 indices go in; with 45 records that is 44 down to 25.
            for (int i = coinList.size() - 1; i >= coinList.size() - 20; i--) {
                addCoinItem(coinList.get(i).xs(), i);
            }
        }
        pageIndex++;
        adapter.addData(historyList);
        historyList.clear();
        adapter.loadMoreComplete();

        (adapter).setOnLoadMoreListener(new QYD.Vf() {
            @Override
            public void xs() {
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // records are shown newest first, 20 per page
                        if (coinList.size() - pageIndex * 20 > 20) {
                            shownCount = 20;
                            for (int i = coinList.size() - pageIndex * 20 - 1; i >= coinList.size() - (pageIndex + 1) * 20; i--) {
                                addCoinItem(coinList.get(i).xs(), i);
                            }
                        } else {
                            shownCount = coinList.size() - pageIndex * 20;
                            for (int i = coinList.size() - pageIndex * 20 - 1; i >= 0; i--) {
                                addCoinItem(coinList.get(i).xs(), i);
                            }
                            adapter.loadMoreEnd();
                            adapter.setEnableLoadMore(false);
                        }
                        adapter.addData(historyList);
                        historyList.clear();
                        // pageIndex advances only after the page is added, because the next
                        // callback computes its range from it.
                        pageIndex++;
                    }
                }, 1000);
            }
        }, recyclerView);
    }
    public  void  tryWithdraw(IUserInfoPresenter presenter){
        // Without canSync reporting true the user is sent to LoginActivity instead.
        if (presenter.canSync()){
            int coin = PKA.xs(getActivity()).xs();
            // The int read from PKA below 1000 only shows a toast; 1000 or more pushes
            // GetMoneyFragment through the host, which must be a BaseMvpActivity.
            if(coin < 1000){
                showToast("今天赚够1000金币才可提现");
            }else{
                ((BaseMvpActivity) getActivity()).goToNextFragment(this,GetMoneyFragment.newInstance());
            }
        }else {
            LoginActivity.launch(getActivity());
        }
    }


    /**
     * Writes the three numbers into the stat texts in order.
     */
    @Override
    public void xs(int total, int progress, int cash) {
        statText1.setText(String.valueOf(total));
        statText2.setText(String.valueOf(progress));
        statText3.setText(String.valueOf(cash));
    }
    /**
     * Turns one record into adapter items: a type 1 header with the date when it differs from
     * lastDate, then a type 2 row with the time, change amount and reason taken from coinList at
     * index. Two records on one day followed by one on the next give header, row, row, header,
     * row. createTime must match yyyy-MM-dd HH:mm:ss; if parsing fails, no item is added, lastDate
     * stays and the adapter is told loading failed.
     */
    public void addCoinItem(String createTime, int index) {
        try {
            parsedDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(createTime);
            dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            timeFormat = new SimpleDateFormat("HH:mm:ss");
            dateText = dateFormat.format(parsedDate);
            timeText = timeFormat.format(parsedDate);
            if (dateText != null && !dateText.equals(lastDate) && dateText != "") {
                historyList.add(new GetMoneyHistoryBean(1, dateText));
            }
            if (timeText != null) {
                GetCoinDataResponse.DateBean data = new GetCoinDataResponse.DateBean();
                data.setCreateTime(timeText);
                data.setGoldcoinNumberChange(coinList.get(index).pR());
                data.setReason(coinList.get(index).iL());
                historyList.add(new GetMoneyHistoryBean(2, data));
            }
            // lastDate carries across pages, so a day split by a page boundary gets no second
            // header.
            lastDate = dateText;
            adapter.loadMoreComplete();
        } catch (ParseException e) {
            adapter.loadMoreFail();
            e.printStackTrace();
        }
    }
}
