/*
 * Runs the account tab: it shows the user's name line, gold balance and its yuan value, a grid of
 * withdrawal amounts, a new-user withdrawal banner, a timed video-coin packet and a bottom ad. Two
 * presenters and a bottom ad controller are built in createPresenter and fetch the data; results
 * come back through the MineView callbacks (onWithdrawListLoaded, startLimitCountdown,
 * setPendingCoins, onVideoCoinReward), which fill the views. Visibility changes drive the refresh
 * cycle: becoming visible reloads data and schedules the bottom ad, and becoming hidden records
 * the gold count so the next show can animate the gain with flying coins. Event bus subscribers
 * refresh the same views after login, config, level or withdrawal changes.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.drawable.AnimationDrawable;
import android.os.CountDownTimer;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.bean.event.LogoutEvent;
import com.galtanix.ecohappy.bean.event.UpdateLeastMoneyEvent;
import com.galtanix.ecohappy.bean.event.UpdateUserInfoEvent;
import com.galtanix.ecohappy.bean.request.GetNewRewardRequest;
import com.galtanix.ecohappy.bean.request.MinePacketDetailRequest;
import com.galtanix.ecohappy.bean.response.GetListBean;
import com.galtanix.ecohappy.bean.response.GetMoneyListBean;
import com.galtanix.ecohappy.bean.response.UserInfo;
import com.galtanix.ecohappy.mvp.presenter.IMinePresenter;
import com.galtanix.ecohappy.mvp.presenter.IUserInfoPresenter;
import com.galtanix.ecohappy.mvp.view.activity.LoginActivity;
import com.galtanix.ecohappy.widget.ViewBottomNavigation;
import com.components.BaseMvpActivity;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zentetec.common.sdk.CommercializeSDK;
import com.zentetec.common.utils.thread.ThreadPool;
import com.qq.e.comm.cfg.scda.AdCallback;
import com.qq.e.comm.cfg.scda.AdConfigManager;
import com.qq.e.comm.cfg.scda.AdContainerHost;
import com.qq.e.comm.cfg.scda.AdRestrictions;
import com.qq.e.comm.cfg.scda.AnimationHelper;
import com.qq.e.comm.cfg.scda.Analytics;
import com.qq.e.comm.cfg.scda.AppContextHolder;
import com.qq.e.comm.cfg.scda.AppPrefs;
import com.qq.e.comm.cfg.scda.QYD;
import com.qq.e.comm.cfg.scda.CoinConverter;
import com.qq.e.comm.cfg.scda.CoinResultDialogBuilder;
import com.qq.e.comm.cfg.scda.AaE;
import com.qq.e.comm.cfg.scda.DialogHost;
import com.qq.e.comm.cfg.scda.DialogModel;
import com.qq.e.comm.cfg.scda.EventBus2;
import com.qq.e.comm.cfg.scda.LAc;
import com.qq.e.comm.cfg.scda.Logger;
import com.qq.e.comm.cfg.scda.MineView;
import com.qq.e.comm.cfg.scda.NotificationUtils;
import com.qq.e.comm.cfg.scda.PageTracker;
import com.qq.e.comm.cfg.scda.RewardAdController;
import com.qq.e.comm.cfg.scda.ScreenUtils2;
import com.qq.e.comm.cfg.scda.Subscribe;
import com.qq.e.comm.cfg.scda.TargetStepEvent;
import com.qq.e.comm.cfg.scda.YWg;
import com.qq.e.comm.cfg.scda.ToastUtil;
import com.qq.e.comm.cfg.scda.UserInfoManager;
import com.qq.e.comm.cfg.scda.UserLevelChangeEvent;
import com.qq.e.comm.cfg.scda.WalletManager;
import com.qq.e.comm.cfg.scda.BottomAdController;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class MinePageFragment extends BaseMvpFragment implements MineView, AdCallback, AdContainerHost, View.OnClickListener, DialogHost.Listener {

    @BindView(R.id.iv_coin)
    public ImageView ivCoinLab;
    @BindView(R.id.iv_my_gold)
    public ImageView ivMyGold;
    @BindView(R.id.ad_container)
    public FrameLayout mAdContainer;
    @BindView(R.id.iv_btn_money)
    public ImageView mIvBtnMoney;
    @BindView(R.id.ad_parent)
    public FrameLayout mAdParent;
    @BindView(R.id.rl_container)
    public RelativeLayout rlContainer;
    @BindView(R.id.rl_rl_coin)
    public RelativeLayout rlFlyCoin;
    @BindView(R.id.rl_get_money)
    public RelativeLayout mRlGetMoney;

    @BindView(R.id.rl_user_info)
    public RelativeLayout mRlUserInfo;

    @BindView(R.id.rl_my_coin)
    public RelativeLayout mRlMyCoin;

    @BindView(R.id.rl_money_strategy)
    public RelativeLayout mRlMoneyStrategy;

    @BindView(R.id.rl_check_in_notice)
    public RelativeLayout mCheckInNotice;
    @BindView(R.id.rl_target_Step)
    public RelativeLayout mRlTargetStep;
    @BindView(R.id.rl_setting)
    public RelativeLayout mRlSetting;
    @BindView(R.id.rv_get_money_value)
    public RecyclerView mRvGetMoneyValue;
    @BindView(R.id.tv_get_money_explanation)
    public TextView mTvGetMoneyExplanation;
    /**
     * 用户信息
     */
    @BindView(R.id.tv_value_money)
    public TextView tvValueMoney;
    @BindView(R.id.tv_value_my_coin)
    public TextView tvValueMyGold;
    @BindView(R.id.tv_login)
    public TextView mTvToLogin;
    @BindView(R.id.tv_coin_dialog_value)
    public TextView tvCoinDialogValue;
    @BindView(R.id.tv_coin_title)
    public TextView tvCoinTitle;
    @BindView(R.id.tv_login_desc)
    public TextView mTvLoginDesc;

    @BindView(R.id.constraint_get_new_money)
    public ConstraintLayout mConstraintNewMoney;
    @BindView(R.id.rl_limit_packet)
    public RelativeLayout mRlLimitPacket;
    @BindView(R.id.tv_limit_packet_desc)
    public TextView mTvLimitPacketDesc;

    /**
     * Kept so checkNotificationPermission can see whether a prompt is already on screen before
     * creating another.
     */
    public NotificationPermissionDialogFragment notificationDialog;
    public BottomAdController bottomAd;
    public IUserInfoPresenter userPresenter;
    public IMinePresenter minePresenter;
    /**
     * True only until the first scheduleCoinRefresh call, so the first bottom-ad display is not
     * delayed.
     */
    public boolean firstLoad = true;
    /**
     * Starts true so the first visible pass shows the balance without animation; cleared after
     * that pass so later passes animate the gain since lastGoldCoin.
     */
    public boolean needGoldRefresh = true;
    /**
     * Path animators still running, tracked so onDestroyView can strip their listeners and cancel
     * them; each one removes itself when its set ends.
     */
    public List<ValueAnimator> animators = new ArrayList<>();
    public LAc rewardAdapter;
    /**
     * Backing list shared by reference with rewardAdapter, so it is changed in place and followed
     * by notifyDataSetChanged instead of being replaced.
     */
    public List<GetListBean> withdrawList = new ArrayList<>();
    /**
     * Set when any loaded entry is flagged new; only the UpdateLeastMoneyEvent handler sets it
     * back to false.
     */
    public boolean hasNewMoney;
    /**
     * Posted to the UI thread by scheduleCoinRefresh and cancelled by cancelRefreshTask. Both
     * arguments come from the screen height: a 1920 px screen gives 1888 and 1880.
     */
    public Runnable showBottomAdTask = () -> {
        if (bottomAd != null) {
            int h = ScreenUtils2.getScreenHeight() - 32;
            bottomAd.showAd(getActivity(), h, h - 8);
        }
    };

    public RewardAdController coinVideoAd;
    /**
     * Gold count captured when the tab is hidden, used by updateGoldDisplay(true) as the base for
     * the fly-coin difference.
     */
    public int lastGoldCoin;
    /**
     * Guard that lets only one fly-coin overlay run at a time; CoinFlyTask clears it.
     */
    public boolean flyingCoin = false;
    public List<AnimationDrawable> animationDrawables = new ArrayList<>();
    /**
     * Scratch position buffer filled by PathMeasure.getPosTan on each animation frame.
     */
    public float[] pathPoint = new float[2];
    public PathMeasure pathMeasure;
    /**
     * Coin amounts stored through the MineView setters and passed to showVideoCoinDialog when the
     * limit packet is tapped.
     */
    public int pendingCoins;
    public int currentCoins;
    public DialogHost coinResultDialog;
    public AlertDialog packetDialog;
    /**
     * At most one countdown runs at a time: startLimitCountdown cancels the old timer before
     * creating a new one, and onDestroyView cancels it.
     */
    public CountDownTimer limitCountDown;
    /**
     * True once the countdown has finished or was started with no time left; the limit-packet
     * click only opens the video dialog while it is true.
     */
    public boolean limitVideoReady;
    public boolean firstShow;
    /**
     * Set by startLimitCountdown and never cleared here; while true, becoming visible skips the
     * packet-detail request.
     */
    public boolean limitActive;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void initData() {
        // requestNewReward returns at once if the fragment has no view yet, so this call only
        // loads the list when the view already exists.
        requestNewReward();
        coinVideoAd = new RewardAdController(getActivity(), CommercializeSDK.getInstance().getConfig().getRewardCategory(), 16777216L,
                DialogModel.class, null,
                "limitCoinVideoad", null);
        coinVideoAd.setPositionTags("coinGet", "limitTimeCoin");
        coinVideoAd.setRestrictions(AdRestrictions.getDefaultRestrictions());
        // On a completed reward video the packet is converted to coins through minePresenter; an
        // ad error only shows a toast and leaves the packet as it was.
        coinVideoAd.setListener(new RewardAdController.Listener() {
            @Override
            public void onRewardEarned(int positionType, int amount, boolean isTestAd) {
                MinePacketDetailRequest packetDetailRequest = new MinePacketDetailRequest();
                packetDetailRequest.setAppname(AppContextHolder.getAppName());
                packetDetailRequest.setUserUuid(UserInfoManager.getInstance().getUserInfo().getUserUuid());
                minePresenter.convertPacketToCoin(packetDetailRequest);
            }

            @Override
            public void onAdError(int errorCode) {
                ToastUtil.show(R.string.limit_packet_error);
            }
        });

    }

    @Override
    public void createPresenter(List<BasePresenter> presenterList) {
        // Each presenter is added to presenterList, and the bottom ad controller is added the same
        // way, so all three are handed to the base fragment together.
        userPresenter = new IUserInfoPresenter(getActivity());
        minePresenter = new IMinePresenter(getActivity());
        presenterList.add(userPresenter);
        presenterList.add(minePresenter);
        bottomAd = new BottomAdController(getActivity(), 120, 32768L,
                "mepagebottomad", null, null,
                "pageBottom", "mineTab");
        presenterList.add(bottomAd);
    }

    @Override
    public void initView(View view) {
        // Every clickable row routes to the single onClick switch below.
        mRlLimitPacket.setOnClickListener(this);
        rlFlyCoin.setOnClickListener(this);
        mRlMyCoin.setOnClickListener(this);
        mRlGetMoney.setOnClickListener(this);
        mRlMoneyStrategy.setOnClickListener(this);
        mCheckInNotice.setOnClickListener(this);
        mRlTargetStep.setOnClickListener(this);

        mRlSetting.setOnClickListener(this);
        mRlUserInfo.setOnClickListener(this);
        mConstraintNewMoney.setOnClickListener(this);
        mTvGetMoneyExplanation.setOnClickListener(this);
        refreshUserLabel();
        YWg.xs(tvValueMyGold); YWg.xs(tvValueMoney);
        statisticPageUseTime("myTabPage");
        rewardAdapter = new LAc(R.layout.get_money_item_view, withdrawList);
        mRvGetMoneyValue.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mRvGetMoneyValue.setAdapter(rewardAdapter);
        // Only entries with status 1 react to taps. If the presenter's gold is below the price, an
        // error dialog offers a jump to the home tab; otherwise the user goes to withdrawal, which
        // itself falls back to login. In both cases the tapped id is passed to the adapter and the
        // grid is redrawn.
        rewardAdapter.setOnItemClickListener(new QYD.dr() {
            @Override
            public void xs(QYD adapter, View view, int position) {
                GetListBean getListBean = (GetListBean) adapter.getItem(position);

                if (1 == getListBean.getStatus()) {
                    if (minePresenter.getGoldCoinNumber() < getListBean.getPrice()) {
                        GetMoneyErrorDialog dialog = new GetMoneyErrorDialog(getActivity(), new GetMoneyErrorDialog.ErrorDialogListener() {
                            @Override
                            public void onConfirm() {
                                switchToHomeTab();
                            }
                        });
                        dialog.show();
                        VdsAgent.showDialog(dialog);
                    } else {
                        navigateToWithdraw(userPresenter);
                    }

                    rewardAdapter.xs(getListBean.getId());
                    rewardAdapter.notifyDataSetChanged();
                }
            }
        });

        // Read once here and used for the page-enter event, so that event records whether this is
        // the first visit.
        firstShow = isPageFirstShow();
        Analytics.trackEvent("newPageShow", "ifFirst",
                firstShow ? "Firstin" : "UnFirstin", "pageEnter", "myTabPage");
        PageTracker.getInstance().trackPage("page", new String[]{
                "page",
                "page_mine",
        });
    }

    @Override
    public void initListener(View view) {
    }

    /**
     * Does nothing if the activity is gone or finishing, or if its layout has no bottom navigation
     * view; otherwise selects tab 0.
     */
    public final void switchToHomeTab() {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        ViewBottomNavigation bottomNavigation = activity.findViewById(R.id.bottom_navigation);
        if (bottomNavigation != null) {
            bottomNavigation.setCurrentTab(0);
        }
    }

    /**
     * The first call shows the ad with no delay. Later calls use the configured delay in seconds,
     * so 3 becomes 3000 ms; a missing config also means no delay.
     */
    public final void scheduleCoinRefresh() {
        long delay = 0;
        if (firstLoad) {
            firstLoad = false;
        } else {
            DialogModel.AdInfo adInfo = AdConfigManager.getInstance().getAdConfig(120, 32768L);
            if (adInfo != null) {
                delay = adInfo.getDelaySeconds() * 1000L;
            }
        }
        ThreadPool.runUITask(showBottomAdTask, delay);
    }

    /**
     * Removes any pending showBottomAdTask so the ad is not shown after the tab is hidden or
     * destroyed.
     */
    public final void cancelRefreshTask() {
        ThreadPool.removeUITaskCallbacks(showBottomAdTask);
    }

    @Override
    public int getOrientation() {
        return R.layout.layout_ad_result;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The guarded branches open the login screen whenever userPresenter.isLoggedIn() returns
        // true and only otherwise continue, while the user-info row and withdrawal use canSync()
        // to choose between login and the next screen.
        switch (view.getId()) {
            case R.id.rl_user_info: {
                if (userPresenter.canSync()) {
                    ((BaseMvpActivity) getActivity()).goToNextFragment(this, PersonPageFragment.newInstance());
                } else {
                    LoginActivity.launch(getActivity());
                    Analytics.trackEvent("userLoginShow", "pageEnter", "myTabPage");
                }
                break;
            }
            // The banner sends users with fewer than 1000 coins in the wallet to the home tab and
            // others to withdrawal; both paths log the same event value.
            case R.id.constraint_get_new_money:
                long coin = WalletManager.getInstance(getActivity()).getBalance();

                if (coin < 1000) {
                    switchToHomeTab();
                    Analytics.trackEvent("CashNewUseronlyClick", "buttonStatus", "goToGetCoins");
                } else {
                    navigateToWithdraw(userPresenter);
                    Analytics.trackEvent("CashNewUseronlyClick", "buttonStatus", "goToGetCoins");
                }
                break;
            case R.id.rl_get_money: {
                if (userPresenter.isLoggedIn()) {
                    LoginActivity.launch(getActivity());
                    Analytics.trackEvent("userLoginShow", "pageEnter", "myTabPage");
                    break;
                }
                long coinNum = WalletManager.getInstance(getActivity()).getBalance();

                // The 1000 threshold is checked against the wallet balance, not the presenter's
                // gold count used by the grid.
                if (coinNum < 1000) {
                    showToast("今天赚够1000金币才可提现");
                } else {
                    navigateToWithdraw(userPresenter);
                    Analytics.trackEvent("cashClick", "pageEnter", "myTabPage");
                }
                break;
            }
            case R.id.rl_target_Step: {
                if (userPresenter.isLoggedIn()) {
                    LoginActivity.launch(getActivity());
                    Analytics.trackEvent("userLoginShow", "pageEnter", "myTabPage");
                    break;
                }
                EventBus2.getDefault().post(new TargetStepEvent(0));
                break;
            }
            case R.id.rl_my_coin: {
                if (userPresenter.isLoggedIn()) {
                    LoginActivity.launch(getActivity());
                    Analytics.trackEvent("userLoginShow", "pageEnter", "myTabPage");
                    break;
                }
                openCoinDetail();
                Analytics.trackEvent("coinClick", "pageEnter", "myTabPage");
                break;
            }

            case R.id.rl_money_strategy:
                ((BaseMvpActivity) getActivity()).goToNextFragment(this, MakeMoneyStrategyFragment.newInstance());
                break;
            case R.id.rl_setting:
                ((BaseMvpActivity) getActivity()).goToNextFragment(this, SettingFragment.newInstance());
                break;
            case R.id.tv_get_money_explanation:
                ((BaseMvpActivity) getActivity()).goToNextFragment(this, GetMoneyExplanationFragment.newInstance());
                break;
            case R.id.rl_check_in_notice:
                if (userPresenter.isLoggedIn()) {
                    LoginActivity.launch(getActivity());
                    Analytics.trackEvent("userLoginShow", "pageEnter", "myTabPage");
                }
                break;
            // Opens the video dialog only after the countdown has finished; the entrance-click
            // event is logged on every tap.
            case R.id.rl_limit_packet: {
                if (limitVideoReady) {
                    showVideoCoinDialog(getPendingCoins(), getCurrentCoins());
                }
                Analytics.trackEvent("videoCoinEntranceClick");
                break;
            }

            default: {

            }
            break;
        }
    }

    public void openCoinDetail() {
        ((BaseMvpActivity) getActivity()).goToNextFragment(this, MyCoinDetailFragment.newInstance());
    }

    /**
     * Shared by the grid, banner and withdrawal row: canSync decides between the withdrawal screen
     * and login.
     */
    public void navigateToWithdraw(IUserInfoPresenter presenter) {
        if (presenter.canSync()) {
            ((BaseMvpActivity) getActivity()).goToNextFragment(this, GetMoneyFragment.newInstance());
        } else {
            LoginActivity.launch(getActivity());
        }
    }

    /**
     * The early return covers calls made before the views are bound, for example from event
     * handlers. With no user info, or when canSync is false, the login prompt texts are shown.
     * Role 2 shows the name with the login prompt beneath it, and a synced user shows the name and
     * invitation code.
     */
    public void refreshUserLabel() {
        if (mTvToLogin == null || mTvLoginDesc == null) {
            return;
        }
        UserInfo userInfo = userPresenter.getUserInfo();
        if (userInfo == null) {
            mTvToLogin.setText(getString(R.string.to_login));
            mTvLoginDesc.setText(getString(R.string.for_more_benefit));
            return;
        }

        if (userInfo.getRoleId() == 2) {
            mTvToLogin.setText(userInfo.getName());
            mTvLoginDesc.setText(getString(R.string.to_login));
            return;
        }

        if (userPresenter.canSync()) {
            mTvToLogin.setText(userInfo.getName());
            mTvLoginDesc.setText("我的账号: " + userInfo.getInvatitionCode());
        } else {
            mTvToLogin.setText(getString(R.string.to_login));
            mTvLoginDesc.setText(getString(R.string.for_more_benefit));
        }
    }

    /**
     * Needs a view because the results fill the bound grid and banner. The request carries the app
     * name and the current user's uuid.
     */
    public final void requestNewReward() {
        if (getView() == null) {
            return;
        }
        GetNewRewardRequest request = new GetNewRewardRequest();
        request.setAppname(AppContextHolder.getAppName());
        request.setUserUuid(UserInfoManager.getInstance().getUserInfo().getUserUuid());

        minePresenter.loadWithdrawList(request);
    }


    @Override
    public void onAdLoaded(int sdkType, int position, int loadWay, boolean isSilentLoad) {

    }

    @Override
    public void onAdShow() {

    }

    @Override
    public ViewGroup getAdContainerView() {
        return mAdContainer;
    }

    @Override
    public int[] getSizes() {
        return new int[]{85, 0, 30, 0, 4};
    }

    /**
     * With animate true and a positive gain since lastGoldCoin, the text update is left to the
     * fly-coin animation. For example, a count of 350 against 300 starts showFlyCoin(50, 2). A
     * zero or negative gain, or animate false, writes the count and its yuan value at once.
     */
    @Override
    public void updateGoldDisplay(boolean animate) {
        if (animate) {
            int diff = minePresenter.getGoldCoinNumber() - lastGoldCoin;
            if (diff > 0) {
                showFlyCoin(diff, 2);
            } else {
                tvValueMyGold.setText(String.valueOf(minePresenter.getGoldCoinNumber()));
                double money = CoinConverter.toYuan(minePresenter.getGoldCoinNumber());
                tvValueMoney.setText(String.format("¥ %s", money));
            }
        } else {
            tvValueMyGold.setText(String.valueOf(minePresenter.getGoldCoinNumber()));
            double money = CoinConverter.toYuan(minePresenter.getGoldCoinNumber());
            tvValueMoney.setText(String.format("¥ %s", money));
        }
    }

    @Override
    public void onAdClose() {
        if (mAdParent != null) {
            mAdParent.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mAdParent, View.GONE);
        }
    }

    /**
     * Every visibility change is also passed to VdsAgent, as elsewhere in this fragment.
     */
    @Override
    public void setLimitPacketVisible(boolean visibility) {
        if (visibility) {
            mRlLimitPacket.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mRlLimitPacket, View.VISIBLE);
        } else {
            mRlLimitPacket.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mRlLimitPacket, View.GONE);
        }
    }


    @Override
    public void setPendingCoins(int pendingCoins) {
        this.pendingCoins = pendingCoins;
    }

    @Override
    public void setCurrentCoins(int coins) {
        this.currentCoins = coins;

    }

    @Override
    public void onVideoCoinReward(int coins) {
        showCoinResult(123, coins, "limitTimeCoin");
        Analytics.trackEvent("videoCoinVideoResult");

    }

    /**
     * A positive limitTime hides the entry until the timer ends and records the limit as active in
     * AppPrefs. Zero or less makes the entry ready at once, and the timer then finishes almost
     * immediately.
     */
    @Override
    public void startLimitCountdown(Long limitTime) {
        limitActive = true;
        if (limitTime > 0) {
            limitVideoReady = false;
            AppPrefs.setLimitActive(true);
        } else {
            limitVideoReady = true;
        }
        if (limitCountDown != null) {
            limitCountDown.cancel();
        }
        limitCountDown = (CountDownTimer) new CountDownTimer(limitTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Text only changes while the tab is visible to the user; the timer keeps running
                // either way.
                if (getUserVisibleHint()) {
                    mTvLimitPacketDesc.setText(formatCountdown(millisUntilFinished));
                }
            }

            @Override
            public void onFinish() {
                // Marks the entry ready, switches the label to the claim text and clears the
                // active flag in AppPrefs; the show event is logged only when AppPrefs allows it.
                if (AppPrefs.shouldLogVideoCoinShow()) {
                    Analytics.trackEvent("videoCoinEntranceShow");
                    Logger.d("giomaidian", "videoCoinEntranceShow");
                }
                limitVideoReady = true;

                mTvLimitPacketDesc.setText("去领取");
                AppPrefs.setLimitActive(false);
            }
        };
        limitCountDown.start();
    }

    /**
     * Formats milliseconds as two-digit minutes and seconds, dropping leftover milliseconds. For
     * example, 125000 gives 125 s, so 2 min and 5 s, giving "02:05". Minutes are not capped, so
     * 100 minutes give "100:00".
     */
    public final String formatCountdown(long time) {
        long seconds = time / 1000;
        long minutes = seconds / 60;
        String minuteTenPlace = "" + minutes / 10;
        String minuteSinglePlace = "" + minutes % 10;
        long second = seconds % 60;
        String secondTenPlace = "" + second / 10;
        String secondSinglePlace = "" + second % 10;
        return minuteTenPlace + minuteSinglePlace + ":" + secondTenPlace + secondSinglePlace;
    }

    @Override
    public void onWithdrawListLoaded(GetMoneyListBean response) {
        // Entries flagged new only set hasNewMoney and are not added to the grid; all others
        // replace the previous grid contents.
        List<GetListBean> list = response.getWithdrawLists();
        if (!withdrawList.isEmpty()) {
            withdrawList.clear();
        }
        for (GetListBean getListBean : list) {
            if (getListBean.getIsNew() == 1) {
                hasNewMoney = true;
            } else {
                withdrawList.add(getListBean);
            }
        }
        // The banner is visible only when a new entry exists and AppPrefs does not mark it hidden.
        int newMoneyVisibility = hasNewMoney ? AppPrefs.isNewMoneyHidden() ? View.GONE : View.VISIBLE : View.GONE;
        mConstraintNewMoney.setVisibility(newMoneyVisibility);
        VdsAgent.onSetViewVisibility(mConstraintNewMoney, newMoneyVisibility);
        long coin = WalletManager.getInstance(getActivity()).getBalance();
        // Below 1000 wallet coins the button asks the user to earn more; otherwise it shows the
        // exchange image. The banner event is logged only when a new entry exists.
        if (coin < 1000) {
            mIvBtnMoney.setImageResource(R.drawable.ic_go_get_handel);
            if (hasNewMoney) {
                Analytics.trackEvent("CashNewUseronlyShow", "buttonStatus", "goToGetCoins");
            }
        } else {
            mIvBtnMoney.setImageResource(R.drawable.immediately_exchanged_and_reimbursed);
            if (hasNewMoney) {
                Analytics.trackEvent("CashNewUseronlyShow", "buttonStatus", "cash0.3");
            }
        }

        if (rewardAdapter != null) {
            rewardAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void setMuted(boolean isMuted, boolean fillScreen) {
        if (mAdParent != null) {
            mAdParent.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mAdParent, View.VISIBLE);
            if (isMuted) {
                mAdParent.setBackgroundResource(R.drawable.vd_welcome_bg);
            } else {
                mAdParent.setBackground(null);
            }
        }

    }

    @Override
    public void onPageShow() {
        super.onPageShow();
        if (mConstraintNewMoney != null) {
            int newMoneyVisibility = AppPrefs.isNewMoneyHidden() ? View.GONE : View.VISIBLE;
            mConstraintNewMoney.setVisibility(newMoneyVisibility);
            VdsAgent.onSetViewVisibility(mConstraintNewMoney, newMoneyVisibility);
            long coin = WalletManager.getInstance(getActivity()).getBalance();

            if (coin < 1000) {
                mIvBtnMoney.setImageResource(R.drawable.ic_go_get_handel);
            } else {
                mIvBtnMoney.setImageResource(R.drawable.immediately_exchanged_and_reimbursed);
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.d("minePageFragment", "onResume");
        // Lets an open coin result dialog resume when the fragment resumes.
        if (this.coinResultDialog != null) {
            this.coinResultDialog.resume();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility hints can arrive before the view exists; nothing below may run then, because
        // it touches bound views.
        if (getView() == null) {
            return;
        }
        Logger.d("minePageFragment", "setUserVisibleHint" + String.valueOf(isVisibleToUser));

        // On show, the list is requested only if the grid is empty. The 100 ms task then refreshes
        // the gold display and user label and, unless a limit countdown has started, asks for
        // packet details. The bottom ad is refreshed and its display scheduled.
        if (isVisibleToUser) {
            if (withdrawList.isEmpty()) {
                requestNewReward();
            }
            checkNotificationPermission();
            ThreadPool.runUITask(new Runnable() {
                @Override
                public void run() {
                    if (minePresenter != null && tvValueMyGold != null) {
                        boolean needRefresh = needGoldRefresh;
                        if (needRefresh) {
                            updateGoldDisplay(false);
                        } else {
                            updateGoldDisplay(true);
                        }
                        needGoldRefresh = false;
                    }
                    refreshUserLabel();
                    if (!limitActive) {
                        MinePacketDetailRequest request = new MinePacketDetailRequest();
                        request.setAppname(AppContextHolder.getAppName());
                        request.setUserUuid(UserInfoManager.getInstance().getUserInfo().getUserUuid());
                        minePresenter.loadPacketDetail(request);
                    }

                }
            }, 100);

            bottomAd.refreshAd();
            scheduleCoinRefresh();
        } else {
            // On hide, the current gold count is saved for the next animated comparison and any
            // pending bottom-ad display is cancelled.
            if (minePresenter != null) {
                lastGoldCoin = minePresenter.getGoldCoinNumber();
            }
            cancelRefreshTask();
        }
    }

    /**
     * Starts the reward ad controller and shows a non-cancelable preview dialog with the packet
     * coins, the current gold and its yuan value. After 2000 ms the dialog is dismissed and the ad
     * load is started.
     */
    public void showVideoCoinDialog(int coins, int currentCoins) {
        coinVideoAd.show();
        View view = View.inflate(getActivity(), R.layout.dialog_limit_packet_layout, null);
        ((TextView) view.findViewById(R.id.tv_limit_packet_coin)).setText(String.valueOf(coins));
        ((TextView) view.findViewById(R.id.tv_limit_value_ball)).setText(String.valueOf(minePresenter.getGoldCoinNumber()));
        ((TextView) view.findViewById(R.id.tv_limit_packet_value)).setText(String.valueOf(CoinConverter.toYuan(minePresenter.getGoldCoinNumber())));
        packetDialog = new AlertDialog.Builder(getActivity(), R.style.dialog).setView(view).show();
        packetDialog.setCanceledOnTouchOutside(false);
        packetDialog.setCancelable(false);
        ThreadPool.runUITask(new Runnable() {
            @Override
            public void run() {
                packetDialog.dismiss();
                coinVideoAd.loadAd(1, 0, 0, 0);
                Analytics.trackEvent("videoCoinVideoPlay");
            }
        }, 2000);
    }

    public int getPendingCoins() {
        return pendingCoins;
    }

    public int getCurrentCoins() {
        return currentCoins;
    }

    /**
     * The first call builds and shows a dialog and keeps it for later. Later calls rebuild its
     * content into that same dialog through update, so only one result dialog instance exists.
     */
    public final void showCoinResult(int positionType, int coin, String tag) {
        if (coinResultDialog == null) {
            coinResultDialog = new CoinResultDialogBuilder(getActivity(), positionType)
                    .setCoinCount(coin)
                    .setCancelable(false)
                    .setPosition("coinResultBottom", tag)
                    .setListener(this)
                    .build();
            coinResultDialog.show();
        } else {
            new CoinResultDialogBuilder(getActivity(), 110)
                    .setCoinCount(coin)
                    .setCancelable(false)
                    .setPosition("coinResultBottom", tag)
                    .update(coinResultDialog)
                    .show();
        }
    }


    @Override
    public boolean onAdClicked(int adIndex) {
        bottomAd.refreshAd();
        return false;
    }

    /**
     * Refreshes the label, shows the gold without animation and reloads the withdrawal list;
     * onLogout below does the same.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConfigChanged(AaE event) {


        refreshUserLabel();
        updateGoldDisplay(false);
        requestNewReward();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLevelChangeEvent(UserLevelChangeEvent event) {
        MinePacketDetailRequest packetDetailRequest = new MinePacketDetailRequest();
        packetDetailRequest.setAppname(AppContextHolder.getAppName());
        packetDetailRequest.setUserUuid(UserInfoManager.getInstance().getUserInfo().getUserUuid());
        minePresenter.loadPacketDetail(packetDetailRequest);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogout(LogoutEvent event) {
        refreshUserLabel();
        updateGoldDisplay(false);
        requestNewReward();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateUserInfoEvent event) {
        if (event.getUserInfo() == null) {
            return;
        }
        refreshUserLabel();
    }

    /**
     * Non-positive amounts are ignored. Otherwise the first grid entry with that amount is
     * removed. The loop breaks at once because removing during the for-each and then continuing
     * would throw ConcurrentModificationException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateLeastMoneyEvent event) {
        if (event.amount <= 0) {
            return;
        }
        boolean reload = false;
        if (withdrawList != null) {
            for (GetListBean getListBean : withdrawList) {
                if (event.amount == getListBean.getAmount()) {
                    withdrawList.remove(getListBean);
                    reload = true;
                    break;
                }
            }
        }
        if (reload) {
            if (rewardAdapter != null) {
                rewardAdapter.notifyDataSetChanged();
            }
        } else {
            //列表中没有可移除的项目，隐藏新的提示栏
            hasNewMoney = false;
            mConstraintNewMoney.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mConstraintNewMoney, View.GONE);
        }
    }

    /**
     * Runs only while AppPrefs says the prompt has not been shown and notifications are off, and
     * skips creating a second dialog while one is visible.
     */
    public void checkNotificationPermission() {
        if (AppPrefs.isNotificationPromptShown()) {
            return;
        }
        if (!NotificationUtils.areNotificationsEnabled(getActivity())) {
            if (notificationDialog != null && notificationDialog.isVisible()) {
                return;
            }
            notificationDialog = NotificationPermissionDialogFragment.newInstance();
            notificationDialog.setCancelable(false);
            FragmentManager fragmentManager = getFragmentManager();
            notificationDialog.show(fragmentManager, "NotificationPermissionDialogFragment");
            VdsAgent.showDialogFragment(notificationDialog, fragmentManager, "NotificationPermissionDialogFragment");
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the pending ad task, countdown, result dialog and running animators before the
        // base class tears down the view, so none of them touches released views later.
        cancelRefreshTask();
        if (limitCountDown != null) {
            limitCountDown.cancel();
        }
        if (coinResultDialog != null) {
            coinResultDialog.release();
        }
        if (animators == null || animators.size() == 0) {

        } else {
            // Listeners are removed before cancel so no callback from these animators runs against
            // views being torn down.
            for (ValueAnimator animator : animators) {
                animator.removeAllUpdateListeners();
                animator.removeAllListeners();
                animator.cancel();
            }
        }
        super.onDestroyView();
    }

    /**
     * Shows the "+N" overlay and, 600 ms later, hands off to CoinFlyTask. Calls that arrive while
     * an overlay is already running are dropped, so their gain is not animated.
     */
    public final void showFlyCoin(int coin, int showType) {
        if (flyingCoin) {
            return;
        }
        flyingCoin = true;
        rlFlyCoin.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(rlFlyCoin, View.VISIBLE);
        rlFlyCoin.bringToFront();

        tvCoinDialogValue.setText("+" + coin + "金币");
        ThreadPool.runUITask(new CoinFlyTask(this, showType), 600);
    }

    /**
     * Adds one animated coin image to rlContainer and moves it along a curve from the coin icon to
     * the gold icon. When it ends, the image is removed and the balance counts up to the
     * presenter's value.
     */
    public final void flyCoinAnimation(boolean last, int imageIndex) {
        ImageView imageView = new ImageView(getActivity());
        final AnimationDrawable coinDrawable = (AnimationDrawable) getResources()
                .getDrawable(R.drawable.ic_fly_movement_coin_bg);
        animationDrawables.add(coinDrawable);
        imageView.setImageDrawable(coinDrawable);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout
                .LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        rlContainer.addView(imageView, layoutParams);
        coinDrawable.start();

        // Window positions are made relative to rlContainer, because the translations below are
        // applied inside it.
        int[] container = new int[2];
        rlContainer.getLocationInWindow(container);
        int[] coinLocation = new int[2];
        ivCoinLab.getLocationInWindow(coinLocation);
        int[] packetLocation = new int[2];
        ivMyGold.getLocationInWindow(packetLocation);
        float coinX = coinLocation[0] - container[0];
        float coinY = coinLocation[1] - container[1];
        float packetX = packetLocation[0] - container[0];
        float packetY = packetLocation[1] - container[1];
        // The control point sits halfway across at the start height, so the coin arcs before
        // dropping. For example, a coin at (100, 400) and gold at (300, 200) give the control
        // point (200, 400).
        float middleX = (coinX + packetX) / 2;
        float middleY = coinY;
        Path path = new Path();
        path.moveTo(coinX, coinY);
        path.quadTo(middleX, middleY, packetX, packetY);
        pathMeasure = new PathMeasure(path, false);
        // Animates distance along the path from 0 to its full length; each frame turns the
        // distance into x and y through getPosTan.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, pathMeasure.getLength());
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                pathMeasure.getPosTan(value, pathPoint, null);
                imageView.setTranslationX(pathPoint[0]);
                imageView.setTranslationY(pathPoint[1]);
            }
        });

        animators.add(valueAnimator);

        AnimatorSet animatorSet = new AnimatorSet();
        // The index picks one of three scale and rotation variants, so coins 1, 2 and 3 use cases
        // 1, 2 and 0 and neighbouring coins look different.
        switch (imageIndex % 3) {
            case 0: {
                animatorSet.playTogether(ObjectAnimator.ofFloat(imageView, "scaleX", 1f, 0.85f, 0.6f),
                        ObjectAnimator.ofFloat(imageView, "scaleY", 1f, 0.85f, 0.6f),
                        ObjectAnimator.ofFloat(imageView, "rotation", 0f, 45f, 90f, 180f),
                        valueAnimator);
                break;
            }
            case 1: {
                animatorSet.playTogether(ObjectAnimator.ofFloat(imageView, "scaleX", 0.85f, 0.7f, 0.5f),
                        ObjectAnimator.ofFloat(imageView, "scaleY", 0.85f, 0.7f, 0.5f),
                        ObjectAnimator.ofFloat(imageView, "rotation", 60f, 90f, 120f, 180f),
                        valueAnimator);
                break;
            }
            case 2: {
                animatorSet.playTogether(ObjectAnimator.ofFloat(imageView, "scaleX", 0.8f, 0.7f, 0.6f),
                        ObjectAnimator.ofFloat(imageView, "scaleY", 0.8f, 0.7f, 0.6f),
                        ObjectAnimator.ofFloat(imageView, "rotation", 25f, 50f, 75f, 150f),
                        valueAnimator);
                break;
            }
        }
        animatorSet.setDuration(880);
        animatorSet.start();

        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Cleanup on end removes the animator from tracking, releases the frame drawable
                // and detaches the image so repeated flights do not pile up views.
                animators.remove(valueAnimator);
                AnimationHelper.releaseDrawable(coinDrawable);
                animationDrawables.remove(coinDrawable);
                rlContainer.removeView(imageView);
                Logger.i("removeView：", "飞金币了。。");
                AnimationHelper.animateNumber(tvValueMyGold, minePresenter.getGoldCoinNumber(), 0, new AnimationHelper.Listener() {
                    @Override
                    public void onFinish() {
                        double money = CoinConverter.toYuan(minePresenter.getGoldCoinNumber());
                        tvValueMoney.setText("¥ " + money);
                    }
                });

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Ends the overlay and starts count coin flights. count comes from showFlyCoin's showType,
     * which is 2 from updateGoldDisplay, not from the coin amount.
     */
    private static class CoinFlyTask implements Runnable {

        private final MinePageFragment fragment;
        private final int count;

        public CoinFlyTask(MinePageFragment fragment, int count) {
            this.fragment = fragment;
            this.count = count;
        }

        @Override
        public void run() {
            // flyingCoin is cleared here, before the coins fly, so a new overlay may start while
            // earlier coins are still moving.
            fragment.rlFlyCoin.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(fragment.rlFlyCoin, View.GONE);
            fragment.flyingCoin = false;
            Animation operatingAnim = AnimationUtils.loadAnimation(fragment.getActivity(), R.anim
                    .rotate_animation);
            fragment.rlFlyCoin.startAnimation(operatingAnim);
            // one coin per step, 200 ms apart
            for (int i = 1; i <= count; i++) {
                ThreadPool.runUITask(new CoinFlyStep(this, i), (i - 1) * 200);
            }
        }
    }

    /**
     * Launches one coin flight; the index selects the animation variant, and the last step is
     * flagged true.
     */
    private static class CoinFlyStep implements Runnable {

        private final CoinFlyTask task;
        private final int index;

        public CoinFlyStep(CoinFlyTask task, int index) {
            this.task = task;
            this.index = index;
        }

        @Override
        public void run() {
            if (index == task.count) {
                task.fragment.flyCoinAnimation(true, index);
            } else {
                task.fragment.flyCoinAnimation(false, index);
            }
        }
    }
}
