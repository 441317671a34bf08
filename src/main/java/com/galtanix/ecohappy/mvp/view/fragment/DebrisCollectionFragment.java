/*
 * Runs a screen where the user spins a lottery wheel for phone pieces, coins and other prizes, and
 * earns more spins from a list of tasks. initData starts the presenter's loads. The xs callbacks
 * then fill the task list in debrisConfigs, the totals in totalPieces and endDate, and the wheel's
 * prizes. A start click either runs one of the three RvB tasks built in createPresenter or sends a
 * LuckRequest. The reply is stored in luckResponse and turned into a wheel index, and when the
 * wheel stops the transfer-winning listener reads that same response to choose the result dialog.
 * After each change the spin count is read back from presenter.pR() and pushed into the lottery
 * view.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtanix.ecohappy.bean.enumlation.CoinRecordFromWhere;
import com.galtanix.ecohappy.bean.request.FindFragmentRequest;
import com.galtanix.ecohappy.bean.request.LuckRequest;
import com.galtanix.ecohappy.bean.response.ConfigResponse;
import com.galtanix.ecohappy.bean.response.FindFragmentResponse;
import com.galtanix.ecohappy.bean.response.LuckResponse;
import com.galtanix.ecohappy.mvp.presenter.DebrisCollectionPresenter;
import com.galtanix.ecohappy.widget.LotteryView;
import com.components.BaseMvpActivity;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;
import com.mbridge.msdk.reward.R;
import com.zentetec.common.utils.thread.ThreadPool;
import com.qq.e.comm.cfg.scda.FyN;
import com.qq.e.comm.cfg.scda.IXaG;
import com.qq.e.comm.cfg.scda.KUw;
import com.qq.e.comm.cfg.scda.Kmw;
import com.qq.e.comm.cfg.scda.MamF;
import com.qq.e.comm.cfg.scda.OosC;
import com.qq.e.comm.cfg.scda.PKA;
import com.qq.e.comm.cfg.scda.QGd;
import com.qq.e.comm.cfg.scda.RvB;
import com.qq.e.comm.cfg.scda.UKY;
import com.qq.e.comm.cfg.scda.VpDZ;
import com.qq.e.comm.cfg.scda.jSi;
import com.qq.e.comm.cfg.scda.lgB;
import com.qq.e.comm.cfg.scda.qDfV;
import com.qq.e.comm.cfg.scda.uVT;
import com.qq.e.comm.cfg.scda.zIw;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The fragment passes itself to the KUw dialog builders through xs(this), and the codes it builds
 * with (127, 128, 129) are the ones tested in Ty and in the four-argument xs below.
 */
public class DebrisCollectionFragment extends BaseMvpFragment implements UKY, MamF.xs, lgB
{
    @BindView(R.id.lottery_view) public LotteryView mLotteryView;
    @BindView(R.id.recycler_times) public RecyclerView mRecyclerTimes;
    @BindView(R.id.tv_progress) public TextView mTvProgress;
    @BindView(R.id.nested_scroll_view) public NestedScrollView mNestedScrollVew;
    @BindView(R.id.progressBar) public ProgressBar mProgressBar;
    @BindView(R.id.iv_center_top) public ImageView mIvCenterTop;

    /**
     * One list object is given to the adapter in initView and to presenter.updateItemStatus. It is
     * changed in place and followed by notifyDataSetChanged, so replacing it with a new list would
     * leave the adapter on the old one.
     */
    public List<ConfigResponse.DebrisCfgBean.DebrisConfigBean> debrisConfigs = new ArrayList<>();
    public Kmw adapter;
    public DebrisCollectionPresenter presenter;
    public MamF resultDialog;
    public MamF debrisResultDialog;
    public MamF collectPiecesDialog;
    public MamF freeDialog;
    public double pieceSize; //碎片个数
    public double totalPieces;//总碎片个数
    public String endDate;//碎片结束时间
    /**
     * Set in xs(LuckResponse) before the wheel starts, and read again in onTransferWinning when it
     * stops, so each stop is judged by the reply that started it.
     */
    public LuckResponse luckResponse;
    /**
     * Each task is run through xs(activity, OosC), and the OosC's run method holds what happens
     * after the task completes.
     */
    public RvB piecesGiftTask;
    public RvB privilegeVideoTask;
    public RvB luckyDrawTask;
    /**
     * Stays false until the first onPageShow, so the refresh in onPageShow runs only when the page
     * is shown again, for example on return from the turntable or idiom screens.
     */
    public boolean pageShown;

    /**
     * The presenter and the three RvB tasks all go into the same list passed in by the base class.
     * The tasks differ only in their numeric argument and first two names, and all share
     * "collectPieces" and "pieces".
     */
    @Override public void createPresenter(List<BasePresenter> list)
    {
        presenter = new DebrisCollectionPresenter(getActivity());
        list.add(presenter);
        piecesGiftTask = new RvB(
                getActivity(), 134217728L,
                "piecesGift",
                "piecesGift",
                "collectPieces",
                "pieces");
        list.add(piecesGiftTask);
        privilegeVideoTask = new RvB(getActivity(), 536870912L,
                                     "privilegeVideoad",
                                     "privilegeVideoad",
                                     "collectPieces",
                                     "pieces");
        list.add(privilegeVideoTask);
        luckyDrawTask = new RvB(getActivity(), 1073741824L,
                                "getLuckyDraw",
                                "getLuckyDraw",
                                "collectPieces",
                                "pieces");
        list.add(luckyDrawTask);

    }

    @Override public int getLayoutId()
    {
        return R.layout.fragment_debris_collection;
    }

    /**
     * Sends the user's uuid with IXaG.xs() to fetch piece totals, then asks for the task
     * configuration, then calls presenter.xs(true).
     */
    @Override public void initData()
    {
        FindFragmentRequest request = new FindFragmentRequest(zIw.XR().kE().getUserUuid(),
                                                              IXaG.xs());
        presenter.xs(request);
        presenter.loadDebrisConfig();
        presenter.xs(true);
    }

    /**
     * The adapter is built over debrisConfigs while it is still empty, and rows appear once the
     * configuration callback appends to it.
     */
    @Override public void initView(View view)
    {
        mRecyclerTimes.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new Kmw(debrisConfigs, getActivity());
        mRecyclerTimes.setAdapter(adapter);
        showFreeResultDialog();
        VpDZ.pR("playShow", "playMode", "pieces", "playEntrance", "taskList");
    }

    @Override public void initListener(View view)
    {
        FyN.xs(mRecyclerTimes).xs(new FyN.xs()
        {
            @Override
            public void xs(RecyclerView recyclerView, View itemView, int position, long id) throws ParseException
            {
                // Guards against clicks on positions the list does not hold. With four items,
                // position 4 returns here.
                if (position > debrisConfigs.size() - 1)
                {
                    return;
                }
                ConfigResponse.DebrisCfgBean.DebrisConfigBean bean = debrisConfigs.get(position);
                switch (bean.getStatus())
                {
                    case 2: //明日再来
                        VpDZ.pR("MoreChancesButtonClick", "buttonStatus", "comeNextDay", "exchangeTask",
                                     adapter.xs(bean.getItem_id()));
                        break;
                    case 0: //去领取
                        if (1001 == bean.getItem_id())
                        {
                            // Item 1001 does not change the count directly: the spin is added only
                            // inside the luckyDrawTask callback.
                            triggerLuckyDrawTask();
                        }
                        else if (1002 == bean.getItem_id())
                        {
                            // The bean's extra game time goes to the presenter first, so the
                            // following pR() call and updateItemStatus both see the new count
                            // before the list is redrawn.
                            presenter.xs(bean.getAddGameTime());
                            QGd.Hr();
                            QGd.RA();
                            mLotteryView.updateLotteryTime(presenter.pR());
                            presenter.updateItemStatus(debrisConfigs);
                            adapter.notifyDataSetChanged();
                        }
                        else if (1003 == bean.getItem_id())
                        {
                            presenter.xs(bean.getAddGameTime());
                            QGd.pR();
                            mLotteryView.updateLotteryTime(presenter.pR());
                            presenter.updateItemStatus(debrisConfigs);
                            adapter.notifyDataSetChanged();
                        }
                        else if (1004 == bean.getItem_id())
                        {
                            presenter.xs(bean.getAddGameTime());
                            QGd.Rt();
                            QGd.xs();
                            mLotteryView.updateLotteryTime(presenter.pR());
                            presenter.updateItemStatus(debrisConfigs);
                            adapter.notifyDataSetChanged();
                        }

                        // Reported for every item in status 0, including 1001, whose reward is
                        // still pending on the task.
                        VpDZ.pR("MoreChancesButtonClick", "buttonStatus", "get",
                                     "exchangeTask",
                                     adapter.xs(bean.getItem_id()));
                        break;
                    case 1: //前往完成
                        // Items 1002 and 1003 both open the turntable screen and 1004 opens the
                        // idiom screen. Other ids navigate nowhere but still fall through to the
                        // delayed hide below.
                        if (1002 == bean.getItem_id())
                        {
                            ((BaseMvpActivity) getActivity())
                                    .goToNextFragment(DebrisCollectionFragment.this, TurntableFragment.newInstance());
                        }
                        else if (1003 == bean.getItem_id())
                        {
                            ((BaseMvpActivity) getActivity())
                                    .goToNextFragment(DebrisCollectionFragment.this, TurntableFragment.newInstance());
                        }
                        else if (1004 == bean.getItem_id())
                        {
                            IdiomFragment idiomFragment = IdiomFragment.newInstance();
                            ((BaseMvpActivity) getActivity()).goToNextFragment(DebrisCollectionFragment.this,
                                                                               idiomFragment);
                        }
                        // Hides the wheel 300 ms after navigation starts. The null check covers a
                        // view reference that is gone by then, and onPageShow makes the wheel
                        // visible again on return.
                        ThreadPool.runUITask(new Runnable()
                        {
                            @Override public void run()
                            {
                                if (mLotteryView != null)
                                {
                                    mLotteryView.setVisibility(View.INVISIBLE);
                                }
                            }
                        }, 300);

                        VpDZ.pR("MoreChancesButtonClick", "buttonStatus", "goToPlay",
                                     "exchangeTask",
                                     adapter.xs(bean.getItem_id()));
                        break;
                    default:
                        break;
                }
            }
        });


        mLotteryView.setOnStartClickListener(new LotteryView.OnStartClickListener()
        {
            @Override
            public void onStartClick()
            {
                // State 0 runs the lucky-draw task, state 1 may offer the privilege card, state 2
                // points the user to the tasks, and state 3 only shows a toast.
                switch (mLotteryView.getState())
                {
                    case 0:
                        triggerLuckyDrawTask();
                        break;
                    case 1:
                        //特权抽奖
                        int privilegeRate = uVT.RA().xs().getPrivilegeRate();
                        // The rate is the card's chance in percent: 100 always shows it.
                        // Otherwise nextInt(100) gives 0 to 99. With a rate of 30, draws 0 to 29
                        // show the card, and the other 70 of 100 request luck directly with flag 0.
                        if(privilegeRate == 100) {
                            triggerPrivilegeCard();
                        } else {
                            int rate = new Random().nextInt(100);
                            if (rate >= privilegeRate) {
                                // Flag 0 is the same request the privilege card sends on skip.
                                // Watching the video sends flag 1 instead.
                                LuckRequest request = new LuckRequest(zIw.XR().kE().getUserUuid(), IXaG.xs(), 0);
                                presenter.xs(request);
                            } else {
                                triggerPrivilegeCard();
                            }
                         }
                        break;
                    case 2:
                        //做任务获取更多次数
                        showToast("做任务获取更多的抽奖机会吧");
                        mLotteryView.setStartFlags(false);
                        // Posted so the scroll runs after the current click finishes, moving the
                        // scroll view to its bottom where the task list sits.
                        mNestedScrollVew.post(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                mNestedScrollVew.scrollTo(0, mNestedScrollVew.getBottom());
                            }
                        });
                        break;
                    case 3:
                        //今日次数已满，明日再来
                        showToast("今天任务次数已满，明日再来");
                        break;
                    default:
                        break;
                }
            }
        });
        // winIndex is not used: the outcome comes from luckResponse.getType(), and the progress
        // bar is redrawn first from the totalPieces set when that response arrived.
        mLotteryView.setOnTransferWinningListener(new LotteryView.OnTransferWinningListener()
        {
            @Override
            public void onTransferWinning(int winIndex)
            {
                //刷新进度条
                renderProgress();
                switch (luckResponse.getType())
                {
                    case 10002:
                        int pieces = 0;
                        // A size that is not a whole number leaves pieces at 0, so the coin total
                        // stays unchanged and the dialog shows 0.
                        try {
                            pieces = Integer.valueOf(luckResponse.getSize());
                        } catch (NumberFormatException e) {
                        }
                        int oldCoin = zIw.XR().iL();
                        // The value read into oldCoin plus the won amount is written back. With
                        // 200 stored and a size of "50", 250 is stored and 50 is recorded under
                        // FROM_DEBRIS.
                        zIw.XR().RA(oldCoin + pieces);
                        PKA.xs(getActivity()).xs( CoinRecordFromWhere.FROM_DEBRIS.name, pieces );
                        showCoinResultDialog(pieces, false, 1, false, 0, 0, 1);
                        break;
                    case 10001:
                    case 10004:
                        // startTime is taken before piecesGiftTask runs, so the check inside the
                        // callback measures how long the task took. A callback after 120 ms shows
                        // the collect dialog, and one after 2000 ms goes to
                        // onCollectPiecesSuccess.
                        final long startTime = System.currentTimeMillis();
                        OosC showCollectPieces = new OosC(1)
                        {
                            @Override
                            public void run()
                            {
                                long endTime = System.currentTimeMillis() - startTime;
                                //300毫秒内回调则展示碎片收集弹窗
                                if (endTime < 300)
                                {
                                    showCollectPiecesDialog();
                                }
                                else
                                {
                                    onCollectPiecesSuccess();
                                }
                            }
                        };

                        piecesGiftTask.xs(getActivity(), showCollectPieces);
                        break;
                    case 10000:
                        // Uses pieceSize and totalPieces as set by xs(LuckResponse) for type
                        // 10000.
                        showDebrisResultDialog(pieceSize, totalPieces);
                        break;
                    default:
                        break;
                }
            }


        });
    }



    public final void onCollectPiecesSuccess()
    {
    }

    @Override
    public void initImmersionBar()
    {
        ImmersionBar.with(this).statusBarView(R.id.status_bar_view).init();
    }

    /**
     * 显示碎片收集对话框
     */
    public void showCollectPiecesDialog()
    {
        // A new dialog is built each time and replaces the stored reference. Its code 129 is the
        // one Ty answers with onCollectPiecesSuccess.
        collectPiecesDialog = new KUw(getActivity(), 129)
                .Hr(129).xs("gift", "collectPieces").xs();
        collectPiecesDialog.show();
    }

    /**
     * 显示金币结果对话框
     */
    public void showCoinResultDialog(int coin, boolean twice, int times, boolean trigger, int extraCoin,
                                     int extraGameTimes, int styleType)
    {
        // The first call builds and keeps resultDialog. Later calls build a fresh KUw with the new
        // values and apply it to the kept dialog through update, then show it. Only the first
        // build registers this fragment through xs(this).
        if (resultDialog == null)
        {
            resultDialog = new KUw(getActivity(), 130)
                    .Hr(styleType)
                    .xs(coin)
                    .RA(twice)
                    .iL(times)
                    .dr(R.string.coin_dialog_draw_again)
                    .kE(extraCoin)
                    .vx(extraGameTimes)
                    .xs("coinResultBottom", "collectPieces")
                    .xs(this)
                    .xs();
            resultDialog.show();
        }
        else
        {
            new KUw(getActivity(), 130)
                    .Hr(styleType)
                    .xs(coin)
                    .RA(twice)
                    .iL(times)
                    .dr(R.string.coin_dialog_draw_again)
                    .kE(extraCoin)
                    .vx(extraGameTimes)
                    .xs("coinResultBottom", "collectPieces")
                    .update(resultDialog)
                    .show();
        }
    }

    public final void showFreeResultDialog()
    {
        // When QGd.pJ() is true, nothing is shown and freeDialog is not created.
        if (QGd.pJ())
        {
            return;
        }

        if (freeDialog == null)
        {
            // Built with code 128, which Ty handles by calling QGd.cL(), passing 1 to the
            // presenter and refreshing the wheel count.
            freeDialog = new KUw(getActivity(), 128)
                    .Hr(128)
                    .xs("coinResultBottom", "debris_free")
                    .xs(this)
                    .xs();
        }
        else
        {
            new KUw(getActivity(), 127)
                    .update(freeDialog);
        }
        freeDialog.show();
    }

    public final void showDebrisResultDialog(double currentPiece, double piecesProgress)
    {

        if (debrisResultDialog == null)
        {
            // Type 127 is the value the four-argument xs callback checks before running its
            // refresh sequence.
            debrisResultDialog = new KUw(getActivity(), 127)
                    .xs(currentPiece)
                    .pR(piecesProgress)
                    .xs("coinResultBottom", "debris_result")
                    .xs(this)
                    .xs();
        }
        else
        {
            new KUw(getActivity(), 127)
                    .xs(currentPiece)
                    .pR(piecesProgress)
                    .update(debrisResultDialog);

        }
        debrisResultDialog.show();

    }

    /**
     * The two checks are independent, code 129 for the collect dialog and 128 for the free dialog,
     * and the method returns false in every case.
     */
    @Override
    public boolean Ty(int code)
    {
        if (129 == code)
        {
            onCollectPiecesSuccess();
        }
        if (code == 128)
        {
            QGd.cL();
            presenter.xs(1);
            mLotteryView.updateLotteryTime(presenter.pR());
        }
        return false;
    }

    /**
     * Only dialogType 127, the debris result dialog, gets a response here. It runs the same steps
     * as the luckyDrawTask callback: clear start flags, pass 1 to the presenter, call QGd.uA(),
     * update the count, then refresh the task rows.
     */
    @Override
    public void xs(int code, int dialogType, int extra, boolean flag)
    {
        if (dialogType == 127)
        {
            mLotteryView.setStartFlags(false);
            presenter.xs(1);
            QGd.uA();
            mLotteryView.updateLotteryTime(presenter.pR());
            presenter.updateItemStatus(debrisConfigs);
            adapter.notifyDataSetChanged();
        }
    }

    public final void renderProgress()
    {
        // totalPieces counts toward 10 pieces and is scaled by 10, so 3.5 pieces sets progress 35.
        // The text formats the double with %s, so 3 pieces prints as "3.0/10".
        mProgressBar.setProgress((int) (totalPieces * 10));
        mTvProgress.setText(String.format("P40手机碎片*%s/10", totalPieces));
    }

    @Override public void onResume()
    {
        super.onResume();
        // Each result dialog still on screen when the fragment resumes gets Hr() called on it.
        if (resultDialog != null && resultDialog.isShowing())
        {
            resultDialog.Hr();
        }
        if (debrisResultDialog != null && debrisResultDialog.isShowing())
        {
            debrisResultDialog.Hr();
        }
        if (collectPiecesDialog != null && collectPiecesDialog.isShowing())
        {
            collectPiecesDialog.Hr();
        }

    }

    @Override
    public void setPageUserObserver(qDfV pageObserver)
    {
        super.setPageUserObserver(pageObserver);
    }

    /**
     * Prizes and count are set before surfaceCreated is called by hand with the view's own holder,
     * and only then is the wheel made visible.
     */
    @Override public void xs(List<jSi> list, boolean isVital)
    {
        mLotteryView.setPrizes(list);
        mLotteryView.setLotteryTime(presenter.pR());
        mLotteryView.surfaceCreated(mLotteryView.getHolder());
        mLotteryView.setVisibility(View.VISIBLE);
    }

    @Override public void xs(FindFragmentResponse response)
    {
        // A null response leaves endDate and totalPieces as they were, but the progress is still
        // redrawn. An empty total is read as 0.
        if(response != null) {
            endDate = response.getEndDate();
            if ( TextUtils.isEmpty(response.getTotal_size()) )
            {
                totalPieces = 0;
            }
            else
            {
                totalPieces = Double.parseDouble(response.getTotal_size());
            }
        }
        renderProgress();

    }

    @Override
    public void xs(LuckResponse response)
    {

        // Maps the reply type to a wheel slot: 10003 gives 0, 10001 gives 3, 10002 gives 5, 10004
        // gives 8, and any unknown type gives 7.
        int lotteryIndex = 0;
        if (response != null)
        {
            luckResponse = response;
            switch (response.getType())
            {
                case 10003:
                    lotteryIndex = 0;
                    break;
                case 10000:
                    // This local hides the pieceSize field, which is why the field is written
                    // through this.
                    String pieceSize = response.getSize();
                    if ( TextUtils.isEmpty(response.getTotal_size()) )
                    {
                        totalPieces = 0;
                    }
                    else
                    {
                        totalPieces = Double.parseDouble(response.getTotal_size());
                    }
                    if ( TextUtils.isEmpty(pieceSize) )
                    {
                        this.pieceSize = 0;
                    }
                    else
                    {
                        this.pieceSize = Double.parseDouble(pieceSize);
                    }

                    // The parsed value is compared exactly with the literals. "0.5" gives slot 6,
                    // and "0.20" parses to the same double as 0.2 and gives slot 2, but "0.3" or
                    // an empty size falls to slot 7.
                    if (this.pieceSize == 1)
                    {
                        lotteryIndex = 1;
                    }
                    else if (this.pieceSize == 0.5)
                    {
                        lotteryIndex = 6;
                    }
                    else if (this.pieceSize == 0.2)
                    {
                        lotteryIndex = 2;
                    }
                    else
                    {
                        lotteryIndex = 7;
                    }

                    break;
                case 10001:
                    lotteryIndex = 3;
                    break;
                case 10002:
                    lotteryIndex = 5;
                    break;
                case 10004:
                    lotteryIndex = 8;
                    break;
                default:
                    lotteryIndex = 7;
                    break;
            }

            // The presenter receives -1, the opposite of the +1 and getAddGameTime values passed
            // elsewhere, before the count is read back. The wheel is given its slot before
            // startLottery runs.
            presenter.xs(-1);
            mLotteryView.setLotteryTime(presenter.pR());
            mLotteryView.setLottery(lotteryIndex);
            mLotteryView.startLottery();
        }
        else
        {
            // A null reply starts no spin and only clears the start flags.
            mLotteryView.setStartFlags(false);
        }
    }

    @Override
    public void xs(ConfigResponse.DebrisCfgBean debrisCfg)
    {
        if (debrisCfg != null)
        {
            List<ConfigResponse.DebrisCfgBean.DebrisConfigBean> cfgList = debrisCfg.getCfgList();
            // Items are appended, not replaced, so a second callback adds to what the list already
            // holds. An empty or null list still triggers a redraw, but a null debrisCfg does not.
            if (cfgList != null && cfgList.size() != 0)
            {
                debrisConfigs.addAll(cfgList);
            }
            adapter.notifyDataSetChanged();
        }

    }

    @Override public void onPageShow()
    {
        super.onPageShow();
        if (pageShown)
        {
            // Makes the wheel visible again after the delayed hide set when leaving for a task,
            // and recomputes item statuses on the way back.
            if (presenter != null && adapter != null)
            {
                mLotteryView.setVisibility(View.VISIBLE);
                presenter.updateItemStatus(debrisConfigs);
                adapter.notifyDataSetChanged();
            }
        }
        pageShown = true;
    }

    @OnClick({R.id.tv_address, R.id.iv_debris_rule})
    @Instrumented
    public void onClick(View view)
    {
        VdsAgent.onClick(this, view);
        switch (view.getId())
        {
            case R.id.iv_debris_rule:
                // endDate comes only from FindFragmentResponse, so the rule dialog cannot open
                // until that reply has given a non-empty date.
                if (TextUtils.isEmpty(endDate))
                {
                    showToast("初始化数据有误，请退出游戏重试");
                    return;
                }
                //规则弹窗
                DialogFragment dialog = DebrisRuleDialogFragment.withEndDate(endDate);
                FragmentManager fragmentManager = getFragmentManager();
                dialog.show(fragmentManager, "DebrisRuleDialogFragment");
                VdsAgent.showDialogFragment(dialog, fragmentManager, "DebrisRuleDialogFragment");
                break;
            case R.id.tv_address:
                showToast("集齐10个碎片即可兑换手机");
                break;
            default:
                break;
        }
    }

    @Override public void onDestroyView()
    {
        // The lottery surface is torn down before super.onDestroyView runs. Each dialog that was
        // ever created then gets iL() called on it.
        if(mLotteryView != null) {
            mLotteryView.surfaceDestroyed(mLotteryView.getHolder());
        }
        super.onDestroyView();
        if (resultDialog != null)
        {
            resultDialog.iL();
        }
        if (debrisResultDialog != null)
        {
            debrisResultDialog.iL();
        }
        if (collectPiecesDialog != null)
        {
            collectPiecesDialog.iL();
        }

    }

    @Override
    public void onAdLoad(String tophonAdId) {

    }

    @Override
    public void onFullscreenAdShow(String tophonAdId) {

    }

    @Override
    public void onAdClick(String tophonAdId) {

    }
    /**
     * Skipping sends a luck request with flag 0. Watching first dismisses the card, then runs
     * privilegeVideoTask, and only its callback sends the request with flag 1.
     */
    public final void triggerPrivilegeCard() {
        PrivilegeCardFragment dialog = PrivilegeCardFragment.newInstance();
        dialog.setOnActionListener(new PrivilegeCardFragment.OnActionListener() {
            @Override
            public void onSkip() {
                LuckRequest request = new LuckRequest(zIw.XR().kE().getUserUuid(), IXaG.xs(), 0);
                presenter.xs(request);
            }

            @Override
            public void onWatchVideo() {
                dialog.dismissAllowingStateLoss();
                OosC runnable = new OosC(1) {
                    @Override
                    public void run() {
                        LuckRequest request = new LuckRequest(zIw.XR().kE().getUserUuid(), IXaG.xs(), 1);
                        presenter.xs(request);
                    }
                };
                privilegeVideoTask.xs(getActivity(), runnable);
            }
        });
        FragmentManager fragmentManager = getFragmentManager();
        dialog.show(fragmentManager, "PrivilegeCardFragment");
        VdsAgent.showDialogFragment(dialog, fragmentManager, "PrivilegeCardFragment");
    }

    /**
     * Used both by wheel state 0 and by task item 1001. Nothing changes until luckyDrawTask calls
     * the runnable, which then updates the wheel count and the task rows in the same order as the
     * result-dialog callback.
     */
    public final void triggerLuckyDrawTask() {
        OosC runnable = new OosC(1) {
            @Override
            public void run() {
                mLotteryView.setStartFlags(false);
                presenter.xs(1);
                QGd.uA();
                mLotteryView.updateLotteryTime(presenter.pR());
                presenter.updateItemStatus(debrisConfigs);
                adapter.notifyDataSetChanged();

            }
        };
        luckyDrawTask.xs(getActivity(), runnable);
    }
}
