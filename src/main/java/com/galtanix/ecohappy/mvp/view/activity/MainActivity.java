/*
 * Runs the app's home screen: six pages in a ViewPager that cannot be swiped, driven by a bottom
 * navigation bar, plus event-bus handlers (methods marked dzof) that switch pages, open other
 * activities and show dialogs. Building the pages is deferred: initView shows a float overlay, and
 * an idle handler on the main looper later creates the fragments, attaches the pager adapter and
 * wires the tab listener. The fragment fields are shared with the inner pager adapter, which
 * returns them by position. Intent extras can ask for a start page before the pages exist;
 * pendingDefaultPage carries that request until setupContent applies it. Receivers for date and
 * connectivity changes are registered in onCreate and removed in onDestroy.
 */
package com.galtanix.ecohappy.mvp.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.KeyEvent;
import android.view.View;

import com.galtanix.ecohappy.MyApplication;
import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.bean.PlayGuideStrategyBeanManager;
import com.galtanix.ecohappy.bean.RetailStyleBean;
import com.galtanix.ecohappy.bean.event.CloseAppEvent;
import com.galtanix.ecohappy.bean.event.EventCheckRandom;
import com.galtanix.ecohappy.bean.event.EventCheckSign;
import com.galtanix.ecohappy.bean.event.EventSignFinish;
import com.galtanix.ecohappy.bean.event.NewUserRedBagActivityFinishEvent;
import com.galtanix.ecohappy.bean.event.OtherDeviceLoginEvent;
import com.galtanix.ecohappy.bean.event.SignApiFinishEvent;
import com.galtanix.ecohappy.bean.request.QueryConfigRequest;
import com.galtanix.ecohappy.bean.response.SignInDetailedResponse;
import com.galtanix.ecohappy.bean.response.UserInfo;
import com.galtanix.ecohappy.mvp.presenter.IConfigPresenter;
import com.galtanix.ecohappy.mvp.presenter.IEnvCheckPresenter;
import com.galtanix.ecohappy.mvp.presenter.IUserInfoPresenter;
import com.galtanix.ecohappy.mvp.presenter.LoginPresenter;
import com.galtanix.ecohappy.mvp.presenter.SignInRedBagCoinPresenter;
import com.galtanix.ecohappy.mvp.presenter.VideoCountPresenter;
import com.galtanix.ecohappy.mvp.view.dialog.NoNetWorkDialog;
import com.galtanix.ecohappy.mvp.view.dialog.RetailUserDialog;
import com.galtanix.ecohappy.mvp.view.fragment.AnswerQuestionFragment;
import com.galtanix.ecohappy.mvp.view.fragment.IdiomFragment;
import com.galtanix.ecohappy.mvp.view.fragment.OtherDeviceLoginDialogFragment;
import com.galtanix.ecohappy.mvp.view.fragment.ScrapCardListFragment;
import com.galtanix.ecohappy.mvp.view.fragment.SettingFragment;
import com.galtanix.ecohappy.mvp.view.fragment.ShakeRedEnvelopeFragment;
import com.galtanix.ecohappy.mvp.view.fragment.SmashedWoolFragment;
import com.galtanix.ecohappy.mvp.view.fragment.TurntableFragment;
import com.galtanix.ecohappy.mvp.view.fragment.WalkPageFragment;
import com.galtanix.ecohappy.update.AppUpdateDialog;
import com.galtanix.ecohappy.update.CheckUpdateResultEvent;
import com.galtanix.ecohappy.utils.CashBeanManager;
import com.galtanix.ecohappy.widget.ViewBottomNavigationNew;
import com.galtanix.ecohappy.widget.ViewPagerSlideForbid;
import com.components.BaseMvpActivity;
import com.components.NetworkChangeReceiver;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;
import com.zentetec.common.utils.thread.ThreadPool;
import com.qq.e.comm.cfg.scda.AYE;
import com.qq.e.comm.cfg.scda.BaN;
import com.qq.e.comm.cfg.scda.BmVq;
import com.qq.e.comm.cfg.scda.EkW;
import com.qq.e.comm.cfg.scda.HVK;
import com.qq.e.comm.cfg.scda.HoS;
import com.qq.e.comm.cfg.scda.IXaG;
import com.qq.e.comm.cfg.scda.Iao;
import com.qq.e.comm.cfg.scda.Kzx;
import com.qq.e.comm.cfg.scda.NIM;
import com.qq.e.comm.cfg.scda.NgN;
import com.qq.e.comm.cfg.scda.OosC;
import com.qq.e.comm.cfg.scda.PBka;
import com.qq.e.comm.cfg.scda.PbG;
import com.qq.e.comm.cfg.scda.QGd;
import com.qq.e.comm.cfg.scda.RvB;
import com.qq.e.comm.cfg.scda.SMfB;
import com.qq.e.comm.cfg.scda.Tux;
import com.qq.e.comm.cfg.scda.VpDZ;
import com.qq.e.comm.cfg.scda.XZFW;
import com.qq.e.comm.cfg.scda.YLj;
import com.qq.e.comm.cfg.scda.ZtIp;
import com.qq.e.comm.cfg.scda.aTp;
import com.qq.e.comm.cfg.scda.adk;
import com.qq.e.comm.cfg.scda.crK;
import com.qq.e.comm.cfg.scda.dZS;
import com.qq.e.comm.cfg.scda.dem;
import com.qq.e.comm.cfg.scda.dzof;
import com.qq.e.comm.cfg.scda.fSO;
import com.qq.e.comm.cfg.scda.kem;
import com.qq.e.comm.cfg.scda.lCL;
import com.qq.e.comm.cfg.scda.lgB;
import com.qq.e.comm.cfg.scda.lgX;
import com.qq.e.comm.cfg.scda.tTlg;
import com.qq.e.comm.cfg.scda.tqi;
import com.qq.e.comm.cfg.scda.whr;
import com.qq.e.comm.cfg.scda.zIw;
import com.ui.o.SAC;

import io.reactivex.disposables.Disposable;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseMvpActivity implements kem, NIM, Kzx, View.OnClickListener, lgB, whr {
    /**
     * Disposed in two places, setupIdleTasks when the no-network dialog is removed and onDestroy,
     * each time only if it is non-null and not yet disposed.
     */
    public Disposable pendingDisposable;

    /**
     * Guard that keeps setupContent from opening the red bag dialogs twice, whether they open from
     * the homeTask callback or from the direct call.
     */
    public boolean redBagShown;
    /**
     * Starts true but setupContent overwrites it from QGd.qF(); the first choice of tab 1 clears
     * it, so the "Firstin" money-tab event is logged at most once per activity.
     */
    public boolean isFirstIn = true;
    /**
     * Set when setupContent runs and cleared the next time the window gains focus.
     */
    public boolean waitingFocus;
    /**
     * Taken from the last HoS event; when true, and crK.GW() is false, back on a tab page opens
     * ExitAppAdActivity instead of the retention flow.
     */
    public boolean showExitAd = false;

    public SettingFragment settingFragment;
    public WalkPageFragment walkPageFragment;
    public ShakeRedEnvelopeFragment shakeRedEnvelopeFragment;
    public SmashedWoolFragment smashedWoolFragment;
    public AnswerQuestionFragment answerQuestionFragment;
    public TurntableFragment turntableFragment;
    public IdiomFragment idiomFragment;

    public ViewPagerSlideForbid viewPager;
    public ViewBottomNavigationNew bottomNavigation;

    public ScreenSlidePagerAdapter pagerAdapter;
    public NoNetWorkDialog noNetWorkDialog;

    public OtherDeviceLoginDialogFragment otherDeviceLoginDialog;
    public AppUpdateDialog appUpdateDialog;
    /**
     * -1 means no request. initIntent stores KEY_DEFAULT_PAGE here when the fragments do not exist
     * yet; 999 asks for the withdrawal screen rather than a tab.
     */
    public int pendingDefaultPage = -1;

    public IEnvCheckPresenter envCheckPresenter;
    public IConfigPresenter configPresenter;
    public LoginPresenter loginPresenter;

    public SignInRedBagCoinPresenter signInRedBagCoinPresenter;

    public VideoCountPresenter videoCountPresenter;
    public IUserInfoPresenter userInfoPresenter;
    /**
     * Each RvB is built in createPresenter with its own numeric argument and name strings;
     * homeTask gates the red bag dialogs in setupContent and homeRedBagTask has uA() called on it
     * in onDestroy.
     */
    public RvB homeRedBagTask;
    public RvB homeTask;

    /**
     * Read from the "Key_s_s_style" extra (default 0) and passed to the walk page, at creation and
     * again on every new intent.
     */
    public int style;

    /**
     * On a date change, waits 2000 ms on the UI thread and then hands a new dZS to XZFW.iL().pR.
     */
    public final BroadcastReceiver dateChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            if (intent.getAction().equals(Intent.ACTION_DATE_CHANGED)) {
                ThreadPool.runUITask(new Runnable() {
                    @Override
                    public void run() {
                        XZFW.iL().pR(new dZS());
                    }
                }, 2000L);
            }
        }
    };

    /**
     * Used only by the NewUserRedBagActivityFinishEvent handler, which passes it the callback that
     * opens the withdrawal screen.
     */
    public RvB newUserTask;

    /**
     * Set true each time tab 0 is chosen; otherwise it only appears in the tab log line.
     */
    public boolean isFirstShowTabAd;
    /**
     * Created once in onCreate (the null check prevents a second registration) and set back to
     * null after it is unregistered in onDestroy.
     */
    public NetworkChangeReceiver networkReceiver;
    /**
     * When true, the next sign-in detail response opens the red bag dialogs once and clears the
     * flag.
     */
    public boolean pendingSignRedBag;
    /**
     * Time of the last back press that started the exit window; 0 until the first press, so the
     * first press never exits.
     */
    public long lastBackPressTime;

    // Picks the value of the config entry whose type matches the current mode (1 or 2).
    public static int getTaskRewardAmount() {
        // Returns 0 when the list is null or no entry has the wanted dr() value; otherwise the
        // first matching entry wins. For example, with tqi.Hr() true and entries whose dr() values
        // are [2, 1, 1], the second entry's Hr() is returned.
        List<BmVq.xs> list = ZtIp.vx().RA();
        if (list == null) {
            return 0;
        }
        if (tqi.Hr()) {
            for (int i = 0; i < list.size(); i++) {
                BmVq.xs item = list.get(i);
                if (item.dr() == 1) {
                    return item.Hr();
                }
            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                BmVq.xs item = list.get(i);
                if (item.dr() == 2) {
                    return item.Hr();
                }
            }
        }
        return 0;
    }

    /**
     * All three checks must pass. When they do, HVK.pR().xs(false) runs before the launch, as it
     * does before every red bag or sign activity in this class, and QGd.XR(true) runs after it.
     */
    public final void checkRandomTask() {
        if (!QGd.CA() && Tux.vx().xs() && !QGd.Ke()) {
            HVK.pR().xs(false);
            RandomTaskActivity.startActivity(this, false);
            QGd.XR(true);
        }
    }

    /**
     * Shows the float overlay now and builds the real content once the main queue goes idle. The
     * overlay therefore covers the screen until setupContent has finished, and hideFloatView
     * follows it.
     */
    public final void setupIdleTasks() {
        if (noNetWorkDialog != null) {
            noNetWorkDialog.dismissAllowingStateLoss();
            noNetWorkDialog = null;
            if (pendingDisposable != null && !pendingDisposable.isDisposed()) {
                pendingDisposable.dispose();
            }
        }
        showFloatView();
        // Returning false removes the idle handler after its first run, so setup happens once per
        // call. checkEntryIntent must follow setupContent because it does nothing while
        // walkPageFragment is null.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                setupContent();
                hideFloatView();
                startPlayBgMusic();
                checkEntryIntent();
                return false;
            }
        });
    }

    /**
     * Runs initIntent before any fragment exists, so a KEY_DEFAULT_PAGE request here always lands
     * in pendingDefaultPage. The sign-in and video-count loads start before the risk check, so
     * they run even when setup stops there.
     */
    public final void setupContent() {
        viewPager = findViewById(R.id.vp_main_pager);
        bottomNavigation = findViewById(R.id.bv_bottom_navigation);
        initIntent(getIntent());
        waitingFocus = true;
        signInRedBagCoinPresenter.loadSignInDetailed();
        videoCountPresenter.loadVideoCount();
        // When tTlg.Vf().vx() returns 0, the high-risk path runs and setup ends here: no
        // fragments, no adapter and no tab listener. checkEntryIntent and getVisibleFragment then
        // find nothing.
        if (tTlg.Vf().vx() == 0) {
            onHighUserRiskEvent(new EkW(0));
            return;
        }
        QGd.Nz();
        if (walkPageFragment == null) {
            walkPageFragment = WalkPageFragment.newInstance(style);
        }
        if (idiomFragment == null) {
            idiomFragment = IdiomFragment.newInstance();
        }
        if (shakeRedEnvelopeFragment == null) {
            shakeRedEnvelopeFragment = ShakeRedEnvelopeFragment.newInstance();
        }
        if (smashedWoolFragment == null) {
            smashedWoolFragment = SmashedWoolFragment.newInstance();
        }
        if (answerQuestionFragment == null) {
            answerQuestionFragment = AnswerQuestionFragment.newInstance();
        }
        if (turntableFragment == null) {
            turntableFragment = TurntableFragment.newInstance();
        }
        // settingFragment exists only when crK.GW() is true; the adapter returns it at position 4
        // under the same check, and turntableFragment otherwise.
        if (crK.GW()) {
            if (settingFragment == null) {
                settingFragment = new SettingFragment();
            }
        }
        pagerAdapter = new ScreenSlidePagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setSlide(false);
        // With six pages and a limit of 5 on each side of the current page, every page stays
        // attached once created.
        viewPager.setOffscreenPageLimit(5);
        isFirstIn = QGd.qF();
        if (isFirstIn) {
            QGd.xA();
            VpDZ.pR("newHomePage", "ifFirst", "Firstin");
        } else {
            VpDZ.pR("newHomePage", "ifFirst", "UnFirstin");
        }
        // Each tab position maps to the pager index of the same number; tab 1 goes through
        // showMoneyPage. Unlike onTabSelectedEvent, these branches do not call setCurrentTab,
        // since the bar already shows the tab.
        bottomNavigation.setTabChangeListener(new ViewBottomNavigationNew.TabChangeListener() {
            @Override
            public void onTabChange(int position) {
                PBka.pR("wsLog", "onTabSelect:  " + position + " ----  mIsFirstShowTabAd： " + isFirstShowTabAd);
                switch (position) {
                    case 0:
                        selectWalkTab();
                        isFirstShowTabAd = true;
                        QGd.iT();
                        VpDZ.pR("tabShow", "pageEnter", "walkTabPage");
                        break;
                    case 1:
                        showMoneyPage(1);
                        if (isFirstIn) {
                            isFirstIn = false;
                            VpDZ.pR("newMoneyTabClick", "ifFirst", "Firstin");
                        }
                        VpDZ.pR("tabShow", "pageEnter", "moneyTabPage");
                        if (QGd.bI()) {
                            onTabSwitched(true);
                        }
                        break;
                    case 2:
                        QGd.Hr("tabclick");
                        viewPager.setCurrentItem(2, false);
                        if (!QGd.YV()) {
                            onTabSwitched(true);
                        }
                        break;
                    case 3:
                        // If the answer page is missing, tab 3 does nothing at all, not even a
                        // page change.
                        if (answerQuestionFragment != null) {
                            answerQuestionFragment.setEntrance(0);
                            viewPager.setCurrentItem(3, false);
                            onTabSwitched(true);
                        }
                        break;
                    case 4:
                        QGd.GW("tabclick");
                        viewPager.setCurrentItem(4, false);
                        onTabSwitched(true);
                        break;
                    case 5:
                        VpDZ.pR("WeedTabShow", "ifFirst",
                                QGd.RA("WeedTabShowOnClick") ? "Firstin" : "UnFirstin"
                                , "entrance", "tabclick");
                        viewPager.setCurrentItem(5, false);
                        onTabSwitched(true);
                        break;
                    default:
                        break;
                }
            }
        });
        // Applies a start page that arrived before the fragments existed, one second later. For
        // example, 5 selects page and tab 5 and logs the long-press entrance, while 999 opens the
        // withdrawal screen. The request is reset to -1 even when viewPager is null.
        if (pendingDefaultPage >= 0) {
            ThreadPool.runUITask(new Runnable() {
                @Override
                public void run() {
                    if (viewPager != null) {
                        if (pendingDefaultPage != 999) {
                            viewPager.setCurrentItem(pendingDefaultPage, false);
                            bottomNavigation.setCurrentTab(pendingDefaultPage);
                            if (pendingDefaultPage == 5) {
                                VpDZ.pR("WeedTabShow", "ifFirst",
                                        QGd.RA("WeedTabShowOnClick") ? "Firstin" : "UnFirstin"
                                        , "entrance", "LongPresstheIconClick");
                            }
                        } else {
                            NewWithdrawalActivity.startActivity(MainActivity.this, false, "LongPress", true);
                        }
                    }
                    pendingDefaultPage = -1;
                }
            }, 1000L);
        }
        if (!QGd.wA()) {
            SMfB.Hr().xs(50);
        }
        // The red bag dialogs open once the home ad has finished, or at once if no ad is shown.
        if ((QGd.Qk() >= 1 || 1 != zIw.XR().kE().getIsNew()) && !homeTask.xs(MainActivity.this, new OosC(1) {
            @Override
            public void run() {
                if (!redBagShown) {
                    showRedBagDialogs();
                    redBagShown = true;
                }
            }
        }) && !redBagShown) {
            showRedBagDialogs();
            redBagShown = true;
        }
        QGd.nS();

    }

    /**
     * Runs from the idle handler and on every onResume, and does nothing until walkPageFragment
     * exists. The "gotoWheel" and "gotoCard" extras are removed once handled so a later resume
     * does not act on them again. Without either extra, a false result from the environment check
     * finishes the activity.
     */
    public final void checkEntryIntent() {
        if (walkPageFragment == null) {
            return;
        }
        if (getIntent().getBooleanExtra("gotoWheel", false)) {
            getIntent().removeExtra("gotoWheel");
        } else if (getIntent().getBooleanExtra("gotoCard", false)) {
            getIntent().removeExtra("gotoCard");
            showScrapCardList();
        } else {
            if (envCheckPresenter != null) {
                if (!envCheckPresenter.xs(getApplicationContext())) {
                    finish();
                    return;
                }
            }
            if (appUpdateDialog != null && appUpdateDialog.isVisible()) {
            }
        }
    }

    /**
     * VdsAgent is told of each visibility change right after it is made, here and in showFloatView
     * and onShowIdiomTabEvent.
     */
    public final void hideFloatView() {
        View findViewById = findViewById(R.id.root_float_view);
        findViewById.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(findViewById, View.GONE);
    }

    /**
     * Moves to page 0 without animation and does not touch the bottom bar, so callers that need
     * the bar to match must set it themselves.
     */
    public void selectWalkTab() {
        QGd.dr(false);
        viewPager.setCurrentItem(0, false);
    }


    /**
     * The dialog method ignores the call while a dialog from an earlier event is still visible.
     */
    @dzof(threadMode = ThreadMode.MAIN)
    public void OnMessageEvent(OtherDeviceLoginEvent event) {
        PBka.xs("OtherDeviceLoginEvent", "其他设备登录了");
        showOtherDeviceLoginDialog();
    }

    /**
     * Sets only the bottom bar selection; playRecommend follows it with showMoneyPage to move the
     * pager.
     */
    public final void selectMoneyTab() {
        bottomNavigation.setCurrentTab(1);
    }


    public final void showFloatView() {
        View findViewById = findViewById(R.id.root_float_view);
        findViewById.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(findViewById, View.VISIBLE);
    }

    @dzof(threadMode = ThreadMode.MAIN)
    public void onSignFinishEvent(EventSignFinish event) {
        HVK.pR().xs(false);
        CashRedBagActivity.startActivity(MainActivity.this);
    }

    /**
     * Guests are never auto-logged-in. This runs from onCreate, from an update check that found no
     * update and was not manual, and from the AYE event.
     */
    public final void checkUserLogin() {
        if (!userInfoPresenter.isGuest()) {
            loginPresenter.autoLogin();
        }
    }

    /**
     * Pushes a new card list on top of whichever fragment getVisibleFragment finds, then marks the
     * guide scene as CARD.
     */
    public final void showScrapCardList() {
        goToNextFragment((BaseMvpFragment) getVisibleFragment(), ScrapCardListFragment.newInstance());
        PlayGuideStrategyBeanManager.sceneBType = PlayGuideStrategyBeanManager.SceneBType.CARD;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        setupIdleTasks();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_DATE_CHANGED);
        registerReceiver(dateChangedReceiver, filter);
        if (networkReceiver == null) {
            IntentFilter networkFilter = new IntentFilter();
            networkFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            networkReceiver = new NetworkChangeReceiver();
            registerReceiver(networkReceiver, networkFilter);
        }
        lCL.xs(IXaG.getContext());
        checkUserLogin();
        CashBeanManager.INSTANCE.registerReceiver(this);
    }

    /**
     * extra_from 1 and 2 come from notifications; any other value is logged as the default entry.
     * For value 2, NewWithdrawalActivity is started first and SplashSwitchAdActivity after it.
     */
    public final void initIntent(Intent intent) {
        int from = intent.getIntExtra("extra_from", 0);
        style = intent.getIntExtra("Key_s_s_style", 0);
        if (from == 1) {   //点击通知栏
            VpDZ.pR("tabShow", "pageEnter", "notificationBar");
        } else {
            VpDZ.pR("tabShow", "pageEnter", "defaultPage");
        }
        if (from == 2) {// 微信提现通知栏
            NewWithdrawalActivity.startActivity(MainActivity.this, false, "WXNotificaton", true);
            startActivity(new Intent(this, SplashSwitchAdActivity.class));
            VpDZ.pR("weixinwithdrawnotifclick");
        }

        // Reads the page from getIntent(), not from the parameter; onNewIntent calls setIntent
        // first so the two are the same. With fragments in place a page such as 5 is applied at
        // once; otherwise it is kept in pendingDefaultPage for setupContent.
        int defaultPage = getIntent().getIntExtra("KEY_DEFAULT_PAGE", -1);
        if (defaultPage != -1) {
            if (walkPageFragment != null) {
                if (defaultPage != 999) {
                    viewPager.setCurrentItem(defaultPage, false);
                    bottomNavigation.setCurrentTab(defaultPage);
                    if (defaultPage == 5) {
                        VpDZ.pR("WeedTabShow", "ifFirst",
                                QGd.RA("WeedTabShowOnClick") ? "Firstin" : "UnFirstin"
                                , "entrance", "LongPresstheIconClick");
                    }
                } else {
                    NewWithdrawalActivity.startActivity(MainActivity.this, false, "LongPress", true);
                }
            } else {
                pendingDefaultPage = defaultPage;
            }
        }
    }

    @Override
    public void xs(UserInfo userInfo) {
        QueryConfigRequest configRequest = new QueryConfigRequest();
        configRequest.setAppname(IXaG.xs());
        configRequest.setUserUuid(userInfo.getUserUuid());
        configPresenter.queryConfig(configRequest);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void xs(SignInDetailedResponse response) {
        if (pendingSignRedBag) {
            pendingSignRedBag = false;
            showRedBagDialogs();
        }
        if (walkPageFragment != null && walkPageFragment.isAdded()) {
            walkPageFragment.refresh();
        }
    }

    /**
     * Returns the first fragment in the manager's list that is visible and has its user-visible
     * hint set. The pager adapter keeps that hint false on pages other than the current one.
     * Returns null when nothing matches, for example before setup has finished.
     */
    public final Fragment getVisibleFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment.isVisible() && fragment.getUserVisibleHint()) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * With crK.GW() true, two back presses within 2000 ms exit: a press at 10,000 ms stores the
     * time, one at 11,500 finishes, and one at 12,500 restarts the window. Otherwise, with no exit
     * ad flag, a stored record counts retention prompts for the day.
     */
    private void exitAppWithAd() {
        if (crK.GW()) {
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis - lastBackPressTime > 2000L) {
                lastBackPressTime = currentTimeMillis;
                fSO.xs("再按一次退出开心充电");
            } else {
                finish();
            }
        } else {
            if (showExitAd) {
                startActivity(new Intent(this, ExitAppAdActivity.class));
            } else {
                RetailStyleBean retailStyleBean = QGd.kh();
                if (retailStyleBean != null) {
                    // A record whose saved time fails the NgN.pR check is dropped. The next
                    // condition tests today first, so the nulled record is never read.
                    boolean today = NgN.pR(new Date(retailStyleBean.getShowTime()));
                    if (!today) {
                        retailStyleBean = null;
                    }
                    if (today && 4 < retailStyleBean.showCount) {
                        startActivity(new Intent(this, ExitAppAdActivity.class));
                        return;
                    }
                }

                // Trace for one day: no record opens the answer red bag and saves 2; the following
                // presses show the dialog with 2, 3 and 4 and save 3, 4 and 5; at 5, the 4 < 5
                // check opens ExitAppAdActivity and saves nothing. A record with count 1 takes the
                // answer red bag path and saves 2.
                int count;
                if (retailStyleBean != null && 1 != retailStyleBean.showCount) {
                    RetailUserDialog.show(getSupportFragmentManager(), retailStyleBean.showCount);
                    count = retailStyleBean.showCount + 1;
                } else {
                    AnswerQuestionRedBagActivity.startActivity(this, 1);
                    count = 2;
                }
                if (retailStyleBean == null) {
                    retailStyleBean = new RetailStyleBean();
                }
                retailStyleBean.setShowCount(count);
                retailStyleBean.setShowTime(System.currentTimeMillis());
                QGd.xs(retailStyleBean);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Fragment visibleFragment = getVisibleFragment();

        // The six tab page types share this exit path; any other fragment, such as the settings
        // page, falls through to the default handling.
        if (visibleFragment instanceof WalkPageFragment || visibleFragment instanceof ShakeRedEnvelopeFragment
                || visibleFragment instanceof SmashedWoolFragment
                || visibleFragment instanceof AnswerQuestionFragment
                || visibleFragment instanceof TurntableFragment
                || visibleFragment instanceof IdiomFragment) {
            PBka.pR("DLog", keyCode + " ,event.getRepeatCount():" + event.getRepeatCount());
            // A repeat count of 0 ignores auto-repeats from a held back key, so one long press
            // runs the exit logic once.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                exitAppWithAd();
                return true;
            }
        } else if (visibleFragment instanceof ScrapCardListFragment) {
            ((ScrapCardListFragment) visibleFragment).tryExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sets returnToHome, then pops one entry from the manager that holds the current page, only
     * when that manager has entries.
     */
    public final void popBackStackIfNeeded() {
        PlayGuideStrategyBeanManager.getInstance().returnToHome = true;
        BaseMvpFragment topFragment = getCurrentFragment();
        FragmentManager fragmentManager = topFragment.getFragmentManager();
        if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStackImmediate();
        }
    }

    public BaseMvpFragment getCurrentFragment() {
        // The adapter returns the activity's own fragment fields, so this is the instance the
        // pager shows. It needs pagerAdapter and viewPager, which only exist after setupContent
        // has run to the end.
        return (BaseMvpFragment) pagerAdapter.getItem(viewPager.getCurrentItem());
    }

    /**
     * Entrance types seen in this class: 1 from a tab click and playRecommend, 2 from
     * onTabSelectedEvent, 4 from onRetailEvent, and any value from lgX. Does nothing while
     * idiomFragment is null.
     */
    public void showMoneyPage(int entranceType) {
        if (idiomFragment == null) {
            return;
        }
        idiomFragment.setEntranceType(entranceType);
        viewPager.setCurrentItem(1, false);
        bottomNavigation.setCurrentTab(1);
        bottomNavigation.setDzzRedDotVisible(false);
        // Stores the "yyyy-MM-dd" string from NgN.xs through QGd.vx only when it differs from what
        // QGd.Qp() returns, so this write happens at most once per distinct date.
        if (!NgN.xs("yyyy-MM-dd").equals(QGd.Qp())) {
            QGd.vx(NgN.xs("yyyy-MM-dd"));
        }
    }

    /**
     * The value stored here is what onVeoCntEvent reads back through YLj.Us() as the saved count.
     */
    public final void saveVeoCount(int i) {
        YLj.pR(i);
    }

    @Override
    public void onFullscreenAdShow(String placementId) {
    }

    /**
     * When QGd.Bb() holds, only the cash red bag opens and the method returns without refreshing
     * the walk page. Otherwise the sign-in red bag may open, and the walk page is refreshed if it
     * is attached.
     */
    public final void showRedBagDialogs() {
        if (QGd.Bb()) {
            HVK.pR().xs(false);
            CashRedBagActivity.startActivity(this);
            return;
        }
        if (!aTp.uA().vx() && aTp.uA().RA()) {
            HVK.pR().xs(false);
            SignInRedBagActivity.startActivity(this, true);
            QGd.JG();
        }
        if (walkPageFragment != null && walkPageFragment.isAdded()) {
            walkPageFragment.refresh();
        }
    }

    @Override
    public void onAdLoad(String placementId) {
    }

    @Override
    public void onAdClick(String placementId) {
    }

    @Override
    public void onError(Throwable th) {
    }

    @Override
    public void createPresenter(List<BasePresenter> presenters) {
        envCheckPresenter = new IEnvCheckPresenter(this.getBaseContext());
        presenters.add(envCheckPresenter);
        loginPresenter = new LoginPresenter(getBaseContext());
        presenters.add(loginPresenter);
        configPresenter = new IConfigPresenter(getBaseContext());
        presenters.add(configPresenter);
        userInfoPresenter = new IUserInfoPresenter(this);
        presenters.add(userInfoPresenter);
        videoCountPresenter = new VideoCountPresenter(this);
        presenters.add(videoCountPresenter);

        homeRedBagTask = new RvB(this, 2147483648L,
                "homeTabIn", "homeTabIn", "collectPieces", "pieces");
        presenters.add(homeRedBagTask);
        signInRedBagCoinPresenter = new SignInRedBagCoinPresenter(this.getBaseContext());
        presenters.add(signInRedBagCoinPresenter);
        newUserTask=new RvB(this, 68719476736L,
                "new_afterins", "new_afterins");
        presenters.add(newUserTask);
        homeTask = new RvB(this, 549755813888L,
                "jr_hp", "jr_hp");
        presenters.add(homeTask);
    }

    @Override
    @Instrumented
    public void onNewIntent(Intent intent) {
        // setIntent must come before initIntent, which reads KEY_DEFAULT_PAGE through getIntent().
        // The style from the new intent is pushed to an existing walk page; before setup it
        // reaches the page through newInstance instead.
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        setIntent(intent);
        initIntent(intent);
        MyApplication instance = MyApplication.getInstance();
        instance.setNetworkReady(true);
        PBka.pR("DLog", "mainactivity onNewIntent:" + style + " null == main:" + (walkPageFragment == null));
        if (walkPageFragment != null) {
            walkPageFragment.setStyle(style);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        checkEntryIntent();
    }

    @Override
    public void kE(boolean isPlaying) {
    }

    @Override
    public boolean isAutoPlayBgMusic() {
        return false;
    }

    @dzof(threadMode = ThreadMode.MAIN)
    public void onUserLevelChangeEvent(Iao event) {
        QueryConfigRequest configRequest = new QueryConfigRequest();
        configRequest.setAppname(IXaG.xs());
        configRequest.setUserUuid(zIw.XR().kE().getUserUuid());
        configPresenter.queryConfig(configRequest);
    }

    @dzof(threadMode = ThreadMode.MAIN)
    public void onHighUserRiskEvent(EkW event) {
        if(event.xs == 0){
            SAC.sFPB(false);
            HighRiskyUserToastActivity.startActivity(MainActivity.this);
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);


    }

    public final void onTabSwitched(boolean switched) {
    }

    @Override
    public void onDestroy() {
        CashBeanManager.INSTANCE.unregisterReceiver(this);
        if (pendingDisposable != null && !pendingDisposable.isDisposed()) {
            pendingDisposable.dispose();
        }
        QGd.dr(false);
        if (homeRedBagTask != null) {
            homeRedBagTask.uA();
        }
        if (XZFW.iL().xs(this)) {
            XZFW.iL().kE(this);
        }
        if (dateChangedReceiver != null) {
            unregisterReceiver(dateChangedReceiver);
        }
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
            networkReceiver = null;
        }
        super.onDestroy();
    }

    @dzof(threadMode = ThreadMode.MAIN)
    public void onEventCheckRandom(EventCheckRandom event) {
        // Runs the same three-way check as the sign event's fallback branch.
        checkRandomTask();
    }

    public void showAppUpdateDialog() {
        // Only one update dialog is shown at a time; a new instance is created each time the old
        // one is not visible.
        if (appUpdateDialog != null && appUpdateDialog.isVisible()) {
            return;
        }
        appUpdateDialog = AppUpdateDialog.newInstance();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        appUpdateDialog.show(supportFragmentManager, "appUpdateDialog");
        VdsAgent.showDialogFragment(appUpdateDialog, supportFragmentManager, "appUpdateDialog");
    }

    @dzof(threadMode = ThreadMode.MAIN)
    public void OnMessageEvent(CheckUpdateResultEvent event) {
        // An available update is shown when the check was manual or forced; otherwise it is shown
        // only if QGd.Ae() is true, which is followed by QGd.No(false). With no update, a manual
        // check passes a message to fSO.xs, and an automatic one goes on to the login check.
        if (event.isHasUpdate()) {
            if (event.isManual()) {
                showAppUpdateDialog();
            } else if (event.isForce()) {
                showAppUpdateDialog();
            } else {
                if (QGd.Ae()) {
                    showAppUpdateDialog();
                    QGd.No(false);
                }
            }
        } else if (event.isManual()) {
            fSO.xs("版本已经更新到最新");
        } else {
            checkUserLogin();
        }
    }

    @dzof(threadMode = ThreadMode.MAIN)
    public void OnMessageEvent(final NewUserRedBagActivityFinishEvent event) {
        BaN.xs(getSupportFragmentManager());
        newUserTask.xs(this,
                        new OosC(1) {
                            @Override
                            public void run() {
                                BaN.xs();
                                NewWithdrawalActivity.startActivity(MainActivity.this, true, "NewGuide", event.isDoubleClick(), true);
                            }
                        });
    }

    @dzof(threadMode = ThreadMode.MAIN)
    public void onVeoCntEvent(adk event) {
        if (Tux.vx().iL()) {
            if (Tux.vx().pR()) {
                QGd.Ty(true);
            }
            return;
        }
        int savedCount = YLj.Us();
        int currentCount = YLj.Ty();

        if (QGd.mo()) {
            QGd.Ty(false);
            saveVeoCount(currentCount);
            LuckyTurntableActivity.launch("ex_veo_cs");
            return;
        }

        // Example: saved 10 and current 15 launch here. Saved 12 and current 5 also launch, since
        // 5 is a multiple of 5 that differs from 12.
        if (currentCount % 5 == 0 && currentCount != 0 && currentCount != savedCount) {
            saveVeoCount(currentCount);
            LuckyTurntableActivity.launch("ex_veo_cs");
            return;
        }

        // Example: saved 3 and current 9 give a difference of 6 and a quotient of 1, so the
        // turntable launches and 9 is saved. Saved 9 and current 12 give a quotient of 0, so
        // nothing happens; a drop below the saved count gives a quotient of 0 or less and is also
        // ignored.
        int diff = currentCount - savedCount;
        int quotient = diff / 5;
        if (quotient > 0) {
            saveVeoCount(currentCount);
            LuckyTurntableActivity.launch("ex_veo_cs");
        }
    }

    @dzof(threadMode = ThreadMode.MAIN)
    public void onSignApiFinishEvent(SignApiFinishEvent event) {
        // The claim marked the day: the grid's history is fetched again.
        signInRedBagCoinPresenter.loadSignInDetailed();
        if (walkPageFragment != null && walkPageFragment.isAdded()) {
            walkPageFragment.refresh();
        }
    }

    @dzof(threadMode = ThreadMode.MAIN)
    public void onTabSelectedEvent(PbG event) {
        switch (event.getType()) {
            case 1:
                showMoneyPage(2);
                break;
            case 2:
                QGd.Hr("homeclick");
                viewPager.setCurrentItem(2, false);
                bottomNavigation.setCurrentTab(2);
                break;
            case 3:
                if (answerQuestionFragment != null) {
                    answerQuestionFragment.setEntrance(1);
                    viewPager.setCurrentItem(3, false);
                    bottomNavigation.setCurrentTab(3);
                }
                break;
            case 4:
                QGd.GW("homeclick");
                viewPager.setCurrentItem(4, false);
                bottomNavigation.setCurrentTab(4);
                break;
        }
    }

    @dzof(threadMode = ThreadMode.MAIN)
    public void onRetailEvent(HoS event) {
        if (event.pR) {
            finish();
        } else {
            showExitAd = event.xs;
            if (event.RA != -1) {
                if (idiomFragment == null) {
                    return;
                }
                idiomFragment.setEntranceType(4);
                if (event.RA == 2) {
                    QGd.Hr("retainclick");
                }
                bottomNavigation.setCurrentTab(event.RA);
                viewPager.setCurrentItem(event.RA, false);
            }
        }
    }

    @dzof
    public void playRecommend(dem event) {
        switch (event.getType()) {
            case 2:
                selectMoneyTab();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (PlayGuideStrategyBeanManager.getInstance().getGuideStep() == 0) {
                            popBackStackIfNeeded();
                        }
                        showMoneyPage(1);
                    }
                }, 300L);
                break;
            case 3:
                showScrapCardList();
                break;
            case 6:
                showMoneyPage(1);
                break;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (waitingFocus && hasFocus) {
            waitingFocus = false;
        }
    }

    @dzof(threadMode = ThreadMode.MAIN)
    public void onShowIdiomTabEvent(lgX event) {
        if (idiomFragment == null) return;
        idiomFragment.setEntranceType(event.pR);
        if (event.xs) {
            bottomNavigation.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(bottomNavigation, View.GONE);
            viewPager.setCurrentItem(1, false);
        } else {
            if (event.pR == 2) {
                bottomNavigation.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(bottomNavigation, View.VISIBLE);
                viewPager.setCurrentItem(0, false);
            } else {
                bottomNavigation.setCurrentTab(0);
            }
        }

    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    public void showOtherDeviceLoginDialog() {
        if (otherDeviceLoginDialog != null && otherDeviceLoginDialog.isVisible()) {
            return;
        }
        otherDeviceLoginDialog = OtherDeviceLoginDialogFragment.newInstance();
        // The dialog cannot be cancelled by the user, and a visible one blocks a second copy.
        otherDeviceLoginDialog.setCancelable(false);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        otherDeviceLoginDialog.show(supportFragmentManager, "otherDeviceLoginDialogFragment");
        VdsAgent.showDialogFragment(otherDeviceLoginDialog, supportFragmentManager, "otherDeviceLoginDialogFragment");
    }

    @dzof(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AYE event) {
        checkUserLogin();
    }

    @dzof(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CloseAppEvent event) {
        finish();
    }

    @dzof(threadMode = ThreadMode.MAIN)
    public void onEventCheckSign(EventCheckSign event) {
        if (!Tux.vx().pR() && !Tux.vx().kE()) {
            if (!QGd.Ra() && !aTp.uA().vx() && aTp.uA().RA()) {
                HVK.pR().xs(false);
                SignInRedBagActivity.startActivity(MainActivity.this, false);
            } else {
                checkRandomTask();
            }
            return;
        }
        Tux.vx().RA(true);
    }


    /**
     * Returns the activity's fragment fields by position. These fields must already be set when
     * the adapter is attached, since FragmentPagerAdapter keeps an item it has created and reuses
     * it by position.
     */
    public class ScreenSlidePagerAdapter extends FragmentPagerAdapter {
        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            switch (i) {
                case 0:
                    return walkPageFragment;
                case 1:
                    return idiomFragment;
                case 2:
                    return shakeRedEnvelopeFragment;
                case 3:
                    return answerQuestionFragment;
                case 4:
                    // Position 4 uses the same crK.GW() check that decided in setupContent whether
                    // settingFragment was created.
                    if (crK.GW()) {
                        return settingFragment;
                    } else {
                        return turntableFragment;
                    }
                case 5:
                    return smashedWoolFragment;
                default:
                    return walkPageFragment;
            }
        }

        @Override
        public int getCount() {
            // Fixed at 6 to match tab positions 0 to 5; any other position falls back to the walk
            // page.
            return 6;
        }
    }

}
