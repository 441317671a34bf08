/*
 * Shows the sports diary as a paged list of RQX step records and keeps edited rows in step with
 * StepCountModel. The presenter is asked for the first records on onPageShow or onResume while
 * needsRefresh is set. Scrolling to the last row asks it for the next page unless noMoreData is
 * set, and it answers through xs, which appends rows, and kE, which stops paging. updateView posts
 * handler message 1000, so RefreshMessageCallback reloads page 1 straight from StepCountModel and
 * rearms needsRefresh. Row clicks open the mood and weight dialogs, and the mood and weight events
 * handled on the main thread write the new value into the stored record and rebind that row.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.mvp.model.StepCountModel;
import com.galtanix.ecohappy.mvp.presenter.SportsDiaryPresenter;
import com.galtanix.ecohappy.mvp.view.adapter.SportsDiaryAdapter;
import com.galtanix.ecohappy.mvp.view.dialog.AddWeightDialog;
import com.galtanix.ecohappy.mvp.view.dialog.RecordMoodDialog;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.qq.e.comm.cfg.scda.PBka;
import com.qq.e.comm.cfg.scda.RQX;
import com.qq.e.comm.cfg.scda.StT;
import com.qq.e.comm.cfg.scda.dzof;
import com.qq.e.comm.cfg.scda.ghZ;
import com.qq.e.comm.cfg.scda.mTu;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class SportsDiaryFragment extends BaseMvpFragment implements StT {

    @BindView(R.id.rv_health_diary)
    public RecyclerView mRvHealthDiary;
    
    public SportsDiaryAdapter adapter;
    /**
     * Last page requested. It starts at 1, is pre-incremented before each further request and is
     * put back to 1 by RefreshMessageCallback.
     */
    public int page = 1;
    public SportsDiaryPresenter presenter;
    public Handler handler;
    /**
     * Set when the next onPageShow or onResume should call startInitRecords. It is cleared once
     * that call goes out and set again after each reload in RefreshMessageCallback.
     */
    public boolean needsRefresh = true;
    /**
     * Set by kE to stop scroll paging, and cleared on each reload so paging can start over.
     */
    public boolean noMoreData = false;

    
    @Override
    public int getLayoutId() {
        return R.layout.fragment_health_diary;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarView(R.id.status_bar_view).statusBarDarkFont(true).init();
    }

    @Override
    public void createPresenter(List<BasePresenter> presenterList) {
        presenter = new SportsDiaryPresenter(getActivity());
        presenterList.add(presenter);
    }

    @Override
    public void initView(View view) {
        // The handler is built here, before any updateView can post to it, on the looper of the
        // thread running initView; its callback does the reload work.
        handler = new Handler(new RefreshMessageCallback());
        initRecyclerView();
    }

    @Override
    public void initData() {
        
    }

    @Override
    public void initListener(View view) {
        
    }

    @Override
    public void onPageShow() {
        super.onPageShow();
        loadDataIfNeeded();
    }
    
    @Override
    public void onResume() {
        super.onResume();
        loadDataIfNeeded();
    }

    /**
     * Shared by onPageShow and onResume. The flag keeps a second call from starting another load
     * until a reload sets it again.
     */
    public final void loadDataIfNeeded() {
        if(needsRefresh) {
            presenter.startInitRecords();
            needsRefresh = false;
        }
    }

    public final void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRvHealthDiary.setLayoutManager(layoutManager);

        adapter = new SportsDiaryAdapter(getContext());
        mRvHealthDiary.setAdapter(adapter);
        adapter.setOnItemClickListener(new SportsDiaryAdapter.OnItemClickListener() {
            @Override
            public void onMoodClick(int position, Long dateTime) {
                RecordMoodDialog.showRecordMoodDialog(getActivity(), position, dateTime);
            }

            @Override
            public void onWeightClick(int position, Long dateTime) {
                AddWeightDialog.show(getActivity(), position, dateTime);
            }
        });
        mRvHealthDiary.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checks only when scrolling comes to rest, not on every scroll step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager homeLayoutManager = (LinearLayoutManager) layoutManager;
                        // True when the last row is on screen: with 20 rows, a last visible
                        // position of 19 requests page 2 after the first load. An empty list also
                        // matches, since the position is then -1, which equals 0 - 1.
                        if (homeLayoutManager.findLastVisibleItemPosition() == recyclerView.getLayoutManager().getItemCount() - 1) {
                            if(! noMoreData) {
                                presenter.requestRecords(++page);
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @dzof(threadMode = ThreadMode.MAIN)
    public void onMoodEvent(mTu event) {
        if(event == null) {
            return;
        }
        Long date = event.xs();
        int position = event.RA();
        int imageId = event.pR();
        
        PBka.xs("SportsDiaryFragment", "onMoodEvent -- >" + "\n[日期]date -- "+ date 
                + "\n[心情]imgResource -- "+ imageId 
                + "\n[位置]position -- "+ position);
        
        // Drops events with a mood image of -1, a date of 0 or a row position of 0 or below, so
        // the row at position 0 is never updated here.
        if(imageId == -1 || date == 0 || position <= 0) {
            return;
        }
        // The stored record for the date is given imageId through RA and written back with
        // updateStepCount. Then only the row at position is rebound, with the record passed as
        // payload.
        RQX record = StepCountModel.getInstance(getActivity()).getStepCountByDate(date);
        record.RA(imageId);

        StepCountModel.getInstance(getContext()).updateStepCount(record);
        adapter.notifyItemChanged(position, record);
    }

    @dzof(threadMode = ThreadMode.MAIN)
    public void onWeightEvent(ghZ event) {
        if(event == null) {
            return;
        }
        Long date = event.xs();
        float weight = event.RA();
        int position = event.pR();
        
        PBka.xs("SportsDiaryFragment", "onWeightEvent -- >" + "\n[日期]date -- "+ date 
                + "\n[体重]weight -- "+ weight 
                + "\n[位置]position -- "+ position);
        
        // Same guards as the mood event, with a weight of 0 also dropped.
        if(weight == 0 || date == 0 || position <= 0) {
            return;
        }
        // Same read, change and save steps as onMoodEvent, with the weight passed to the record's
        // xs.
        RQX record = StepCountModel.getInstance(getActivity()).getStepCountByDate(date);
        record.xs(weight);

        StepCountModel.getInstance(getContext()).updateStepCount(record);
        adapter.notifyItemChanged(position, record);
    }

    @Override
    public void kE() {
        // Stops scroll paging until RefreshMessageCallback clears noMoreData again.
        noMoreData = true;
    }

    @Override
    public void xs(List<RQX> data) {
        // Appends a loaded page to the rows already shown, unlike the reload, which replaces them.
        adapter.addData(data);
    }

    @Override
    public void updateView() {
        // Posts message 1000 instead of reloading directly, so the reload runs on the looper the
        // handler was built on in initView.
        handler.sendEmptyMessage(1000);
    }

    @Override
    public void onDestroy() {
        // Drops a pending reload so its callback never touches views after destruction. The
        // presenter's pending messages are cancelled too, before the base teardown.
        if(handler != null) {
            handler.removeMessages(1000);
        }
        presenter.cancelPendingMessages();
        super.onDestroy();
    }

    public class RefreshMessageCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            // Reload steps: reset to page 1, clear noMoreData, replace the rows with the first
            // page read from StepCountModel and scroll to the top. It also sets needsRefresh so
            // the next show or resume asks the presenter again.
            if(msg.what == 1000) {
                if(page > 1) {
                    page = 1;
                }
                noMoreData = false;
                List<RQX> data = StepCountModel.getInstance(getContext())
                        .getStepCountPage(page);
                adapter.setData(data);
                mRvHealthDiary.scrollToPosition(0);
                needsRefresh = true;
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    }
}
