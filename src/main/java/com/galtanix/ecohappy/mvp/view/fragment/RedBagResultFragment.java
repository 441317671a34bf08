/*
 * Shows the result popup for a red-bag reward. It reads the type, ad scene and popup name from its
 * arguments, requests the reward through RedBagCoinPresenter and animates the returned amount into
 * tvCoin. Every path that shows an amount goes through showCoinAmount, which cancels the timeout
 * started in initData and clears isLocked so the main button starts answering taps. While
 * useRewardVideo is true the button first calls rewardAd. Its callback clears that flag and calls
 * requestRedBag again, which then takes the claim branch. A ticker posted on handler cycles the
 * labels list through mTextSwitcher every 3 seconds until closeResult or onDestroyView stops it.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.bean.enumlation.CoinRecordFromWhere;
import com.galtanix.ecohappy.bean.event.EventCheckSign;
import com.galtanix.ecohappy.bean.event.NewUserRedBagActivityFinishEvent;
import com.galtanix.ecohappy.bean.event.NewWithdrawalEvent;
import com.galtanix.ecohappy.bean.response.BbsNewUserRed;
import com.galtanix.ecohappy.bean.response.NewUserRedBagResponse;
import com.galtanix.ecohappy.bean.response.RedBagCoinResponse;
import com.galtanix.ecohappy.bean.response.SignInDetailedResponse;
import com.galtanix.ecohappy.bean.response.SignInResponse;
import com.galtanix.ecohappy.mvp.presenter.RedBagCoinPresenter;
import com.galtanix.ecohappy.utils.CashBeanManager;
import com.galtanix.ecohappy.widget.RollingView;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zentetec.common.utils.thread.ThreadPool;
import com.qq.e.comm.cfg.scda.BaN;
import com.qq.e.comm.cfg.scda.BbX;
import com.qq.e.comm.cfg.scda.EBB;
import com.qq.e.comm.cfg.scda.HHS;
import com.qq.e.comm.cfg.scda.HVK;
import com.qq.e.comm.cfg.scda.LVxM;
import com.qq.e.comm.cfg.scda.OosC;
import com.qq.e.comm.cfg.scda.PBka;
import com.qq.e.comm.cfg.scda.PKA;
import com.qq.e.comm.cfg.scda.Pls;
import com.qq.e.comm.cfg.scda.QGd;
import com.qq.e.comm.cfg.scda.RvB;
import com.qq.e.comm.cfg.scda.SMfB;
import com.qq.e.comm.cfg.scda.Tux;
import com.qq.e.comm.cfg.scda.VpDZ;
import com.qq.e.comm.cfg.scda.XZFW;
import com.qq.e.comm.cfg.scda.adk;
import com.qq.e.comm.cfg.scda.tLB;
import com.qq.e.comm.cfg.scda.vMN;
import com.qq.e.comm.cfg.scda.wBv;
import com.qq.e.comm.cfg.scda.yHP;
import com.qq.e.comm.cfg.scda.zIw;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 奖励弹窗
 */

public class RedBagResultFragment extends BaseRedBagFragment implements BbX, Pls {

    @BindView(R.id.ll_ad_container)
    public ViewGroup ll_ad_container;

    @BindView(R.id.tv_unit)
    public TextView tv_unit;
    @BindView(R.id.tv_unit_1)
    public TextView tv_unit_1;
    @BindView(R.id.tvCoin)
    public RollingView tvCoin;
    @BindView(R.id.mFlAdContainer)
    public FrameLayout mFlAdContainer;
    @BindView(R.id.mLottieHand)
    public LottieAnimationView mLottieHand;
    @BindView(R.id.tv_timer)
    public TextView tvTimer;
    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.tv_happy_get)
    public ImageButton tvHappyGet;
    @BindView(R.id.mTextSwitcher)
    public TextSwitcher mTextSwitcher;
    @BindView(R.id.ll_red_bag_coin)
    public ConstraintLayout ll_red_bag_coin;
    @BindView(R.id.iv_answer_main)
    public ImageView iv_answer_main;
    @BindView(R.id.tv_charge_number)
    public TextView tv_charge_number;


    /**
     * Created in createPresenter and added to the presenters list; every reward request made in
     * requestRedBag goes through it.
     */
    public RedBagCoinPresenter coinPresenter;
    /**
     * In initData it receives the activity when useRewardVideo is false; in onViewClicked it
     * receives the callback that unlocks the doubled claim.
     */
    public RvB rewardAd;
    /**
     * Set through setCashResult. When true the popup shows the cash-bean balance instead of
     * requesting a red bag, showCoinAmount returns early, and the main button only closes.
     */
    public boolean isCashResult = false;
    /**
     * Starts true, so taps on the main button are ignored until showCoinAmount runs. onViewClicked
     * sets it again while the ad step runs, and the ad callback clears it.
     */
    public boolean isLocked = true;
    /**
     * Set by timeoutRunnable. Once it is true, pZ and xs(boolean, boolean, int) return without
     * touching the timeout.
     */
    public boolean adTimedOut;
    /**
     * Fallback when no reward arrives before the delay set in startTimeout. Showing 0 hides the
     * label switcher and unlocks the button, so the popup can still be used.
     */
    public Runnable timeoutRunnable = () -> {
        adTimedOut = true;
        showCoinAmount(0);
    };
    /**
     * True until the rewarded-ad callback runs. It picks the video-button layout or the plain one
     * in initView, and the load request or the claim request in requestRedBag.
     */
    public boolean useRewardVideo = true;
    /**
     * Set through setAdRewarded. When true, a true return from rewardAd.xs leads to QGd.Mk(); when
     * false, closeResult posts an adk event.
     */
    public boolean hasAdReward = false;
    /**
     * Set through setDoubleCash; when true the video step is skipped and requestRedBag claims
     * directly.
     */
    public boolean isDoubleCash = false;
    /**
     * Only set for type 2, inside the ad callback, so that the next showCoinAmount switches the
     * labels to the doubled text.
     */
    public boolean isDoubled = false;
    /**
     * Counts ticks of scrollRunnable; the label shown is switchIndex modulo labels.size().
     */
    public int switchIndex = 0;
    /**
     * Holds whichever TextView the switcher factory built last.
     */
    public TextView currentTextView;
    /**
     * Created with the fragment, so it posts to the looper of the constructing thread. All label
     * tasks and the ticker go through it, and onDestroyView clears it.
     */
    public Handler handler = new Handler();
    public boolean scrolling = false;
    /**
     * Each label method refills it with two identical strings. That passes scheduleScroll's
     * more-than-one check, so the same text re-animates on every tick.
     */
    public List<String> labels = new ArrayList<>();
    /**
     * Only set on the cash-result path, from the value that CashBeanManager.redeemCashBeans
     * returns.
     */
    public int  totalCoin;
    //轮播下一条文案
    public final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            // Checked on every tick, so a tick that runs after stopScroll does not post another.
            if(RedBagResultFragment.this.scrolling) {
                RedBagResultFragment.this.switchIndex++;
                RedBagResultFragment.this.mTextSwitcher.setText(RedBagResultFragment.this.labels.get(RedBagResultFragment.this.switchIndex % RedBagResultFragment.this.labels.size()));
                // With two labels: index 1 shows labels[1]; the next tick makes it 2, shows
                // labels[0] and resets it to 0, so the counter never passes size.
                if(RedBagResultFragment.this.switchIndex == RedBagResultFragment.this.labels.size()) {
                    RedBagResultFragment.this.switchIndex = 0;
                }

                // The tick re-posts itself through scheduleScroll, which first removes any other
                // pending copy.
                RedBagResultFragment.this.scheduleScroll();
            }

        }
    };

    /**
     * Stores the type, ad scene and statistic entrance under the keys that getRedBagType,
     * getPageTag and getPopupName read back.
     */
    public static RedBagResultFragment newInstance(long redBagType, String adScene, String statisticEntrance) {
        RedBagResultFragment fragment = new RedBagResultFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("EXTRA_ENTRANCE_ID", redBagType);
        bundle.putString("EXTRA_AD_SCENE", adScene);
        bundle.putString("EXTRA_STATISTIC_ENTRANCE", statisticEntrance);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * @return 广告容器
     */
    @Override
    public ViewGroup getAdContainer() {
        return mFlAdContainer;
    }

    @Override
    public ViewGroup No() {
        return ll_ad_container;
    }

    /**获取红包类型*/
    @Override
    public long getRedBagType() {
        // Without arguments the type is 0, which matches no branch: getStatisticName then gives
        // "unknow" and getEntranceTag gives null.
        if (getArguments() != null) {
            return getArguments().getLong("EXTRA_ENTRANCE_ID");
        }
        return 0;
    }

    /**获取广告执行场景*/
    @Override
    public String getPageTag() {
        if (getArguments() != null) {
            return getArguments().getString("EXTRA_AD_SCENE");
        }
        return null;
    }

    /**获取统计场景*/
    @Override
    public String getPopupName() {
        if (getArguments() != null) {
            return getArguments().getString("EXTRA_STATISTIC_ENTRANCE");
        }
        return null;
    }

    @Override
    public void createPresenter(final List<BasePresenter> presenters) {
        super.createPresenter(presenters);
        // initData dereferences rewardAd and requestRedBag dereferences coinPresenter, so both
        // depend on this method running first.
        coinPresenter = new RedBagCoinPresenter(getContext());
        presenters.add(coinPresenter);
        rewardAd = new RvB(this, 1L << 38, "db_rw", "db_rw");
        presenters.add(rewardAd);
    }

    @Override
    public void initListener(View contentView) {
    }

    @Override
    public void initView(View contentView) {
        configPresenter.xs(getRedBagType());
        // Type 256, and the five types in the next branch, call QGd.iL() only when the result is
        // neither double-cash nor cash. Type 256 also posts an HHS event and passes QGd.kj() under
        // the "ifFirst" key.
        if (256L == getRedBagType()) {
            if (!isDoubleCash && !isCashResult) {
                QGd.iL();
            }
            XZFW.iL().pR(new HHS());
            VpDZ.pR("VedioGoldCoinResultPopup", "ifFirst", QGd.kj());
        } else if (128L == getRedBagType() || 32L == getRedBagType() || 16L == getRedBagType() || 64L == getRedBagType() || getRedBagType() == 4L) {
            if (!isDoubleCash && !isCashResult) {
                QGd.iL();
            }
        }
        vMN.pR().pR(getActivity());
        if (!TextUtils.isEmpty(getPopupName())) {
            VpDZ.pR(getPopupName());
        }
        // The plain layout is used when no ad step will follow: video mode is already off, it is a
        // double-cash claim, a sign-in reward (type 4) or a cash result. Otherwise the animated
        // hand and the video button prompt the tap that starts the ad.
        if(!useRewardVideo || isDoubleCash || 4L == getRedBagType() ||  isCashResult){
            startDoubledSwitch();
            setupTextSwitcher();
            tvHappyGet.setImageResource(R.drawable.bg_btn_happy_get);
            hideHand();
        }else{
            startHandAnimation();
            tvHappyGet.setImageResource(R.drawable.bg_btn_get_video);
            updateLayoutForType();
        }
        // Both branches above filled the labels, so this starts the ticker; a repeat call is
        // harmless because scheduleScroll removes the pending copy first.
        scheduleScroll();
        VpDZ.pR("videorewardshow", "adScene", getStatisticName());
        // The "videocash" page tag adds calls to QGd.iL() and LVxM.sI().iL(), again only outside
        // double-cash and cash results.
        if (TextUtils.equals(getPageTag(), "videocash") && !isDoubleCash && !isCashResult) {
            QGd.iL();
            LVxM.sI().iL();
        }
    }

    /**
     * 获取统计自定义属性
     */
    public final String getStatisticName() {
        // Maps each power-of-two type to the name passed to VpDZ with "adScene". For example, 32L
        // << 40 is 2^45 = 35184372088832 and gives "mn_home_300". Type 131072 reuses the page tag,
        // and anything unmatched, including 0, gives "unknow".
        if (2L == getRedBagType()) {
            return "NewReward";
        } else if (4L == getRedBagType()) {
            return "Sign";
        } else if (8L == getRedBagType()) {
            return "WithdrawCash";
        } else if (16L == getRedBagType()) {
            return "Sport";
        } else if (32L == getRedBagType()) {
            return "Lucky";
        } else if (64L == getRedBagType()) {
            return "Suspended";
        } else if (128L == getRedBagType()) {
            return "Shake";
        } else if (256L == getRedBagType()) {
            return "Videocoin";
        } else if (512L == getRedBagType()) {
            return "Idiom";
        } else if (1024L == getRedBagType()) {
            return "AnswerQuestion";
        } else if (2048L == getRedBagType()) {
            return "TimeLimit";
        } else if (4096L == getRedBagType()) {
            // Type 4096 reports one of two names depending on QGd.LP().
            return QGd.LP() ? "Luckydraw" : "Bottom";
        } else if (8192L == getRedBagType()) {
            return "Surprised";
        } else if (16384L == getRedBagType()) {
            return "popupstay1";
        } else if (131072L == getRedBagType()){
            return getPageTag();
        } else if((32L << 40) == getRedBagType()){
            //mn_300
            return "mn_home_300";
        }else {
            return "unknow";
        }
    }

    public void updateLayoutForType() {
        // Type 2 gets the "x2" labels, black coin text at size 38, a raised coin block and the
        // extra unit view. Every other type gets the "翻1~3倍" labels, red text at size 60, a
        // centred block with end margin and the extra unit hidden.
        if(this.getRedBagType() == 2L) {
            this.showX2Labels();
            // The label method posts its first setText one second later, so the factory installed
            // here is in place before any text is set.
            this.setupTextSwitcher();
            android.support.constraint.ConstraintLayout.LayoutParams tvCoinLayoutParam = (android.support.constraint.ConstraintLayout.LayoutParams)this.ll_red_bag_coin.getLayoutParams();
            tvCoinLayoutParam.verticalBias = 0.38F;
            tvCoinLayoutParam.setMarginEnd(0);
            this.ll_red_bag_coin.setLayoutParams(tvCoinLayoutParam);
            // MEASURED_STATE_MASK equals 0xff000000, which as a colour is opaque black.
            this.tvCoin.setTextColor(ViewCompat.MEASURED_STATE_MASK);
            this.iv_answer_main.setImageResource(R.drawable.bg_answer_main_coin);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)this.iv_answer_main.getLayoutParams();
            layoutParams.leftMargin = EBB.xs(49.0F);
            layoutParams.rightMargin = EBB.xs(49.0F);
            this.iv_answer_main.setLayoutParams(layoutParams);
            this.tvCoin.setTextSize(38);
            // Visibility 0 is View.VISIBLE and 8 in the other branch is View.GONE; VdsAgent is
            // told of each change right after it.
            this.tv_unit_1.setVisibility(0);
            VdsAgent.onSetViewVisibility(this.tv_unit_1, 0);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)this.tv_unit.getLayoutParams();
            params.bottomMargin = 2;
            this.tv_unit.setLayoutParams(params);
            // Replaces the video-button image that initView set just before calling this method.
            this.tvHappyGet.setImageResource(R.drawable.bg_btn_happy_get_cash);
        } else {
            this.showRandomLabels();
            this.setupTextSwitcher();
            this.tv_unit_1.setVisibility(8);
            VdsAgent.onSetViewVisibility(this.tv_unit_1, 8);
            android.support.constraint.ConstraintLayout.LayoutParams layoutParams1 = (android.support.constraint.ConstraintLayout.LayoutParams)this.ll_red_bag_coin.getLayoutParams();
            layoutParams1.verticalBias = 0.5F;
            layoutParams1.setMarginEnd(60);
            this.ll_red_bag_coin.setLayoutParams(layoutParams1);
            this.iv_answer_main.setImageResource(R.drawable.ic_answer_main_cash);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)this.iv_answer_main.getLayoutParams();
            layoutParams.leftMargin = EBB.xs(12.0F);
            layoutParams.rightMargin = EBB.xs(12.0F);
            this.iv_answer_main.setLayoutParams(layoutParams);
            this.tvCoin.setTextColor(Color.parseColor("#fffa242b"));
            this.tvCoin.setTextSize(60);
            this.tv_unit.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams)this.tv_unit.getLayoutParams();
            layoutParams2.bottomMargin = 18;
            this.tv_unit.setLayoutParams(layoutParams2);
            this.tvHappyGet.setImageResource(R.drawable.bg_btn_get_video);
        }
    }
    public void scheduleScroll() {
        // With one label or none nothing is posted, so a single label stays still.
        if (this.labels.size() > 1) {
            // Removing first keeps at most one pending tick, so repeated calls never speed up the
            // rotation.
            this.handler.removeCallbacks(this.scrollRunnable);
            this.scrolling = true;
            this.handler.postDelayed(this.scrollRunnable, 3000L);
        }

    }

    public final void showRandomLabels() {
        // Every label method replaces the list rather than appending to it, so switching modes
        // never mixes old and new labels.
        if(this.labels.size()>0){
            this.labels.clear();
        }
        labels.add("翻1~3倍");
        labels.add("翻1~3倍");
        if(this.labels.size() == 1) {
            this.mTextSwitcher.setText(this.labels.get(0));
            this.switchIndex = 0;
        }

        if(this.labels.size() > 1) {
            // The first label appears after 1000 ms and the index resets to 0; the 3000 ms ticker
            // then takes over.
            this.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    RedBagResultFragment.this.mTextSwitcher.setText(RedBagResultFragment.this.labels.get(0));
                    RedBagResultFragment.this.switchIndex = 0;
                }
            }, 1000L);
            this.mTextSwitcher.setInAnimation(AnimationUtils.loadAnimation(this.getContext(), R.anim.vertical_in));
            this.mTextSwitcher.setOutAnimation(AnimationUtils.loadAnimation(this.getContext(), R.anim.vertical_out));
            this.scheduleScroll();
        }
    }
    /**
     * ViewSwitcher.setFactory builds both of its child views at once, so this must run once per
     * switcher. A second call would add children beyond the two a ViewSwitcher accepts; each
     * initView path calls it exactly once.
     */
    public final void setupTextSwitcher() {
        this.mTextSwitcher.setInAnimation(AnimationUtils.loadAnimation(this.getContext(), R.anim.vertical_in));
        this.mTextSwitcher.setOutAnimation(AnimationUtils.loadAnimation(this.getContext(), R.anim.vertical_out));
        this.mTextSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                RedBagResultFragment.this.currentTextView = new TextView(RedBagResultFragment.this.getContext());
                RedBagResultFragment.this.currentTextView.setSingleLine();
                RedBagResultFragment.this.currentTextView.setTextSize(12.0F);
                // The colour is fixed when the views are built, so it follows the type at that
                // moment.
                if(RedBagResultFragment.this.getRedBagType() == 2L) {
                    RedBagResultFragment.this.currentTextView.setTextColor(Color.parseColor("#EB8208"));
                } else {
                    RedBagResultFragment.this.currentTextView.setTextColor(Color.parseColor("#FFFFFF"));
                }

                RedBagResultFragment.this.currentTextView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                RedBagResultFragment.this.currentTextView.setSingleLine();
                // 17 is Gravity.CENTER; the -1 sizes below are MATCH_PARENT.
                RedBagResultFragment.this.currentTextView.setGravity(17);
                android.widget.FrameLayout.LayoutParams updateCurrentTextViewParam = new android.widget.FrameLayout.LayoutParams(-1, -1);
                updateCurrentTextViewParam.gravity = 17;
                RedBagResultFragment.this.currentTextView.setLayoutParams(updateCurrentTextViewParam);
                RedBagResultFragment.this.currentTextView.setPadding(15, 3, 15, 3);
                return RedBagResultFragment.this.currentTextView;
            }
        });
    }

    public final void showX2Labels(){
        if(this.labels.size()>0){
            this.labels.clear();
        }
        labels.add("x2");
        labels.add("x2");
        // Besides the text, the x2 mode swaps the switcher background for the x2 badge.
        this.mTextSwitcher.setBackgroundResource(R.drawable.ic_label_bg_x2);
        if(this.labels.size() == 1) {
            this.mTextSwitcher.setText(this.labels.get(0));
            this.switchIndex = 0;
        }

        if(this.labels.size() > 1) {
            this.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    RedBagResultFragment.this.mTextSwitcher.setText(RedBagResultFragment.this.labels.get(0));
                    RedBagResultFragment.this.switchIndex = 0;
                }
            }, 1000L);
            this.mTextSwitcher.setInAnimation(AnimationUtils.loadAnimation(this.getContext(), R.anim.vertical_in));
            this.mTextSwitcher.setOutAnimation(AnimationUtils.loadAnimation(this.getContext(), R.anim.vertical_out));
            this.scheduleScroll();
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_red_bag_result;
    }
    @Override
    public void initData() {
        // In video mode configPresenter.xs is called with the activity; otherwise rewardAd.xs is
        // called with the activity and a null callback.
        if(useRewardVideo){
            configPresenter.xs(getActivity(), 4, false, false, null);
        }else{
            rewardAd.xs(getActivity(), null);
        }
        // Non-cash results go through requestRedBag. A cash result instead reads CashBeanManager
        // and shows the bean count next to its formatted value, as "我的现金豆：N≈X元".
        if(!isCashResult){
            //请求红包接口
            requestRedBag();
        }else{
            mTextSwitcher.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mTextSwitcher, View.GONE);
            // The redeemed count is added back through addCashBeans before the balance is read,
            // and it is also the value shown in tvCoin.
            totalCoin = CashBeanManager.INSTANCE.redeemCashBeans();
            CashBeanManager.INSTANCE.addCashBeans(totalCoin);
            String server2Number = CashBeanManager.INSTANCE.getFormattedCashBeans();
            int cashBeans = CashBeanManager.INSTANCE.getCashBeans();
            tv_charge_number.setText("我的现金豆：" + cashBeans+"≈"+server2Number+ "元");
            tv_charge_number.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tv_charge_number, View.VISIBLE);
            iv_answer_main.setImageResource(R.drawable.ic_answer_main_cash_bean);
            tvCoin.setValue(totalCoin);
            tv_unit.setText("现金豆");
        }
        // Runs on both paths. For a cash result the timeout's showCoinAmount(0) returns early, so
        // the bean display set above stays.
        startTimeout();
    }

    public final void requestRedBag() {
        // The tag comes from the type and is null for types without an entry.
        final String source = getEntranceTag();
        // Checks run in order: a sign-in type always calls signIn, then double cash claims
        // directly, then video mode loads the reward before the ad. Once the ad callback clears
        // useRewardVideo, the final branch claims the reward.
        if (getRedBagType() == 4L) {
            //签到红包
            coinPresenter.signIn(source);
        } else if (isDoubleCash) {
            //双倍红包
            coinPresenter.claimRedBagCoin(source);
            PBka.xs("loadApi", "-------doubleRedBagCash " + source);
        } else if (useRewardVideo) {
            if (getRedBagType() == 2L) {
                //新手红包
                coinPresenter.loadNewComerRedBag();
                SMfB.Hr().xs(80);
            } else if (getRedBagType() == 4L) {
                //签到红包
                coinPresenter.requestNewUserRedBag(2, source);
                SMfB.Hr().xs(81);
            } else {
                //普通红包
                coinPresenter.loadRedBagCoin(source);
                PBka.xs("SignInFunction","from RedBagResultFragment / 305 \n 签到红包 - 用户行为 ：（ub）"+source);
            }
        } else {
            //普通红包
            coinPresenter.claimRedBagCoin(source);
        }
    }

    /**
     * Maps each power-of-two type to the source string sent with the request; a type with no
     * entry, such as 0, leaves it null.
     */
    private String getEntranceTag() {
        String source = null;
        if (getRedBagType() == 2L) {
            //新手红包
            source = "new_comer_red";
        } else if (getRedBagType() == 4L) {
            //签到红包
            source = "sign";
        } else if (getRedBagType() == 8L) {
            source = "withdraw";
        } else if (getRedBagType() == 16L) {
            //运动步数红包
            source = "step_red";
        } else if (getRedBagType() == 32L) {
            //幸运红包
            source = "luck_red";
        } else if (getRedBagType() == 64L) {
            //悬浮球红包
            source = "suspend_red";
        } else if (getRedBagType() == 128L) {
            //摇一摇红包
            source = "shake_red";
        } else if (getRedBagType() == 256L) {
            //看视频红包
            source = "watch_video";
        } else if (getRedBagType() == 512L) {
            //疯狂猜成语红包
            source = "crazy_guess_idiom";
        } else if (getRedBagType() == 1024L) {
            //趣味答题红包
            source = "fun_answering_king";
        } else if (getRedBagType() == 2048L) {
            //限时红包雨
            source = "limited_red_rain";
        } else if (getRedBagType() == 4096L) {
            //大转盘
            source = "luck_turntable";
        } else if (getRedBagType() == 8192L) {
            //惊喜红包
            source ="surprise_red";
        } else if (getRedBagType() == 16384L) {
            //挽留红包
            source ="exit_app_retain_1";
        }else if(getRedBagType() == 65536L){
            source = "cash_red";
        }else if(getRedBagType() == 131072L){
            source = "ex_veo_cs";
        }else if(getRedBagType()==32L << 40){
            source ="mn_300";
        }
        return source;
    }

    public final void startTimeout() {
        // Clearing the flag lets the ad callbacks cancel the timeout again. Removing first keeps a
        // single pending copy, queued with a 5 * 1000 ms delay.
        adTimedOut = false;
        ThreadPool.removeUITaskCallbacks(timeoutRunnable);
        ThreadPool.runUITask(timeoutRunnable, 5 * 1000L);
    }

    @Override
    public void onDestroyView() {
        // Cancelled before the view is torn down, so neither the timeout nor any label task still
        // pending on the handler (first label, ticker) can reach released views.
        cancelTimeout();
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @OnClick(R.id.iv_close)
    public void onIvClose() {
        closeResult();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick(R.id.tv_happy_get)
    public void onViewClicked(View view) {
        // Taps during the count-up animation are dropped, so the amount has settled before any
        // action.
        if (tvCoin.isAnimating()) {
            return;
        }
        // A cash result closes on any tap, even while isLocked is still true.
        if(isCashResult){
            closeResult();
            return;
        }
        // Locked until showCoinAmount has run once, and again while the ad step runs.
        if (isLocked) {
            return;
        }
        // In video mode the tap starts the ad. Sign-in, double-cash and already-doubled results
        // take the accept branch instead and close.
        if (useRewardVideo && !isDoubleCash && 4L != getRedBagType()) {
            vMN.pR().iL(getContext());
            // Relocking here blocks further taps until the ad callback runs.
            isLocked = true;
            BaN.xs(getChildFragmentManager());
            // Type 2 keeps its x2 labels here; they change only when showCoinAmount sees
            // isDoubled.
            if(getRedBagType()!=2L){
                resetDoubledLabels();
            }
            // The callback unlocks, turns off video mode, hides the hand, swaps the button image
            // and calls requestRedBag again. With useRewardVideo false, that call claims through
            // claimRedBagCoin; for type 2, isDoubled makes the next showCoinAmount show the
            // doubled labels.
            boolean hasAd = rewardAd.xs(requireActivity(), new OosC(1) {
                @Override
                public void run() {
                    BaN.xs();
                    isLocked = false;
                    useRewardVideo = false;
                    if(getRedBagType() == 2L){
                        isDoubled = true;
                        tvHappyGet.setImageResource(R.drawable.bg_btn_happy_get_double);
                    }else{
                        tvHappyGet.setImageResource(R.drawable.bg_btn_happy_get);
                    }
                    hideHand();
                    vMN.pR().pR(getActivity());
                    requestRedBag();
                }
            });
            // QGd.Mk() runs only when rewardAd.xs returned true and hasAdReward was set.
            if (hasAd) {
                if (hasAdReward) {
                    QGd.Mk();
                }
            }
            VpDZ.pR("videorewarddoubleclick", "adScene", getStatisticName());
            if (2L == getRedBagType()) {
                VpDZ.pR("NewRewardResultDoubleClick");
            }
        } else {
            // Each listed type posts its own accept event before the shared
            // "videorewardacceptclick" event and closeResult; types without a branch, such as
            // 65536, post only the shared one.
            if (2L == getRedBagType()) {
                VpDZ.pR("NewAcceptClick");
            } else if (4L == getRedBagType()) {
                VpDZ.pR("SignAcceptClick");
            } else if (8L == getRedBagType()) {
                VpDZ.pR("RewardResultAcceptClick", "adScene", "WithdrawCash");
            } else if (16L == getRedBagType()) {
                VpDZ.pR("RewardResultAcceptClick", "adScene", "Sport");
            } else if (32L == getRedBagType()) {
                VpDZ.pR("RewardResultAcceptClick", "adScene", "Lucky");
            } else if (64L == getRedBagType()) {
                VpDZ.pR("RewardResultAcceptClick", "adScene", "Suspended");
            } else if (128L == getRedBagType()) {
                VpDZ.pR("RewardResultAcceptClick", "adScene", "Shake");
            } else if (256L == getRedBagType()) {
                VpDZ.pR("RewardResultAcceptClick", "adScene", "Videocoin");
            } else if (512L == getRedBagType()) {
                VpDZ.pR("RewardResultAcceptClick", "adScene", "Idiom");
            } else if (1024L == getRedBagType()) {
                VpDZ.pR("RewardResultAcceptClick", "adScene", "AnswerQuestion");
            } else if (2048L == getRedBagType()) {
                VpDZ.pR("RewardResultAcceptClick", "adScene", "TimeLimit");
            } else if (4096L == getRedBagType()) {
                if (QGd.LP()) {
                    VpDZ.pR("RewardResultAcceptClick", "adScene", "Luckydraw");
                } else {
                    VpDZ.pR("RewardResultAcceptClick", "adScene", "Bottom");
                }
            } else if (8192L == getRedBagType()) {
                VpDZ.pR("RewardResultAcceptClick", "adScene", "Surprised");
            }else if (16384L == getRedBagType()){
                VpDZ.pR("RewardResultAcceptClick", "adScene", "popupstay1");
            }
            VpDZ.pR("videorewardacceptclick", "adScene", getStatisticName());
            closeResult();
        }
    }

    @Override
    public void pZ(int errorCode) {
        PBka.pR("wslog", "onAdFail:" + errorCode);
        if (adTimedOut) {
            return;
        }
        cancelTimeout();
    }

    /**
     * Calls configPresenter.pR() when present, posts a yHP event and then the type's own event,
     * and runs releaseResources before listener.xs(). It posts adk only when there was no ad
     * reward, calls HVK and posts wBv for non-cash results other than type 2, and finally stops
     * the ticker.
     */
    public final void closeResult() {
        if (configPresenter != null) {
            configPresenter.pR();
        }
        XZFW.iL().pR(new yHP());
        if (2L == getRedBagType()) {
            // Type 2 forwards coinPresenter.getRewardClaimed() inside
            // NewUserRedBagActivityFinishEvent.
            XZFW.iL().pR(new NewUserRedBagActivityFinishEvent(coinPresenter.getRewardClaimed()));
        } else if (65536L == getRedBagType()) {
            //通知签到状态更新
            Tux.vx().xs(false);
            XZFW.iL().pR(new EventCheckSign());
        } else if (4L == getRedBagType() ) {
            Tux.vx().vx(false);
        } else  if((32L << 40) == getRedBagType()){
            XZFW.iL().pR(new NewWithdrawalEvent());
        }
        releaseResources();
        if (listener != null) {
            listener.xs();
        }
        if (!hasAdReward) {
            XZFW.iL().pR(new adk());
        }
        if (!isCashResult && 2L != getRedBagType()) {
            HVK.pR().xs(true);
            XZFW.iL().pR(new wBv());
        }
        // Stopping here ends the ticker even if the view stays attached; onDestroyView separately
        // clears everything still on the handler.
        stopScroll();
    }

    public final void cancelTimeout() {
        if (timeoutRunnable != null) {
            ThreadPool.removeUITaskCallbacks(timeoutRunnable);
        }
    }

    @Override
    public boolean isAutoReturn() {
        return false;
    }

    @Override
    public boolean isAutoSwitchBlocked() {
        return false;
    }

    @Override
    public void showCloseButton() {
    }

    @Override
    public int RA() {
        return R.layout.layout_ad_result;
    }

    @Override
    public void updateCountdown(long remainTime) {
    }

    @Override
    public void xs(NewUserRedBagResponse response) {
        // A non-null response goes to onCoinReceived. A null one is ignored, which leaves the
        // timeout to show 0 later.
        if (response != null) {
            onCoinReceived(response.getObtainCoin(), response.getCurrentCoinNum());
        }
    }

    @Override
    public void xs(RedBagCoinResponse response) {
        if (response != null) {
            // getNo() feeds the amount parameter and getCno() the total parameter of
            // onCoinReceived.
            onCoinReceived(response.getNo(), response.getCno());
        }
    }

    @Override
    public void xs(SignInDetailedResponse response) {
    }


    @Override
    public void xs(BbsNewUserRed response) {
        if (response != null) {
            onCoinReceived(response.getNo(), response.getCno());
        }
    }

    @Override
    public void xs(SignInResponse response) {
        // A sign-in result also triggers coinPresenter.loadSignInDetail after the amount is shown.
        if (response != null) {
            onCoinReceived(response.getNo(), response.getCno());
            coinPresenter.loadSignInDetail();
        }
    }

    /**
     * initView and initData read this flag and setCashResult's flag, so each takes effect only if
     * set before those methods run.
     */
    public void setDoubleCash(boolean doubleCash) {
        isDoubleCash = doubleCash;
    }

    public void setCashResult(boolean cashResult) {
        isCashResult = cashResult;
    }


    /**奖励*/
    public final void onCoinReceived(int amount, int totalCoin) {
        // Stores the new total with zIw, posts tLB with the type and amount, then shows the
        // amount. A CoinRecordFromWhere name goes to PKA only for types that have one, so 65536,
        // 32L << 40 and 0 record nothing.
        zIw userInfoManager = zIw.XR();
        userInfoManager.RA(totalCoin);
        XZFW.iL().pR(new tLB(getRedBagType(), amount));
        showCoinAmount(amount);
        String eventKey = null;

        if (getRedBagType() == 2L) {
            //新手红包
            eventKey = CoinRecordFromWhere.fROM_NEW_USER.name;
        } else if (getRedBagType() == 4L) {
            //签到红包
            eventKey = CoinRecordFromWhere.FROM_SIGN.name;
        } else if (getRedBagType() == 8L) {
            eventKey = CoinRecordFromWhere.FROM_GET_MONEY.name;
        } else if (getRedBagType() == 16L) {
            eventKey = CoinRecordFromWhere.FROM_STEP_TO_COIN.name;
        } else if (getRedBagType() == 32L) {
            eventKey = CoinRecordFromWhere.FROM_RED_LUCKY.name;
        } else if (getRedBagType() == 64L) {
            eventKey = CoinRecordFromWhere.FROM_RED_SUSPENDED.name;
        } else if (getRedBagType() == 128L) {
            eventKey = CoinRecordFromWhere.FROM_RED_SHAKE.name;
        } else if (getRedBagType() == 256L) {
            eventKey = CoinRecordFromWhere.FROM_WACTH_VIDEO.name;
        } else if (getRedBagType() == 512L) {
            eventKey = CoinRecordFromWhere.FROM_RED_GUESS_IDIOM.name;
        } else if (getRedBagType() == 1024L) {
            eventKey = CoinRecordFromWhere.FROM_IDIOMGAME.name;
        } else if (getRedBagType() == 2048L) {
            eventKey = CoinRecordFromWhere.FROM_RED_RAIN.name;
        } else if (getRedBagType() == 4096L) {
            eventKey = CoinRecordFromWhere.FROM_TURNTABLE.name;
        } else if (getRedBagType() == 8192L) {
            eventKey = CoinRecordFromWhere.FROM_RED_SURPRISE.name;
        } else if (getRedBagType() == 16384L) {
            eventKey = CoinRecordFromWhere.FROM_RED_EXIT_APP.name;
        }else if(getRedBagType() == 131072L){
            eventKey = CoinRecordFromWhere.FROM_RW_RD.name;
        }
        if (eventKey != null) {
            PKA.xs(getContext()).xs(eventKey, amount);
        }
    }

    public final void showCoinAmount(int amount) {
        // Cancelling first stops the timeout from later replacing a real amount with 0.
        cancelTimeout();
        if (isCashResult) {
            return;
        } else if (amount == 0) {
            // A zero amount, from the timeout or an error, hides the label switcher.
            mTextSwitcher.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mTextSwitcher, View.GONE);
        } else {
            mTextSwitcher.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mTextSwitcher, View.VISIBLE);
        }
        DecimalFormat df = new DecimalFormat("0.##");
        // The amount is divided by 10000 before display: 3500 animates from 0 to 0.35, labelled
        // "元" except for type 2.
        float coin = amount / 10000.0f;
        df.format(coin);
        tvCoin.animateValue(0.0F, coin);
        if (getRedBagType() == 2L) {
            //新手红包，则不需要显示元
            tv_unit.setText(" ");
            if (isDoubled) {
                showDoubledLabels();
            }
        } else {
            tv_unit.setText("元");
        }
        // Unlocks the main button as soon as any value, even 0, is on screen.
        isLocked = false;
        centerCoinView();
    }

    public final void centerCoinView() {
        android.support.constraint.ConstraintLayout.LayoutParams layoutParams = (android.support.constraint.ConstraintLayout.LayoutParams) tvCoin.getLayoutParams();
        // Anchoring both sides of tvCoin to the parent centres it horizontally.
        layoutParams.leftToLeft = ConstraintSet.PARENT_ID;
        layoutParams.rightToRight = ConstraintSet.PARENT_ID;
        tvCoin.setLayoutParams(layoutParams);
    }

    @Override
    public void onError(Throwable e) {
        // A failed request still shows 0, so the popup unlocks and can be closed.
        showCoinAmount(0);
    }

    public void setAdRewarded(boolean adRewarded) {
        this.hasAdReward = adRewarded;
    }

    @Override
    public void xs(boolean success, boolean rewarded, int adType) {
        // Handles the timeout the same way pZ does, after the base class has handled the call.
        super.xs(success, rewarded, adType);
        if (adTimedOut) {
            return;
        }
        cancelTimeout();
    }

    /**展示手指动效*/
    public final void startHandAnimation(){
        mLottieHand.setVisibility(View.VISIBLE);
        // finger.json loops without end until hideHand cancels it.
        mLottieHand.setAnimation("finger.json");
        mLottieHand.useHardwareAcceleration();
        mLottieHand.setRepeatCount(ValueAnimator.INFINITE);
        mLottieHand.playAnimation();

    }
    public final void hideHand(){
        mLottieHand.cancelAnimation();
        mLottieHand.setVisibility(View.GONE);
    }
    /**开始跑马灯 - 已翻倍状态*/
    public final void startDoubledSwitch(){
        // Same pattern as showRandomLabels, with "已翻倍" text and the doubled background.
        if(this.labels.size()>0){
            this.labels.clear();
        }
        labels.add("已翻倍");
        labels.add("已翻倍");
        this.mTextSwitcher.setBackgroundResource(R.drawable.label_bg_doubled);
        if(this.labels.size() == 1) {
            this.mTextSwitcher.setText(this.labels.get(0));
            this.switchIndex = 0;
        }

        if(this.labels.size() > 1) {
            this.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    RedBagResultFragment.this.mTextSwitcher.setText(RedBagResultFragment.this.labels.get(0));
                    RedBagResultFragment.this.switchIndex = 0;
                }
            }, 1000L);
            this.mTextSwitcher.setInAnimation(AnimationUtils.loadAnimation(this.getContext(), R.anim.vertical_in));
            this.mTextSwitcher.setOutAnimation(AnimationUtils.loadAnimation(this.getContext(), R.anim.vertical_out));
            this.scheduleScroll();
        }
    }
    /**已翻倍状态文案*/
    public final void showDoubledLabels(){
        // Swaps only the list and background and posts nothing; the running ticker shows the new
        // text on its next tick.
        if(this.labels.size()>0){
            this.labels.clear();
        }
        labels.add("已翻倍");
        labels.add("已翻倍");
        this.mTextSwitcher.setBackgroundResource(R.drawable.ic_label_bg_doubled);

    }
    /**重置*/
    public final void resetDoubledLabels() {
        // Called before the ad starts, so the labels already read as doubled while it runs; it
        // differs from showDoubledLabels only in its background drawable.
        if(this.labels.size()>0){
            this.labels.clear();
        }
        labels.add("已翻倍");
        labels.add("已翻倍");
        this.mTextSwitcher.setBackgroundResource(R.drawable.label_bg_doubled);
    }

    public void stopScroll() {
        // Mirrors scheduleScroll's size check: with one label or none no ticker was started, so
        // there is nothing to stop.
        if(this.labels.size() > 1) {
            this.scrolling = false;
            this.handler.removeCallbacks(this.scrollRunnable);
        }

    }

}
