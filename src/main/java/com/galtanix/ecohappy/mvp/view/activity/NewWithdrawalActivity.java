/*
 * Runs the withdrawal screen. It shows four amount tiles and one action button whose label and
 * background follow the selected tile and the stored balances, and it carries a button press
 * through to a payout request. A press sets withdrawAmount and isRandomWithdraw, then
 * withdrawByChannel either starts WeChat login or asks the presenter for an Alipay sign. The
 * WeChat code arrives as a WxAuthCode event and the Alipay result through authHandler, and both go
 * to showLoadingAndWithdraw. That method queues a WithdrawTask, whose WithdrawAdCallback reads
 * those two fields when it runs, not when the press happened. The presenter's answer lands in
 * pR(boolean), which shows the result dialog and then the sign-in or cash red bag follow-up.
 */
package com.galtanix.ecohappy.mvp.view.activity;

import aiven.guide.view.SmartGuide;
import aiven.guide.view.layer.GuidView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.alipay.sdk.app.AuthTask;
import com.bytedance.sdk.openadsdk.R;
import com.galtanix.ecohappy.bean.event.EventCheckSign;
import com.galtanix.ecohappy.bean.event.EventFinishWithdraw;
import com.galtanix.ecohappy.bean.event.EventRandomExtraFinish;
import com.galtanix.ecohappy.bean.event.EventSignFinishAndShowCash;
import com.galtanix.ecohappy.bean.event.EventUpdateMoney;
import com.galtanix.ecohappy.bean.event.EventWxAutoFail;
import com.galtanix.ecohappy.bean.event.WxAuthCode;
import com.galtanix.ecohappy.bean.response.AccountResponse;
import com.galtanix.ecohappy.bean.response.AuthResult;
import com.galtanix.ecohappy.bean.response.BbsNewUserRed;
import com.galtanix.ecohappy.bean.response.NewUserRedBagResponse;
import com.galtanix.ecohappy.bean.response.RandomRedEnvelopeValueResponse;
import com.galtanix.ecohappy.bean.response.RedBagCoinResponse;
import com.galtanix.ecohappy.bean.response.SignInDetailedResponse;
import com.galtanix.ecohappy.bean.response.SignInResponse;
import com.galtanix.ecohappy.mvp.presenter.NewWithdrawalPresenter;
import com.galtanix.ecohappy.mvp.presenter.RedBagCoinPresenter;
import com.galtanix.ecohappy.mvp.view.fragment.AnswerResultFragment;
import com.galtanix.ecohappy.mvp.view.fragment.Cash3LoadingDialogFragment;
import com.galtanix.ecohappy.mvp.view.fragment.RedBagResultFragment;
import com.galtanix.ecohappy.mvp.view.fragment.SettingFragment;
import com.galtanix.ecohappy.mvp.view.fragment.VeoCntProgFragment;
import com.galtanix.ecohappy.mvp.view.fragment.WatchTheVideoForExtraCashFragment;
import com.galtanix.ecohappy.mvp.view.fragment.WithdrawResultDialogFragment;
import com.components.BaseMvpActivity;
import com.evvemex.base.bean.event.AdShowEvent;
import com.evvemex.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.zentetec.common.utils.thread.ThreadPool;
import com.qq.e.comm.cfg.scda.BaN;
import com.qq.e.comm.cfg.scda.BbX;
import com.qq.e.comm.cfg.scda.GUR;
import com.qq.e.comm.cfg.scda.HVK;
import com.qq.e.comm.cfg.scda.HVU;
import com.qq.e.comm.cfg.scda.NEc;
import com.qq.e.comm.cfg.scda.NgN;
import com.qq.e.comm.cfg.scda.OosC;
import com.qq.e.comm.cfg.scda.PBka;
import com.qq.e.comm.cfg.scda.Pls;
import com.qq.e.comm.cfg.scda.QGd;
import com.qq.e.comm.cfg.scda.Qq;
import com.qq.e.comm.cfg.scda.Qv;
import com.qq.e.comm.cfg.scda.RvB;
import com.qq.e.comm.cfg.scda.SMfB;
import com.qq.e.comm.cfg.scda.Tux;
import com.qq.e.comm.cfg.scda.VpDZ;
import com.qq.e.comm.cfg.scda.WIo;
import com.qq.e.comm.cfg.scda.XZFW;
import com.qq.e.comm.cfg.scda.YLj;
import com.qq.e.comm.cfg.scda.YTl;
import com.qq.e.comm.cfg.scda.aTp;
import com.qq.e.comm.cfg.scda.acj;
import com.qq.e.comm.cfg.scda.adk;
import com.qq.e.comm.cfg.scda.dzof;
import com.qq.e.comm.cfg.scda.eeK;
import com.qq.e.comm.cfg.scda.fSO;
import com.qq.e.comm.cfg.scda.jGz;
import com.qq.e.comm.cfg.scda.lgB;
import com.qq.e.comm.cfg.scda.tTlg;
import com.qq.e.comm.cfg.scda.tuV;
import com.qq.e.comm.cfg.scda.yHP;
import com.qq.e.comm.cfg.scda.zIw;
import com.qq.e.comm.cfg.scda.zT;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Several overrides below have empty bodies; the ones that act handle account data, the random
 * value, an auth info string, withdrawal results and result statistics.
 */
public class NewWithdrawalActivity extends BaseMvpActivity implements lgB, WIo, BbX, Pls {
    /**
     * Message.what tag that authAliPay's worker thread sets and authHandler checks; both sides
     * must use this same value or the result is dropped.
     */
    public static final int SHOW_RESULT = 2;
    @BindView(R.id.ll_extra)
    public LinearLayout mExtraLayout;
    @BindView(R.id.rl_ctl)
    public RelativeLayout mRlCtl;
    @BindView(R.id.lav_package)
    public LottieAnimationView mLottieAnimationView;
    @BindView(R.id.lav_extra)
    public LottieAnimationView mLottieExtraAnimationView;
    @BindView(R.id.ts_toast)
    public TextSwitcher mTextSwitcher;
    @BindView(R.id.btn_tixian)
    public Button btn_tixian;
    @BindView(R.id.rl_1)
    public RelativeLayout rl_1;
    @BindView(R.id.rl_2)
    public RelativeLayout rl_2;
    @BindView(R.id.rl_3)
    public RelativeLayout rl_3;
    @BindView(R.id.rl_4)
    public RelativeLayout rl_4;
    @BindView(R.id.tv_1)
    public TextView tv_1;
    @BindView(R.id.tv_2)
    public TextView tv_2;
    @BindView(R.id.tv_total_video_count)
    public TextView tv_total_video_count;
    @BindView(R.id.tv_finish)
    public TextView tv_finish;
    @BindView(R.id.iv_1)
    public View iv_1;
    @BindView(R.id.iv_2)
    public View iv_2;
    @BindView(R.id.iv_3)
    public View iv_3;
    @BindView(R.id.tv_nextDayOpen)
    public ImageView tv_nextDayOpen;
    @BindView(R.id.iv_4)
    public View iv_4;
    @BindView(R.id.tv_no_money)
    public TextView tv_no_money;
    @BindView(R.id.tv_total_coin)
    public TextView tv_total_coin;
    @BindView(R.id.tv_ran_tips)
    public TextView tv_ran_tips;
    @BindView(R.id.tv_tips)
    public TextView mTvTips;
    /**
     * Created once in initView, started again through vo() in onResume and stopped through Hr() in
     * onStop.
     */
    public jGz tipsAnimator;
    public AnswerResultFragment answerResultFragment;
    public RedBagResultFragment redBagResultFragment;
    public Cash3LoadingDialogFragment loadingDialogFragment;
    /**
     * Highlighted tile, 1 to 4; it starts at 2, so selectTab(2) from initView returns at once and
     * leaves the button to the refreshUi call in onResume.
     */
    public int selectedTab = 2;
    /**
     * Amount for the next withdrawal, in the same units as totalMoney and randomRedValue; set on
     * each press before withdrawByChannel and read later by the loading dialog, WithdrawAdCallback
     * (divided by 100) and the result dialog.
     */
    public int withdrawAmount = 0;
    /**
     * Read from the intent in initView and passed to Tux.vx().iL there.
     */
    public boolean isFromCashRedBag = false;
    public boolean isRandomWithdraw = false;
    public boolean isNextDayAvailable = false;
    public String entrance = null;
    public boolean isDoubleClick = false;
    /**
     * When true, initView skips enterInstructionsAd and the next follow-up shows the user header
     * guide once, after which the flag is cleared.
     */
    public boolean isNewUserFlowPath = false;
    public eeK withdrawalRedAd;
    public RvB enterInstructionsAd;
    public RvB bfRedBagAd;
    public eeK extraVideoAd;
    public eeK randomTaskVideoAd;
    public eeK cashRedPacketAd;
    public FrameLayout adContainer;
    public NewWithdrawalPresenter presenter;
    public RedBagCoinPresenter redBagCoinPresenter;
    /**
     * Withdrawable balance in units where 10000 shows as 1元; e.g. 2500 gives 2500 / 10000f = 0.25
     * before zIw.Hr formats it. Below 3000 means Alipay, 3000 or more means WeChat.
     */
    public int totalMoney = 0;
    /**
     * Random balance in the same units; a positive value makes tile 1 withdrawable and forces the
     * next-day badge to unavailable.
     */
    public int randomRedValue = 0;

    /**
     * Static accessors through which WithdrawTask and WithdrawAdCallback read this activity's
     * state.
     */
    public static eeK getWithdrawalRedAd(NewWithdrawalActivity activity) {
        return activity.withdrawalRedAd;
    }

    public static NewWithdrawalPresenter getPresenter(NewWithdrawalActivity activity) {
        return activity.presenter;
    }

    public static boolean isRandomWithdrawOf(NewWithdrawalActivity activity) {
        return activity.isRandomWithdraw;
    }

    public static int getWithdrawAmount(NewWithdrawalActivity activity) {
        return activity.withdrawAmount;
    }

    /**
     * Packs the launch options as intent extras that initView reads back; this overload sets no
     * isNewUserFlowPath extra, so it reads as false.
     */
    public static void startActivity(Context context, boolean isCashRedBag, String position, boolean isDoubleClick) {
        Intent intent = new Intent(context, NewWithdrawalActivity.class);
        intent.putExtra("isFromCashRedBag", isCashRedBag);
        intent.putExtra("entrance", position);
        intent.putExtra("isDoubleClick", isDoubleClick);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, boolean isCashRedBag, String position, boolean isDoubleClick, boolean isNewUserFlowPath) {
        Intent intent = new Intent(context, NewWithdrawalActivity.class);
        intent.putExtra("isFromCashRedBag", isCashRedBag);
        intent.putExtra("entrance", position);
        intent.putExtra("isDoubleClick", isDoubleClick);
        intent.putExtra("isNewUserFlowPath", isNewUserFlowPath);
        context.startActivity(intent);
    }

    @Override
    public int RA() {
        return R.layout.layout_ad_result;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_withdrawal;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarView(R.id.top_view).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    public void initView() {
        // Seeds both balances from zIw.XR() so the first draw has values before loadAccount is
        // asked for fresh data.
        totalMoney = zIw.XR().RA();
        randomRedValue = zIw.XR().uA();
        isNextDayAvailable = QGd.CA();
        presenter.loadAccount();

        isFromCashRedBag = getIntent().getBooleanExtra("isFromCashRedBag", false);
        entrance = getIntent().getStringExtra("entrance");
        isDoubleClick = getIntent().getBooleanExtra("isDoubleClick", false);
        isNewUserFlowPath = getIntent().getBooleanExtra("isNewUserFlowPath", false);

        // The new comer red bag claim runs only when the screen was not opened with isDoubleClick.
        if (!isDoubleClick) {
            redBagCoinPresenter.claimRedBagCoinDbc("new_comer_red", false);
        }

        Tux.vx().iL(isFromCashRedBag);

        adContainer = findViewById(R.id.mAdContainer);
        refreshNextDayIcon();

        // Back button leaves through finishWithdraw, the same path as system back with an empty
        // back stack.
        findViewById(R.id.backBtn).setOnClickListener(v -> finishWithdraw());
        findViewById(R.id.tv_watch_list).setOnClickListener(v -> {
            Tux.vx().iL(false);
            goToNextFragment(null, SettingFragment.newInstance());
        });
        rl_1.setOnClickListener(v -> selectTab(1));
        rl_2.setOnClickListener(v -> selectTab(2));
        rl_3.setOnClickListener(v -> selectTab(3));
        rl_4.setOnClickListener(v -> selectTab(4));
        // The entrance extra picks the first tile: the random tile for that one entrance, the
        // balance tile for any other value or null.
        if (TextUtils.equals("HomeRandowRedPacketItem", entrance)) {
            selectTab(1);
        } else {
            selectTab(2);
        }
        updateVideoCountText();

        // The event sends Firstin or UnFirstin depending on QGd.iL for that key, together with the
        // entrance.
        String flag = QGd.iL("WithdrawCashShow_ifFirst") ? "Firstin" : "UnFirstin";
        VpDZ.pR("WithdrawCashShow", "ifFirst", flag, "entrance", entrance);

        // The new-user flow skips the instructions ad; the callback passed here has an empty run,
        // so nothing follows the ad.
        if (!isNewUserFlowPath) {
            enterInstructionsAd.xs(this, new OosC(1) {
                @Override
                public void run() {
                }
            });
        }

        // The null check keeps one animator across repeated initView calls.
        if (tipsAnimator == null) {
            tipsAnimator = new jGz(this, mTextSwitcher, 25, 22, 25, 0);
            tipsAnimator.vo();
        }
    }

    /**
     * Picks the random tile badge: a positive randomRedValue always shows unavailable; otherwise
     * isNextDayAvailable decides, and the clicked variant replaces open when a stored timestamp
     * exists and NgN.pR rejects it.
     */
    public final void refreshNextDayIcon() {
        if (randomRedValue > 0) {
            tv_nextDayOpen.setImageResource(R.drawable.bg_next_day_unavailable);
        } else {
            if (isNextDayAvailable) {
                tv_nextDayOpen.setImageResource(R.drawable.bg_next_day_open);
                long lastClickNextDayTime = QGd.aN();
                if (lastClickNextDayTime > 0 && !NgN.pR(new Date(lastClickNextDayTime))) {
                    tv_nextDayOpen.setImageResource(R.drawable.bg_next_day_open_clicked);
                }
            } else {
                tv_nextDayOpen.setImageResource(R.drawable.bg_next_day_unavailable);
            }
        }
    }

    /**
     * Formats total, completed, total in that order; e.g. progress {3, 10} passes 10, 3, 10 to
     * format_video_count.
     */
    public final void updateVideoCountText() {
        int[] progress = VeoCntProgFragment.getDailyProgress();
        int completedCount = progress[0];
        int totalCount = progress[1];
        tv_total_video_count.setText(getString(R.string.format_video_count, totalCount, completedCount, totalCount));
    }

    /**
     * Refreshes balances and badge each time the screen comes back and restarts the tips animator
     * stopped in onStop.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshUi();
        refreshNextDayIcon();
        BaN.pR();
        if (tipsAnimator != null) {
            tipsAnimator.vo();
        }
    }

    /**
     * Re-applies the status bar style after the screen was stopped and redraws from stored values.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        initImmersionBar();
        refreshUi();
    }

    /**
     * Same random withdraw decision as tile 1 in onTiXianClick, differing only in the analytics
     * events: no stored timestamp, or NgN.pR true for it, opens the random task; otherwise the
     * value is re-read from QGd.xW() and withdrawn, or the random task ad plays when it is zero or
     * less.
     */
    @OnClick(R.id.tv_nextDayOpen)
    public void onRamMoneyBannerClick() {
        Tux.vx().iL(false);
        selectTab(1); // 选中随机余额图标

        // Must be true before withdrawByChannel so WithdrawAdCallback later calls randomWithdraw
        // instead of withdraw.
        isRandomWithdraw = true;
        long lastClickNextDayTime = QGd.aN();
        if (lastClickNextDayTime > 0) {
            if (NgN.pR(new Date(lastClickNextDayTime))) {
                goToRandomTask();
            } else {
                this.randomRedValue = QGd.xW();
                this.withdrawAmount = randomRedValue;
                if (withdrawAmount > 0) {
                    VpDZ.pR("randombannerclick", "type", "random_task");
                    // Channel by amount: 2999 goes to alipay, 3000 goes to weixin, the same
                    // boundary updateWithdrawButton uses for its labels.
                    if (randomRedValue < 3000) {
                        withdrawByChannel("alipay");
                    } else {
                        withdrawByChannel("weixin");
                    }
                    return;
                }

                showRandomTaskAd();
            }
        } else {
            goToRandomTask();
        }
    }

    /**
     * Opens RandomTaskActivity with isNextDayAvailable as its flag and logs which of the two
     * variants was chosen.
     */
    public final void goToRandomTask() {
        if (isNextDayAvailable) {
            VpDZ.pR("withdrawbtnclick", "type", "random_tomorrow");
            RandomTaskActivity.startActivity(this, true);
        } else {
            VpDZ.pR("withdrawbtnclick", "type", "random_task");
            RandomTaskActivity.startActivity(this, false);
        }
    }

    /**
     * Shows BaN.xs and sets HVU.vx().pR(true) before the video; when the ad's xs returns false the
     * HVU flag is reset at once, otherwise the callback clears BaN and asks the presenter for a
     * new random value.
     */
    public final void showRandomTaskAd() {
        presenter.reportUserBehavior("rdm_ant");
        BaN.xs(getSupportFragmentManager());
        HVU.vx().pR(true);
        if (!randomTaskVideoAd.xs(this, 2, true, true, new OosC(1) {
            @Override
            public void run() {
                BaN.xs();
                presenter.loadRandomRedEnvelopeValue();
            }
        })) {
            HVU.vx().pR(false);
        }
    }

    /**
     * Dispatch depends on both selectedTab and the current trimmed button text, so the labels set
     * in updateWithdrawButton must stay in step with the strings compared here.
     */
    @OnClick(R.id.btn_tixian)
    public void onTiXianClick() {
        // Without a network, acj.pR() false stops here with a toast before any state changes.
        if (!acj.pR()) {
            showToast("网络不通畅，请检查网络");
            return;
        }

        // Gate for balance withdrawals: while YLj.vo() is below NEc.iL().pR(), the extra-video
        // dialog is added instead and the press ends.
        if (selectedTab == 2 && ("微信提现".equals(btn_tixian.getText().toString().trim()) || "支付宝提现".equals(btn_tixian.getText().toString().trim()))) {
            int videoCount = YLj.vo();
            if (videoCount < NEc.iL().pR()) {
                WatchTheVideoForExtraCashFragment fragment = WatchTheVideoForExtraCashFragment.newInstance();
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.add(fragment, "WatchTheVideoForExtraCashFragment");
                fragmentTransaction.commitAllowingStateLoss();
                return;
            }
        }

        // updateWithdrawButton gives tiles 3 and 4 only the earn label, so they can only start the
        // extra video ad.
        if (selectedTab == 3 || selectedTab == 4) {
            if ("立即赚钱".equals(btn_tixian.getText().toString().trim())) {
                showExtraVideoAd("videocash", true);
                VpDZ.pR("withdrawbtnclick", "type", "normal");
            }
        } else if (selectedTab == 2) {
            // Takes the whole balance as the amount; the label already encodes the channel through
            // the 3000 boundary.
            isRandomWithdraw = false;
            this.withdrawAmount = totalMoney;
            if ("立即赚钱".equals(btn_tixian.getText().toString().trim())) {
                VpDZ.pR("withdrawbtnclick", "type", "extra_video");
                showExtraVideoAd("videocash", true);
            } else if ("微信提现".equals(btn_tixian.getText().toString().trim())) {
                VpDZ.pR("withdrawbtnclick", "type", "extra_withdraw_weixin");
                withdrawByChannel("weixin");
            } else if ("支付宝提现".equals(btn_tixian.getText().toString().trim())) {
                VpDZ.pR("withdrawbtnclick", "type", "extra_withdraw_alipay");
                withdrawByChannel("alipay");
            }
        } else if (selectedTab == 1) {
            // Random tile: the same timestamp and value checks as onRamMoneyBannerClick, logging
            // after the channel call instead of before.
            isRandomWithdraw = true;
            long lastClickNextDayTime = QGd.aN();
            if (lastClickNextDayTime > 0) {
                if (NgN.pR(new Date(lastClickNextDayTime))) {
                    goToRandomTask();
                } else {
                    this.randomRedValue = QGd.xW();
                    this.withdrawAmount = randomRedValue;
                    if (withdrawAmount > 0) {
                        if (randomRedValue < 3000) {
                            withdrawByChannel("alipay");
                            VpDZ.pR("withdrawbtnclick", "type", "random_withdraw_alipay");
                        } else {
                            withdrawByChannel("weixin");
                            VpDZ.pR("withdrawbtnclick", "type", "random_withdraw_weixin");
                        }
                        return;
                    }

                    showRandomTaskAd();
                }
            } else {
                goToRandomTask();
            }
        }
    }

    /**
     * Starts the extra video as a user click, so onAdShowEvent may show the answer dialog
     * afterwards.
     */
    @OnClick(R.id.tv_finish)
    public void onWatchVideoClick() {
        Tux.vx().iL(false);
        showExtraVideoAd("videocash", true);
        VpDZ.pR("withdrawvideoclick");
    }

    /**
     * A repeat of the current tile is ignored; otherwise all four tiles are reset, the chosen one
     * highlighted and the button rebuilt. A value outside 1 to 4 is stored but leaves every tile
     * plain and the button unchanged.
     */
    public void selectTab(int th) {
        if (th == selectedTab) {
            return;
        }

        selectedTab = th;
        rl_1.setBackgroundResource(R.drawable.bg_withdraw_amount_normal);
        iv_1.setVisibility(View.GONE);

        rl_2.setBackgroundResource(R.drawable.bg_withdraw_amount_normal);
        iv_2.setVisibility(View.GONE);

        rl_3.setBackgroundResource(R.drawable.bg_withdraw_amount_normal);
        iv_3.setVisibility(View.GONE);

        rl_4.setBackgroundResource(R.drawable.bg_withdraw_amount_normal);
        iv_4.setVisibility(View.GONE);

        if (th == 1) {
            rl_1.setBackgroundResource(R.drawable.bg_withdraw_amount_selected);
            iv_1.setVisibility(View.VISIBLE);
        } else if (th == 2) {
            rl_2.setBackgroundResource(R.drawable.bg_withdraw_amount_selected);
            iv_2.setVisibility(View.VISIBLE);
        } else if (th == 3) {
            rl_3.setBackgroundResource(R.drawable.bg_withdraw_amount_selected);
            iv_3.setVisibility(View.VISIBLE);
        } else if (th == 4) {
            rl_4.setBackgroundResource(R.drawable.bg_withdraw_amount_selected);
            iv_4.setVisibility(View.VISIBLE);
        }

        updateWithdrawButton();
    }

    /**
     * Index 0 goes with the earn labels, 1 with the WeChat label and 2 with the Alipay label in
     * updateWithdrawButton.
     */
    public int[] buttonBackgrounds = {R.drawable.bg_btn_withdraw_earn, R.drawable.bg_btn_withdraw_wechat, R.drawable.bg_btn_withdraw_alipay};

    /**
     * The only place that sets btn_tixian's text, which onTiXianClick then matches. On tile 2,
     * totalMoney 0 gives the earn label with a tip, 1500 gives Alipay and 3000 gives WeChat.
     */
    public final void updateWithdrawButton() {
        if (selectedTab == 3 || selectedTab == 4) {
            btn_tixian.setText("立即赚钱");
            btn_tixian.setBackgroundResource(buttonBackgrounds[0]);
            startButtonPulse();
            showTipMessage("余额不足，快去赚钱吧！");
        } else if (selectedTab == 2) {
            // 余额提现
            if (totalMoney == 0) {
                btn_tixian.setText("立即赚钱");
                btn_tixian.setBackgroundResource(buttonBackgrounds[0]);
                showTipMessage("余额不足，快去赚钱吧！");
                startButtonPulse();
            } else {
                if (totalMoney < 3000) {
                    btn_tixian.setText("支付宝提现");
                    btn_tixian.setBackgroundResource(buttonBackgrounds[2]);
                    startButtonPulse();
                    hideTips();
                } else {
                    btn_tixian.setText("微信提现");
                    btn_tixian.setBackgroundResource(buttonBackgrounds[1]);
                    startButtonPulse();
                    hideTips();
                }
            }
        } else if (selectedTab == 1) {
            if (randomRedValue > 0) {
                if (randomRedValue < 3000) {
                    btn_tixian.setText("支付宝提现");
                    btn_tixian.setBackgroundResource(buttonBackgrounds[2]);
                } else {
                    btn_tixian.setText("微信提现");
                    btn_tixian.setBackgroundResource(buttonBackgrounds[1]);
                }
                startButtonPulse();
                hideTips();
            } else {
                // With no random value and next-day access, the wait label shows, switched to the
                // withdraw-now label when a stored timestamp exists and NgN.pR rejects it; the
                // pulse and hand animation stop in both cases.
                if (isNextDayAvailable) {
                    btn_tixian.setText("明天领取");
                    btn_tixian.setBackgroundResource(buttonBackgrounds[0]);
                    long lastClickNextDayTime = QGd.aN();
                    if (lastClickNextDayTime > 0 && !NgN.pR(new Date(lastClickNextDayTime))) {
                        btn_tixian.setText("立即提现");
                    }
                    clearButtonAnimation();
                    hideTips();
                    hideNewHandAnimation();
                } else {
                    btn_tixian.setText("完成任务立即提现");
                    btn_tixian.setBackgroundResource(buttonBackgrounds[0]);
                    startButtonPulse();
                    hideTips();
                }
            }
        }
    }

    /**
     * Re-reads everything from zIw.XR() and QGd, redraws tiles 1 and 2 and the coin count, then
     * rebuilds the video text and button, so it can follow any balance change.
     */
    public final void refreshUi() {
        isNextDayAvailable = QGd.CA();
        // 金币总额
        tv_total_coin.setText(zIw.XR().vx());
        // 余额用户可提现的现金
        totalMoney = zIw.XR().RA();
        tv_2.setText(String.format("%s元", zIw.Hr.format(totalMoney / 10000f)));

        // 随机余额包
        randomRedValue = zIw.XR().uA();

        // With no stored timestamp (0), NgN.pR receives the epoch date.
        long lastClickNextDayTime = QGd.aN();
        boolean isToday = NgN.pR(new Date(lastClickNextDayTime));

        // A positive value shows its amount, e.g. 12000 gives 12000 / 10000f = 1.2 before
        // formatting, with the same-day hint.
        if (randomRedValue > 0) {

            QGd.uA(false);
            tv_1.setText(String.format("%s元", zIw.Hr.format(randomRedValue / 10000f)));
            tv_ran_tips.setText("当天有效");
        } else {
            if (!QGd.yt()) {
                tv_1.setText("随机余额");
            } else {
                tv_1.setText("明日可提现");
            }
            tv_ran_tips.setText("最高5元");
            // Overrides the label only when the value is exactly 0, NgN.pR rejects the timestamp
            // and next-day access is on; a negative value keeps the earlier label.
            if (randomRedValue == 0 && !isToday && isNextDayAvailable) {
                tv_1.setText("查看提现金额");
                tv_ran_tips.setText("当天有效");
            }
        }

        updateVideoCountText();
        updateWithdrawButton();
    }

    /**
     * Creates every ad and presenter field the rest of the class uses and adds each one to
     * presenterList.
     */
    @Override
    public void createPresenter(List<BasePresenter> presenterList) {

        bfRedBagAd = new RvB(this, 137438953472L, "bf_rd", "bf_rd");
        withdrawalRedAd = tuV.iL().xs(8L, "withdrawalRed", "withdrawalRed");
        enterInstructionsAd = new RvB(this, 17592186044416L, "enterWithdrawIns", "enterWithdrawIns",
                "enterWithdrawIns", "enterWithdrawIns");
        extraVideoAd = tuV.iL().xs(131072L, "rw_rd", "rw_rd");
        cashRedPacketAd = tuV.iL().xs(65536L, "cashRedPacket", "CashRedPacketResultPopup");
        presenterList.add(cashRedPacketAd);
        presenter = new NewWithdrawalPresenter(this);
        presenterList.add(presenter);

        presenterList.add(withdrawalRedAd);
        presenterList.add(enterInstructionsAd);
        presenterList.add(bfRedBagAd);
        presenterList.add(extraVideoAd);
        redBagCoinPresenter = new RedBagCoinPresenter(this);
        presenterList.add(redBagCoinPresenter);
        randomTaskVideoAd = tuV.iL().xs(131072L, "randomtaskvideo", "randomtaskvideo");
        presenterList.add(randomTaskVideoAd);
    }

    @Override
    public int[] pR() {
        return new int[]{85, 0, 30, 0, 4};
    }

    @Override
    public ViewGroup No() {
        return null;
    }

    @Override
    public ViewGroup getAdContainerView() {
        return null;
    }

    /**
     * Pairs with onResume, which restarts the animator stopped here.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (tipsAnimator != null) {
            tipsAnimator.Hr();
        }
    }

    /**
     * A null response is ignored; otherwise the coin and cash values are written to zIw.XR()
     * before the badge, button and tiles are redrawn.
     */
    @Override
    public void xs(AccountResponse accountResponse) {
        if (accountResponse != null) {
            int coins = accountResponse.getOat();
            this.totalMoney = accountResponse.getSat();
            zIw.XR().RA(coins);
            zIw.XR().pR(totalMoney);
            refreshNextDayIcon();
            updateWithdrawButton();
            refreshUi();
        }
    }

    /**
     * A null response is ignored; otherwise the new random value is stored in zIw.XR() and the
     * screen redrawn, which can switch tile 1 from the task labels to a withdraw label.
     */
    @Override
    public void xs(RandomRedEnvelopeValueResponse redEnvelopeValueResponse) {
        if (redEnvelopeValueResponse != null) {
            this.randomRedValue = redEnvelopeValueResponse.getRrv_red_pack();
            zIw.XR().iL(randomRedValue);
            refreshNextDayIcon();
            updateWithdrawButton();
            refreshUi();
        }
    }

    @Override
    public void xs(boolean isShow, boolean reward, int code) {

    }

    @Override
    public void uA() {

    }

    @Override
    public void onFullscreenAdShow(String typeId) {

    }

    @Override
    public void pZ(int progress) {

    }

    @Override
    public void xs() {

    }

    @Override
    public void onAdClose() {

    }

    @Override
    public void onAdLoad(String typeId) {

    }

    @Override
    public void onAdClick(String typeId) {

    }

    @Override
    public void xs(SignInResponse response) {

    }

    @Override
    public void xs(SignInDetailedResponse response) {

    }

    @Override
    public void xs(RedBagCoinResponse redBagCoinResponse) {

    }

    @Override
    public void xs(NewUserRedBagResponse response) {

    }

    @Override
    public void xs(BbsNewUserRed response) {

    }

    public final void hideNewHandAnimation() {
        mLottieAnimationView.cancelAnimation();
        mLottieAnimationView.setVisibility(View.GONE);
    }

    /**
     * Loops new_hand.json without end; while isGuideShowing it starts and pauses at once so the
     * view holds still until resumeHandAnimation.
     */
    public final void playNewHandAnimation() {
        mLottieAnimationView.setVisibility(View.VISIBLE);
        mLottieAnimationView.setAnimation("new_hand.json");
        mLottieAnimationView.useHardwareAcceleration();
        mLottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
        if (isGuideShowing) {
            mLottieAnimationView.playAnimation();
            mLottieAnimationView.pauseAnimation();
        } else {
            mLottieAnimationView.playAnimation();
        }
    }

    /**
     * True from showUserHeaderGuide until the guide's last callback; playNewHandAnimation checks
     * it.
     */
    public boolean isGuideShowing = false;

    /**
     * Built in a field initializer, so it is bound to the main thread's looper and receives
     * authAliPay's result there.
     */
    @SuppressLint("HandlerLeak")
    public final Handler authHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SHOW_RESULT) {
                @SuppressWarnings("unchecked")
                AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                String resultStatus = authResult.getResultStatus();
                PBka.xs("alipay", "handleMessage authResult: " + resultStatus);
                // 判断resultStatus 为“9000”且result_code
                // 为“200”则代表授权成功
                if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                    SMfB.Hr().xs(83);
                    String authCode = authResult.getAuthCode();
                    // Success continues with the Alipay auth code; the withdrawal uses whatever
                    // withdrawAmount holds now.
                    showLoadingAndWithdraw("alipay", authCode);
                } else {
                    // 其他状态值则为授权失败
                    showToast("支付宝授权失败，请重试！");
                    BaN.pR();
                }
            }
        }
    };

    /**
     * Only a non-empty code continues, and only while CashBeanWithdrawalActivity.inForeground is
     * false.
     */
    @dzof(threadMode = ThreadMode.MAIN)
    public void acceptWxAuthCode(WxAuthCode wxAuthCode) {
        // Logs only whether a code arrived, never the code itself.
        PBka.pR("OKHttp", "微信授权：" + (TextUtils.isEmpty(wxAuthCode.code) ? "empty" : "received"));
        if (!TextUtils.isEmpty(wxAuthCode.code)) {
            if (!CashBeanWithdrawalActivity.inForeground) {
                SMfB.Hr().xs(83);
                showLoadingAndWithdraw("weixin", wxAuthCode.code);
            }
        }
    }

    /**
     * Turns the ad container white and removes redBagResultFragment if one was made; the field
     * keeps its reference.
     */
    @dzof(threadMode = ThreadMode.MAIN)
    public void onShowAdEvent(yHP event) {
        adContainer.setBackgroundColor(getResources().getColor(R.color.white));
        if (redBagResultFragment != null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.remove(redBagResultFragment);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }


    @dzof(threadMode = ThreadMode.MAIN)
    public void cancelWxAuthEvent(EventWxAutoFail he) {
        BaN.pR();
    }

    /**
     * Entry point for the Alipay auth info string, which is logged and passed on to authAliPay.
     */
    @Override
    public void pR(String authInfo) {
        PBka.xs("alipay", "onAlipaySingResponse：" + authInfo);
        authAliPay(authInfo);
    }

    /**
     * Empty input stops after a log, leaving BaN as it is.
     */
    public final void authAliPay(final String authInfo) {
        PBka.xs("alipay", "authAliPay：" + authInfo);
        if (TextUtils.isEmpty(authInfo)) {
            PBka.xs("alipay", "authInfo isEmpty");
            return;
        }
        // AuthTask.authV2 is synchronous, so it runs on a new thread and posts its result map to
        // authHandler tagged SHOW_RESULT.
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                AuthTask authTask = new AuthTask(NewWithdrawalActivity.this);
                Map<String, String> result = authTask.authV2(authInfo, true);
                Message msg = new Message();
                msg.what = SHOW_RESULT;
                msg.obj = result;
                authHandler.sendMessage(msg);
                PBka.xs("alipay", "sendMessage");
            }
        };
        new Thread(authRunnable).start();
    }

    /**
     * Redraws from stored values whenever an EventUpdateMoney is delivered.
     */
    @dzof(threadMode = ThreadMode.MAIN)
    public void onUpdateMoney(EventUpdateMoney ye) {
        refreshUi();
    }

    @dzof(threadMode = ThreadMode.MAIN)
    public void onVeoCntEvent(adk event) {
        updateVideoCountText();
    }

    /**
     * Replays the account cached in GUR through xs(AccountResponse); a null cache changes nothing.
     */
    @dzof(threadMode = ThreadMode.MAIN)
    public void onEventRandomExtraFinish(EventRandomExtraFinish event) {
        AccountResponse accountResponse = GUR.pR().xs();
        if (accountResponse != null) {
            xs(accountResponse);
        }
    }

    /**
     * Sends a SendAuth request with the userinfo scope only when WeChat is installed and supports
     * this SDK level; acceptWxAuthCode takes the code from the WxAuthCode event.
     */
    public final void loginWeChat() {
        try {
            IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, com.galtanix.ecohappy.wxapi.WXEntryActivity.appId, false);
            boolean isInstalledWX = iwxapi.isWXAppInstalled() && iwxapi.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.SDK_INT;
            if (isInstalledWX) {
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                iwxapi.sendReq(req);
            } else {
                showToast("用户没有安装微信");
                BaN.pR();
            }
        } catch (Throwable t) {
            // Any failure, SDK ones included, is logged and swallowed.
            PBka.pR("test", "====> wx login failed: " + t.getMessage());
        }
    }

    /**
     * Guards against a dialog that was never made or is already gone.
     */
    public final void dismissLoadingDialog() {
        if (loadingDialogFragment != null && loadingDialogFragment.isVisible()) {
            loadingDialogFragment.dismissAllowingStateLoss();
        }
    }

    /**
     * Ends a withdrawal: hides the loading dialog and rebuilds the button; on success it sets
     * QGd.xs(true) for balance withdrawals and reloads the account.
     */
    @Override
    public void pR(final boolean success) {
        dismissLoadingDialog();
        updateWithdrawButton();
        Tux.vx().iL(false);
        if (success) {
            if (selectedTab == 2) {
                QGd.xs(true);
            }
        }
        if (success) {
            presenter.loadAccount();
        }

        // The dialog shows withdrawAmount, and both of its close paths lead to
        // showSignInOrCashRedBagDialog.
        WithdrawResultDialogFragment dialogFragment = WithdrawResultDialogFragment.newInstance(success, withdrawAmount);
        dialogFragment.setListener(new YTl() {
            @Override
            public void onCancel() {
                showSignInOrCashRedBagDialog();
            }

            @Override
            public void xs() {
                showSignInOrCashRedBagDialog();
            }
        });
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(dialogFragment, "WithdrawResultDialogFragment");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Zero from MainActivity.getTaskRewardAmount means the new-user guide once or else the cash
     * red bag screen; non-zero means SignInRedBagActivity when aTp.uA().vx() is false and RA()
     * true, else the cash red bag screen.
     */
    public final void showSignInOrCashRedBagDialog() {
        presenter.reportUserBehavior("cash_red");
        HVK.pR().xs(false);
        // 看是否需要现在去签到
        int signTime = MainActivity.getTaskRewardAmount();
        PBka.xs("withdrawResultShowSignInOrCashRedBagDialog", "signTime = " + signTime);
        if (signTime == 0) {
            if (isNewUserFlowPath) {
                showUserHeaderGuide(true);
                isNewUserFlowPath = false;
            } else {
                HVU.vx().pR(false);
                CashRedBagActivity.startActivity(this);
            }
        } else {
            if (!aTp.uA().vx() && aTp.uA().RA()) {
                SignInRedBagActivity.startActivity(this, true);
            } else {
                HVU.vx().pR(false);
                CashRedBagActivity.startActivity(this);
            }
        }
    }


    /**
     * Reports the outcome with QGd.Vf() as withdraw count; a failure sends "0" for an empty amount
     * and adds errorDesc.
     */
    @Override
    public void xs(boolean success, String errorDesc, String amount) {
        int count = QGd.Vf();
        if (success) {
            VpDZ.pR("WithdrawCashResult",
                    "withdrawcount", count + "",
                    "success", "true",
                    "withdrawamount", amount);
        } else {
            VpDZ.pR("WithdrawCashResult",
                    "withdrawcount", count + "",
                    "success", "false",
                    "withdrawamount", TextUtils.isEmpty(amount) ? "0" : amount,
                    "FalseReason", errorDesc);
        }
    }

    /**
     * Pops one back stack entry when there is any; only an empty stack leaves through
     * finishWithdraw.
     */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStackImmediate();
        } else {
            finishWithdraw();
        }
    }

    /**
     * Shows the loading dialog with the current withdrawAmount.
     */
    public final void showLoadingAndWithdraw(String channel, String authCode) {
        BaN.pR();
        loadingDialogFragment = Cash3LoadingDialogFragment.newInstanceWithAmount(withdrawAmount);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(loadingDialogFragment, "Cash3LoadingDialogFragment");
        fragmentTransaction.commitAllowingStateLoss();

        // After a 1000 ms delay WithdrawTask plays withdrawalRedAd, and its callback makes the
        // payout call.
        ThreadPool.runUITask(new WithdrawTask(this, channel, authCode), 1000);
    }

    /**
     * Shows BaN.xs with the channel, then after 1000 ms reads the tTlg.Vf() status; when the check
     * passes, weixin starts loginWeChat and any other channel asks presenter.loadAlipaySign,
     * otherwise fSO.xs shows the frozen-device message.
     */
    public final void withdrawByChannel(final String channel) {
        BaN.xs(getSupportFragmentManager(), channel);
        ThreadPool.runUITask(new Runnable() {
            @Override
            public void run() {
                boolean isLimited = tTlg.Vf().Hr();
                int riskStatus = tTlg.Vf().vx();
                if ((1 != riskStatus && 0 != riskStatus) || isLimited) {
                    if ("weixin".equals(channel)) {
                        loginWeChat();
                    } else {
                        presenter.loadAlipaySign();
                    }
                } else {
                    fSO.xs("你的设备存在风险已被临时冻结");
                }
            }
        }, 1000);
    }

    /**
     * Clears any earlier tip first so only one animation runs on mTvTips.
     */
    public final void showTipMessage(String message) {
        hideTips();
        mTvTips.setVisibility(View.VISIBLE);
        // Moves the tip 20 px down and back, each leg 300 ms, repeating until hideTips.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, 20);
        translateAnimation.setRepeatMode(Animation.REVERSE);
        translateAnimation.setRepeatCount(Animation.INFINITE);
        translateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        translateAnimation.setDuration(300);
        mTvTips.setText(message);
        mTvTips.setAnimation(translateAnimation);
        translateAnimation.start();
    }

    public final void hideTips() {
        mTvTips.clearAnimation();
        mTvTips.setVisibility(View.GONE);
    }

    /**
     * Replaces any animation on mRlCtl with a 0.9 to 1.0 scale around its centre, reversing every
     * 300 ms without end.
     */
    public final void startButtonPulse() {
        clearButtonAnimation();
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1f, 0.9f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(300);
        mRlCtl.setAnimation(scaleAnimation);
        scaleAnimation.start();

        // Starts the hand animation 150 ms after the pulse begins.
        ThreadPool.runUITask(new OosC(1) {
            @Override
            public void run() {
                playNewHandAnimation();
            }
        }, 150);
    }

    public final void clearButtonAnimation() {
        mRlCtl.clearAnimation();
    }

    /**
     * Acts only on the loadExTraAd flag and map that showExtraVideoAd sets.
     */
    @dzof(threadMode = ThreadMode.MAIN)
    public void onAdShowEvent(AdShowEvent showEvent) {
        if (showEvent == null || showEvent.mMap == null) {
            return;
        }
        // A user-started video with QGd.iL true for loadExTraAd shows the answer dialog; anything
        // else goes straight to the red bag result with the stored scene.
        if (showEvent.mFlag.equals("loadExTraAd")) {
            String sceneStats = showEvent.mMap.get("sceneStatics");
            boolean isFromUserClick = Objects.equals(showEvent.mMap.get("isFromUserClick"), "1");
            BaN.xs();
            updateVideoCountText();
            if (isFromUserClick && QGd.iL("loadExTraAd")) {
                showAnswerResultDialog();
            } else {
                showRedBagResult(false, sceneStats, false);
            }
        }
    }

    /**
     * Dismisses any earlier answer dialog so only one is shown; cancel opens the plain red bag
     * result, confirm opens it with the double flag.
     */
    public final void showAnswerResultDialog() {
        if (answerResultFragment != null) {
            answerResultFragment.dismissAllowingStateLoss();
            answerResultFragment = null;
        }
        answerResultFragment = AnswerResultFragment.newInstance();
        answerResultFragment.listener = new YTl() {
            @Override
            public void onCancel() {
                showRedBagResult(false, "videocash", false);
            }

            @Override
            public void xs() {
                showRedBagResult(false, "videocash", true);
            }
        };
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(answerResultFragment, "answerResultFragment");
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Shows BaN.xs, then tags extraVideoAd with the flag and map that onAdShowEvent reads; the run
     * callback passed is empty.
     */
    public final void showExtraVideoAd(String sceneStats, boolean isFromUserClick) {
        BaN.xs(getSupportFragmentManager());
        extraVideoAd.setFlag("loadExTraAd");
        HashMap<String, String> map = new HashMap<>();
        map.put("sceneStatics", sceneStats);
        map.put("isFromUserClick", isFromUserClick ? "1" : "0");
        extraVideoAd.setFlagMap(map);
        // isAddIncentiveVideoCount is set to false for this video.
        extraVideoAd.isAddIncentiveVideoCount(false);
        extraVideoAd.xs(this, 2, true, true, new OosC(1) {
            @Override
            public void run() {
            }
        });
    }


    /**
     * Reports the behaviour, makes the container transparent and places a fresh
     * RedBagResultFragment in mAdContainer; onShowAdEvent later turns the container white and
     * removes it.
     */
    public final void showRedBagResult(boolean isAdREWARDED, String sceneStats, Boolean isDoubleFlag) {
        presenter.reportUserBehavior("ex_veo_cs");
        adContainer.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The scene string is passed as both names of the fragment.
        redBagResultFragment = RedBagResultFragment.newInstance(131072L, sceneStats, sceneStats);
        redBagResultFragment.setAdRewarded(isAdREWARDED);
        redBagResultFragment.setDoubleCash(isDoubleFlag);
        redBagResultFragment.setListener(new YTl() {
            @Override
            public void onCancel() {

            }

            @Override
            public void xs() {

            }
        });
        if (!redBagResultFragment.isAdded()) {
            fragmentTransaction.add(R.id.mAdContainer, redBagResultFragment);
        } else {
            fragmentTransaction.show(redBagResultFragment);
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Resets the Tux flag and posts EventFinishWithdraw through XZFW before finishing, for both
     * the back button and system back.
     */
    public final void finishWithdraw() {
        Tux.vx().iL(false);
        XZFW.iL().pR(new EventFinishWithdraw());
        this.finish();
    }


    /**
     * Marks the guide as showing and swaps the paused main hand for the extra hand over
     * mExtraLayout.
     */
    public final void showUserHeaderGuide(boolean isSeeVideo) {
        isGuideShowing = true;
        pauseHandAnimation();
        playExtraHandAnimation();

        // Uses 0xCC000000 as the overlay colour and highlights mExtraLayout with Qq.xs of 8.0.
        SmartGuide smartGuide = SmartGuide.xs(NewWithdrawalActivity.this);
        smartGuide.xs(0xCC000000);
        zT guideStep = smartGuide.xs("TAG_USER_HEADER");

        guideStep.pR(new SmartGuide.xs<Qv>() {
            @Override
            public Qv xs() {
                Qv highlight = Qv.iL();
                highlight.xs(mExtraLayout);
                highlight.xs(Qq.xs(getApplicationContext(), 8.0F));

                return highlight;
            }
        });

        guideStep.xs(new SmartGuide.pR() {
            @Override
            public void pR(SmartGuide smartGuide, GuidView guidView, String info) {
                smartGuide.pR();
            }

            @Override
            public void xs(SmartGuide smartGuide, GuidView guidView, String info) {
                smartGuide.pR();
            }

            @Override
            public boolean xs(SmartGuide smartGuide) {
                return true;
            }

            // Last guide callback: restores the hand animations, clears isGuideShowing and moves
            // on to showSignCheckAd with the same isSeeVideo.
            @Override
            public void xs() {
                super.xs();
                cancelExtraHandAnimation();
                resumeHandAnimation();

                isGuideShowing = false;
                showSignCheckAd(isSeeVideo);
            }
        });

        guideStep.iL();
    }

    /**
     * Plays cashRedPacketAd; its callback clears BaN and, only for isSeeVideo true, sets
     * Tux.vx().xs(false) and posts EventCheckSign.
     */
    public final void showSignCheckAd(boolean isSeeVideo) {
        BaN.xs(getSupportFragmentManager());
        cashRedPacketAd.xs(this, 2, true, true, new OosC(1) {
            @Override
            public void run() {
                BaN.xs();
                if (isSeeVideo) {
                    Tux.vx().xs(false);
                    XZFW.iL().pR(new EventCheckSign());
                }
            }
        });
    }

    /**
     * Same branching as the zero case in showSignInOrCashRedBagDialog, but the guide starts with
     * isSeeVideo false, so no EventCheckSign follows.
     */
    @dzof(threadMode = ThreadMode.MAIN)
    public void onEventSignFinishAndShowCash(EventSignFinishAndShowCash he) {
        if (isNewUserFlowPath) {
            showUserHeaderGuide(false);
            isNewUserFlowPath = false;
        } else {
            HVU.vx().pR(false);
            CashRedBagActivity.startActivity(NewWithdrawalActivity.this);
        }

    }

    /**
     * Null-guarded counterpart of pauseHandAnimation, called when the guide closes.
     */
    public final void resumeHandAnimation() {
        if (mLottieAnimationView != null) {
            mLottieAnimationView.resumeAnimation();
        }
    }

    public final void pauseHandAnimation() {
        if (mLottieAnimationView != null) {
            mLottieAnimationView.pauseAnimation();
        }
    }

    /**
     * Plays the same looping animation as the main hand, but on the extra view, which stays
     * visible until cancelExtraHandAnimation.
     */
    public final void playExtraHandAnimation() {
        mLottieExtraAnimationView.setVisibility(View.VISIBLE);
        mLottieExtraAnimationView.setAnimation("new_hand.json");
        mLottieExtraAnimationView.useHardwareAcceleration();
        mLottieExtraAnimationView.setRepeatCount(LottieDrawable.INFINITE);
        mLottieExtraAnimationView.playAnimation();
    }

    public final void cancelExtraHandAnimation() {
        mLottieExtraAnimationView.cancelAnimation();
        mLottieExtraAnimationView.setVisibility(View.GONE);
    }
}
