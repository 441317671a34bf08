/*
 * Runs one scratch-card round for the CardListBean passed in its arguments. initView builds up to
 * six card models, with the winning style repeated for a winning card, shuffles them into the
 * grid, and reacts when the mask view reports completion. The coin-result callback xs(int,
 * boolean, int, boolean, int, int) shows or refreshes result dialog 100 and records whether a
 * retry remains. Ty, called with a dialog id, then either opens play dialog 101 or calls
 * onPlayFinished. onPlayFinished goes back after 200 ms, stores the last win time for winning
 * cards, and reports the outcome.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.bean.response.CardListBean;
import com.galtanix.ecohappy.mvp.presenter.AppTaskPresenter;
import com.galtanix.ecohappy.mvp.presenter.IDoubleCoinPresenter;
import com.galtanix.ecohappy.mvp.presenter.ScrapCardPresenter;
import com.galtanix.ecohappy.widget.MaskCardView;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.zentetec.common.utils.thread.ThreadPool;
import com.qq.e.comm.cfg.scda.CJE;
import com.qq.e.comm.cfg.scda.KUw;
import com.qq.e.comm.cfg.scda.MamF;
import com.qq.e.comm.cfg.scda.QGd;
import com.qq.e.comm.cfg.scda.Qtk;
import com.qq.e.comm.cfg.scda.UdM;
import com.qq.e.comm.cfg.scda.VpDZ;
import com.qq.e.comm.cfg.scda.Vub;
import com.qq.e.comm.cfg.scda.XEJ;
import com.qq.e.comm.cfg.scda.XZFW;
import com.qq.e.comm.cfg.scda.aLD;
import com.qq.e.comm.cfg.scda.gFp;
import com.qq.e.comm.cfg.scda.grRR;
import com.qq.e.comm.cfg.scda.gxr;
import com.qq.e.comm.cfg.scda.kiG;
import com.qq.e.comm.cfg.scda.mog;
import com.qq.e.comm.cfg.scda.vTOL;
import com.qq.e.comm.cfg.scda.vUm;
import com.qq.e.comm.cfg.scda.wyZ;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class ScrapCardFragment extends BaseMvpFragment implements CJE, gFp, MamF.xs {

    @BindView(R.id.fl_ad_container)
    public ViewGroup adContainerView;
    @BindView(R.id.rv_scrap_card)
    public GridView mRvScrapCard;
    @BindView(R.id.tv_total_coin)
    public TextView mTvTotalCoin;
    @BindView(R.id.tv_total_money)
    public TextView mTvTotalMoney;
    @BindView(R.id.maskView)
    public MaskCardView mMaskCardView;
    @BindView(R.id.tv_card_win_text)
    public TextView mTvCardWinText;
    @BindView(R.id.iv_win)
    public ImageView mIvWin;
    @BindView(R.id.tv_reward_num)
    public TextView mTvRewardNum;
    @BindView(R.id.parent)
    public ViewGroup mParentView;
    @BindView(R.id.tv_reward)
    public TextView mTvReward;

    public ScrapCardPresenter scrapCardPresenter;
    public IDoubleCoinPresenter doubleCoinPresenter;
    public AppTaskPresenter appTaskPresenter;
    public wyZ bottomAdPresenter;
    /**
     * Read from the ex_card_bean argument in initView. When it is absent, onBackClick runs before
     * any other setup.
     */
    public CardListBean cardBean;
    public int cardStyle;
    public gxr adapter;
    /**
     * Copied from haveRetryTime in the coin-result callback. Ty(100) consumes it once, clearing it
     * before it opens the play dialog.
     */
    public boolean retryPending;
    /**
     * Created on the first coin result and reused afterwards through KUw.update. Ty(101) dismisses
     * it while showing, and onDestroy calls iL on it.
     */
    public MamF coinResultDialog;
    public MamF playDialog;
    public Map<String, String> eventParams;

    /**
     * The bean is passed as a Serializable argument, which Android keeps with the fragment across
     * recreation.
     */
    public static ScrapCardFragment newInstance(CardListBean cardBean) {
        Bundle args = new Bundle();
        args.putSerializable("ex_card_bean", cardBean);
        ScrapCardFragment fragment = new ScrapCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void createPresenter(List<BasePresenter> presenters) {
        scrapCardPresenter = new ScrapCardPresenter(getActivity());
        presenters.add(scrapCardPresenter);
        doubleCoinPresenter = new IDoubleCoinPresenter(getActivity());
        presenters.add(doubleCoinPresenter);
        appTaskPresenter = new AppTaskPresenter(getContext());
        presenters.add(appTaskPresenter);
        bottomAdPresenter = new wyZ(getActivity(), 120, 4L, "cardbottomad", "scratchCards", "cards", "pageBottom", "playCard");
        presenters.add(bottomAdPresenter);
    }

    @Override
    public ViewGroup getAdContainerView() {
        return adContainerView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_scrap_card;
    }

    @Override
    public void initView(View view) {
        cardBean = (CardListBean) getArguments().getSerializable("ex_card_bean");
        if (cardBean == null) {
            onBackClick();
            return;
        }
        eventParams = new HashMap<>();
        eventParams.put("cardname", cardBean.getTitle());
        eventParams.put("winIconnumber", String.valueOf(cardBean.getWinningCardCount()));
        // playcount is QGd.ir() plus one; for example, a value of 3 sends "4".
        eventParams.put("playcount", String.valueOf(QGd.ir() + 1));

        // 全面屏处理
        if (aLD.pR(getActivity())) {
            mParentView.setPadding(0, vTOL.xs(20.0F), 0, 0);
        }

        // 底部广告
        int cardWidth = vTOL.RA() - 10 * 2;
        bottomAdPresenter.xs(getActivity(), cardWidth, cardWidth - 8);

        // When the mask view reports completion, playClick goes to VpDZ.pR and the adapter's xs()
        // runs if the adapter exists. A UdM task holding this fragment is then posted to the UI
        // thread after 250 ms.
        mMaskCardView.setOnCompleteListener(() -> {
            VpDZ.pR("playClick", "playMode", "cards", "playEntrance", "taskList");
            if (adapter != null)
                adapter.xs();
            ThreadPool.runUITask(new UdM(this), 250);
        });
        // Chosen once per round. Every winning-style card and the win icon use it, and the filler
        // loop below rejects any style already on the grid.
        cardStyle = vUm.pR();

        updateCoinView();

        mTvCardWinText.setText(getString(R.string.card_win_count, cardBean.getWinningCardCount()));
        mIvWin.setImageResource(vUm.RA(cardStyle));

        // rewardType 1 selects the cash label and any other value the coin label; both branches
        // show getSubPageTitle as the amount.
        if (cardBean.getRewardType() == 1) {
            mTvReward.setText(R.string.scrap_reward_cash);
            mTvRewardNum.setText(cardBean.getSubPageTitle());
        } else {
            mTvReward.setText(R.string.scrap_reward_coin);
            mTvRewardNum.setText(cardBean.getSubPageTitle());
        }

        List<Vub> scrapCardModels = new ArrayList<>();
        // A winning card gets exactly getWinningCardCount() matching cards, e.g. 3 for a count of
        // 3. A losing card starts with one match and adds each of count minus 2 more with a 50%
        // chance, so at most count minus 1 match. For example, a count of 3 yields 1 or 2, and a
        // count of 2 or less yields exactly 1.
        if (cardBean.isWinning()) {
            for (int i = 0; i < cardBean.getWinningCardCount(); i++) {
                scrapCardModels.add(new Vub(cardStyle));
            }
        } else {
            scrapCardModels.add(new Vub(cardStyle));
            // 其它卡片
            Random random = new Random();
            int otherCardCount = cardBean.getWinningCardCount() - 2;
            for (int i = 0; i < otherCardCount; i++) {
                if (random.nextInt(2) == 1) {
                    scrapCardModels.add(new Vub(cardStyle));
                }
            }
        }
        // Fills up to min(6, getScratchCardCount()) with styles from vUm.xs() that are not yet on
        // the grid, redrawing duplicates so every filler is distinct. If the list already holds
        // that many cards, nothing is added. For example, a winning count of 5 with a total of 4
        // keeps all 5.
        while (scrapCardModels.size() < Math.min(6, cardBean.getScratchCardCount())) {
            // 未中将的卡片
            int other = vUm.xs();
            boolean contains = false;
            for (int i = 0; i < scrapCardModels.size(); i++) {
                Vub item = scrapCardModels.get(i);
                if (item.xs() == other) {
                    contains = true;
                    break;
                }
            }
            if (!contains) {
                scrapCardModels.add(new Vub(other));
            }
        }

        // Shuffling after the fill spreads the matching cards over random grid positions.
        Collections.shuffle(scrapCardModels);

        adapter = new gxr(getContext(), scrapCardModels, cardStyle);
        mRvScrapCard.setAdapter(adapter);
        VpDZ.pR("cardPageShow",
                "cardname", cardBean.getTitle(),
                "winIconnumber", String.valueOf(cardBean.getWinningCardCount())
        );
        VpDZ.pR("playShow",
                "playMode", "cards",
                "playEntrance", "taskList"
        );
        grRR.Us().pR("page", new String[]{"page", "page_scratch_card_play"});
    }

    @Override
    public void initListener(View view) {

    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.iv_close)
    public void onBackClick() {
        backTo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only dialogs that were actually created are non-null here and receive iL.
        if (coinResultDialog != null) {
            coinResultDialog.iL();
        }
        if (playDialog != null) {
            playDialog.iL();
        }
    }

    @OnClick(R.id.tv_guide)
    public void onGuideClick() {
        CardRulesFragment.show(getFragmentManager());
        VpDZ.pR("cardinShow",
                "cardname", cardBean.getTitle(),
                "winIconnumber", String.valueOf(cardBean.getWinningCardCount())
        );
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onAdClose() {

    }

    @Override
    public void xs() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Hr runs only for dialogs that exist and are still showing when the page resumes.
        if (coinResultDialog != null && coinResultDialog.isShowing()) {
            coinResultDialog.Hr();
        }
        if (playDialog != null && playDialog.isShowing()) {
            playDialog.Hr();
        }
    }

    /**
     * The first result builds the dialog with this fragment as listener and with eventParams.
     * Later results push the new values into the same instance via update, without passing the
     * listener or eventParams again. The button text is scrap_again for a losing card and
     * scrap_next for a winning one.
     */
    @Override
    public void xs(int coinReward, boolean canDouble, int doubleNum, boolean haveRetryTime,
                   int scratchCardCount, int boxTime) {
        retryPending = haveRetryTime;
        if (coinResultDialog == null) {
            coinResultDialog = new KUw(getActivity(), 100)
                    .xs(coinReward)
                    .RA(canDouble)
                    .iL(doubleNum)
                    .xs(this)
                    .dr(!cardBean.isWinning() ? R.string.coin_dialog_scrap_again : R.string.coin_dialog_scrap_next)
                    .kE(scratchCardCount)
                    .vx(boxTime)
                    .xs("coinResultBottom", "playCard")
                    .xs(eventParams)
                    .xs();
            coinResultDialog.show();
        } else {
            new KUw(getActivity(), 100)
                    .xs(coinReward)
                    .RA(canDouble)
                    .iL(doubleNum)
                    .dr(!cardBean.isWinning() ? R.string.coin_dialog_scrap_again : R.string.coin_dialog_scrap_next)
                    .kE(scratchCardCount)
                    .vx(boxTime)
                    .xs("coinResultBottom", "playCard")
                    .update(coinResultDialog)
                    .show();
        }
    }

    @Override
    public void xs(int id, int position, int scratchCardCount, boolean haveRetryTime) {
        // scratchCardCount gates the second request: the task reward is asked for only when it is
        // above zero, with haveRetryTime forwarded.
        doubleCoinPresenter.doubleCoin(id, "\u89c2\u770b\u89c6\u9891\u7ffb\u500d", scratchCardCount);
        if (scratchCardCount > 0) {
            appTaskPresenter.requestTaskReward(haveRetryTime);
        }
    }

    @Override
    public int[] pR() {
        return new int[]{85, 0, 30, 0, 4};
    }

    @Override
    public int RA() {
        return R.layout.layout_ad_result;
    }

    /**
     * On the first call the dialog is built without being shown; the show() after the branch
     * displays it.
     */
    public void showPlayDialog() {
        if (playDialog == null) {
            playDialog = new KUw(getActivity(), 101)
                    .xs("gift", "playCard")
                    .xs(this)
                    .xs();
        } else {
            new KUw(getActivity(), 101)
                    .xs("gift", "playCard")
                    .update(playDialog)
                    .show();
        }
        playDialog.show();
    }

    /**
     * Navigation back and the XEJ post through XZFW run 200 ms later on the UI thread, while the
     * win bookkeeping below runs immediately.
     */
    public final void onPlayFinished() {
        ThreadPool.runUITask(new Runnable() {
            @Override
            public void run() {
                backTo();
                XZFW.iL().pR(new XEJ(cardBean.getId()));
            }
        }, 200);

        // A win stores the current time under sp_last_win_time. A loss sends notwin only when that
        // stored time is not today, so a loss after a win on the same day sends nothing. With no
        // stored time, the default 0 is not today, so notwin is sent.
        if (cardBean.isWinning()) {
            Qtk.pR().pR("sp_last_win_time", System.currentTimeMillis());
            VpDZ.xs("playcardsifWin", "winner");
        } else {
            if (!DateUtils.isToday(Qtk.pR().xs("sp_last_win_time", 0L))) {
                VpDZ.xs("playcardsifWin", "notwin");
            }
        }

        VpDZ.pR("playResult",
                "playMode", "cards",
                "rewardType", "coin",
                "rewardAmount", String.valueOf(cardBean.getRewardNum()),
                "cardname", cardBean.getTitle(),
                "winIconnumber", String.valueOf(cardBean.getWinningCardCount()),
                "playEntrance", "taskList"
        );
    }

    public void updateCoinView() {
        // The null check skips the update while the views are unbound. The money text is derived
        // from the same balance through kiG.pR.
        if (mTvTotalCoin != null) {
            int coin = scrapCardPresenter.getCoinBalance();
            mog.xs(mTvTotalCoin, coin);

            mTvTotalMoney.setText(getString(R.string.card_total_money, String.valueOf(kiG.pR(coin))));
        }
    }

    @Override
    public void xs(boolean isMuted, boolean force) {
    }

    /**
     * Id 100 with a retry pending clears the flag and opens the play dialog; without a retry it
     * calls onPlayFinished. Id 101 dismisses a still-showing result dialog and then calls
     * onPlayFinished. For every id, a winning card passes cardWIn to VpDZ.pR,
     * bottomAdPresenter.iL() runs, and the method returns false.
     */
    @Override
    public boolean Ty(int which) {
        // 100：金币结果弹窗，101：游戏弹窗
        if (which == 100) {
            if (retryPending) {
                retryPending = false;
                showPlayDialog();
            } else {
                onPlayFinished();
            }
        } else if (which == 101) {
            if (coinResultDialog != null && coinResultDialog.isShowing()) {
                coinResultDialog.dismiss();
            }

            onPlayFinished();
        }
        if (cardBean.isWinning()) {
            VpDZ.pR("cardWIn",
                    "cardname", cardBean.getTitle(),
                    "winIconnumber", String.valueOf(cardBean.getWinningCardCount())
            );
        }

        bottomAdPresenter.iL();
        return false;
    }
}
