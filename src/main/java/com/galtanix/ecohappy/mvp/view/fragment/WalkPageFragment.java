/*
 * Drives the walking home tab. It binds to TodayStepService and polls its step count every six
 * seconds through a Handler, passing new counts through WalkPresenter. It also shows charging
 * state as a wave level plus a rotating ring whose repeats add to a charge count. Three timed
 * red-bag buttons and a floating red bag keep per-type counts and cooldown values in QGd, which
 * loadRedBagState zeroes when uUH.pR rejects QGd.zT(). Handlers tagged @dzof with ThreadMode.MAIN
 * refresh the figures when money, sign-in, strategy or charge state change, and onDestroyView
 * releases the binding, timers, posted runnables and polling loop.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.bean.PlayGuideStrategyBeanManager;
import com.galtanix.ecohappy.bean.event.ChargeEvent;
import com.galtanix.ecohappy.bean.event.EventChangeStepTarget;
import com.galtanix.ecohappy.bean.event.EventFinishWithdraw;
import com.galtanix.ecohappy.bean.event.EventSignSuccess;
import com.galtanix.ecohappy.bean.event.EventUpdateMoney;
import com.galtanix.ecohappy.bean.event.LoginEvent;
import com.galtanix.ecohappy.bean.event.LogoutEvent;
import com.galtanix.ecohappy.bean.event.NewWithdrawalEvent;
import com.galtanix.ecohappy.bean.response.AccountResponse;
import com.galtanix.ecohappy.mvp.presenter.IConfigPresenter;
import com.galtanix.ecohappy.mvp.presenter.IUserInfoPresenter;
import com.galtanix.ecohappy.mvp.presenter.WalkPresenter;
import com.galtanix.ecohappy.mvp.view.activity.MainActivity;
import com.galtanix.ecohappy.mvp.view.activity.NewUserRedBagActivity;
import com.galtanix.ecohappy.mvp.view.activity.NewWithdrawalActivity;
import com.galtanix.ecohappy.mvp.view.activity.RedPackRainActivity;
import com.galtanix.ecohappy.mvp.view.activity.SignInRedBagActivity;
import com.galtanix.ecohappy.mvp.view.activity.SurpriseRedBagActivity;
import com.galtanix.ecohappy.mvp.view.activity.WatchVideoActivity;
import com.galtanix.ecohappy.mvp.view.dialog.RedBagDialog;
import com.galtanix.ecohappy.stepcounter.TodayStepService;
import com.galtanix.ecohappy.utils.CashBeanManager;
import com.galtanix.ecohappy.widget.BreatheTextView;
import com.galtanix.ecohappy.widget.ClockView;
import com.galtanix.ecohappy.widget.SuspendRedBagView;
import com.galtanix.ecohappy.widget.WaveViewBubbleLayout;
import com.evvemex.base.framework.BaseMvpFragment;
import com.gyf.immersionbar.ImmersionBar;
import com.zentetec.common.sdk.CommercializeSDK;
import com.zentetec.common.utils.thread.ThreadPool;
import com.qq.e.comm.cfg.scda.AaE;
import com.qq.e.comm.cfg.scda.BaN;
import com.qq.e.comm.cfg.scda.DCM;
import com.qq.e.comm.cfg.scda.EeP;
import com.qq.e.comm.cfg.scda.GFr;
import com.qq.e.comm.cfg.scda.GUR;
import com.qq.e.comm.cfg.scda.GZN;
import com.qq.e.comm.cfg.scda.HHS;
import com.qq.e.comm.cfg.scda.HVK;
import com.qq.e.comm.cfg.scda.HVU;
import com.qq.e.comm.cfg.scda.IXaG;
import com.qq.e.comm.cfg.scda.Iao;
import com.qq.e.comm.cfg.scda.LcQ;
import com.qq.e.comm.cfg.scda.MKk;
import com.qq.e.comm.cfg.scda.Mdd;
import com.qq.e.comm.cfg.scda.OosC;
import com.qq.e.comm.cfg.scda.PBka;
import com.qq.e.comm.cfg.scda.PbG;
import com.qq.e.comm.cfg.scda.QGd;
import com.qq.e.comm.cfg.scda.QiO;
import com.qq.e.comm.cfg.scda.RvB;
import com.qq.e.comm.cfg.scda.Ufn;
import com.qq.e.comm.cfg.scda.VpDZ;
import com.qq.e.comm.cfg.scda.XCU;
import com.qq.e.comm.cfg.scda.XZFW;
import com.qq.e.comm.cfg.scda.YTl;
import com.qq.e.comm.cfg.scda.YsB;
import com.qq.e.comm.cfg.scda.ZjW;
import com.qq.e.comm.cfg.scda.aTp;
import com.qq.e.comm.cfg.scda.acj;
import com.qq.e.comm.cfg.scda.adk;
import com.qq.e.comm.cfg.scda.cBe;
import com.qq.e.comm.cfg.scda.cDJ;
import com.qq.e.comm.cfg.scda.crK;
import com.qq.e.comm.cfg.scda.dZS;
import com.qq.e.comm.cfg.scda.dzof;
import com.qq.e.comm.cfg.scda.eeK;
import com.qq.e.comm.cfg.scda.fSO;
import com.qq.e.comm.cfg.scda.gFp;
import com.qq.e.comm.cfg.scda.grRR;
import com.qq.e.comm.cfg.scda.mPOR;
import com.qq.e.comm.cfg.scda.pwwH;
import com.qq.e.comm.cfg.scda.tLB;
import com.qq.e.comm.cfg.scda.tuV;
import com.qq.e.comm.cfg.scda.uUH;
import com.qq.e.comm.cfg.scda.uxK;
import com.qq.e.comm.cfg.scda.vTOL;
import com.qq.e.comm.cfg.scda.wBv;
import com.qq.e.comm.cfg.scda.wyZ;
import com.qq.e.comm.cfg.scda.yHP;
import com.qq.e.comm.cfg.scda.zIw;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class WalkPageFragment extends BaseMvpFragment implements QiO, gFp, View.OnClickListener {
    @BindView(R.id.ll_time_limit_reward)
    public View ll_time_limit_reward;
    @BindView(R.id.ll_watch_video_withdrew)
    public View ll_watch_video_withdrew;
    @BindView(R.id.ll_new_user_withdrew)
    public View ll_new_user_withdrew;
    @BindView(R.id.rl_redbag_layout)
    public ConstraintLayout rlRedbagLayout;
    @BindView(R.id.iv_redbag_icon1)
    public ImageView ivRedbagIcon1;
    @BindView(R.id.iv_redbag_icon2)
    public ImageView ivRedbagIcon2;
    @BindView(R.id.iv_redbag_icon3)
    public ImageView ivRedbagIcon3;
    @BindView(R.id.tv_redbag_text1)
    public ClockView tvRedbagText1;
    @BindView(R.id.rl_redbag_view1)
    public RelativeLayout rlRedbagView1;
    @BindView(R.id.tv_redbag_text2)
    public ClockView tvRedbagText2;
    @BindView(R.id.rl_redbag_view2)
    public RelativeLayout rlRedbagView2;
    @BindView(R.id.tv_redbag_text3)
    public ClockView tvRedbagText3;
    @BindView(R.id.rl_redbag_view3)
    public RelativeLayout rlRedbagView3;
    @BindView(R.id.rl_redbag_view4)
    public RelativeLayout rlRedbagView4;
    @BindView(R.id.recycle_task)
    public RecyclerView recyclerTask;
    public SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.rl_container)
    public RelativeLayout rlContainer;
    public FrameLayout adContainer;
    public FrameLayout adOverlay;
    @BindView(R.id.fl_result_container)
    public FrameLayout resultContainer;
    @BindView(R.id.tv_step_number)
    public TextView tv_step_number;
    @BindView(R.id.tv_charge_num)
    public TextView tv_charge_num;
    @BindView(R.id.tv_power_number)
    public TextView tv_power_number;
    @BindView(R.id.iv_btn_bg)
    public ImageView iv_btn_bg;
    @BindView(R.id.w_view)
    public WaveViewBubbleLayout w_view;
    @BindView(R.id.tv_power_status)
    public ImageView tv_power_status;

    @BindView(R.id.srb_view)
    public SuspendRedBagView srbView;

    public BreatheTextView breatheText;

    @BindView(R.id.iv_breathe_icon_circle)
    public View iv_breathe_icon_circle;

    @BindView(R.id.fl_circle_icon)
    public View fl_circle_icon;

    @BindView(R.id.rl_breathe_click_area)
    public RelativeLayout rlBreatheView;

    @BindView(R.id.rl_sign_tips)
    public LinearLayout rlSignTips;

    @BindView(R.id.tv_wechat_withdraw)
    public TextView tvWechatWithdraw;

    @BindView(R.id.rl_sign)
    public RelativeLayout mRlSign;

    @BindView(R.id.tv_sign_count)
    public TextView tvSignCount;

    @BindView(R.id.iv_sign_statue)
    public ImageView mIvSignStatue;

    @BindView(R.id.iv_light)
    public ImageView mIvLight;

    @BindView(R.id.iv_sign_icon)
    public ImageView mIvSignIcon;

    @BindView(R.id.lottieHomeTiXian)
    public LottieAnimationView mLottieHomeTiXian;

    @BindView(R.id.tv_free_unlock)
    public TextView tv_free_unlock;

    @BindView(R.id.tv_max_watch_video_count)
    public TextView tv_max_watch_video_count;

    @BindView(R.id.tv_watch_video_count)
    public TextView tv_watch_video_count;

    @BindView(R.id.tv_watch_video_progress)
    public ProgressBar tv_watch_video_progress;

    /**
     * Task rows read from DCM.RA().pR(32768L) in initView. onSprotSortStrategyEvent re-reads them
     * when its event carries no list.
     */
    public List<ZjW.xs> sortedTaskList;
    // 配置
    public LcQ.xs configData;
    /**
     * Set by loadRlqxSwitch from configData.cP(); when true, that method also calls GFr.xs(this,
     * null).
     */
    public boolean rlqxEnabled = false;

    // 红包数据
    public int type1Count;
    /**
     * Per-type red-bag counts, indexed by the event type handled in onRedBagEvent (1 to 5).
     * loadRedBagState reads them from QGd, and onRedBagEvent increments them and writes them back.
     * Before a RedBagDialog opens they are compared with handLimit (types 2 to 4) or videoLimit
     * (type 5).
     */
    public int type2Count;
    public int type3Count;
    public int type4Count;
    public int type5Count;

    // 动画
    public ObjectAnimator breatheAnimator;
    /**
     * Despite the field name, breatheAnimator holds the rotation of iv_breathe_icon_circle built
     * in startRotateAnimation; the scale pulse of rlBreatheView is a separate ScaleAnimation. It
     * is kept so it can be paused and resumed rather than rebuilt, and onDestroyView cancels it
     * and sets it to null.
     */
    public RotateAnimation rotateAnimation;

    /**
     * Loaded from QGd.No() in initView. It is used both as an argument to updateSteps and as an
     * offset in StepUpdateCallback's test for a new count.
     */
    public int entranceFlag;

    public String todayDate;
    public SensorEventListener sensorListener;
    public SensorManager sensorManager;
    public wyZ bottomBannerAd;
    public String lastOpenDate;
    public RedBagResultFragment resultFragment;
    public RvB homeTabAd;
    public WalkPresenter walkPresenter;
    public IUserInfoPresenter userInfoPresenter;
    public IConfigPresenter configPresenter;
    public RvB homeRedBagAd;
    public RvB homepageRewardAd;
    public pwwH stepService;
    /**
     * Holds the value returned by walkPresenter.updateSteps, not the raw service count. Zero
     * forces the next poll through the presenter, and dateChanged sets it back to zero.
     */
    public int lastStepCount = 0;
    /**
     * Lets refreshStepUi write the step number only on its first call; it flips to false after
     * that write.
     */
    public boolean needsStepInit = true;
    /**
     * Delay between polls of the step service: 6000 ms, so about ten reads a minute.
     */
    public long stepIntervalMs = 6000L;
    /**
     * Built with Handler(Callback), so it uses the Looper of the thread that constructs the
     * fragment. Its loop uses message what 0, which onDestroyView removes.
     */
    public Handler stepHandler = new Handler(new StepUpdateCallback());
    /**
     * Makes the first scheduleBottomAd post with no delay; later calls use the configured
     * interval.
     */
    public boolean firstLoad = true;
    public eeK adLoadPresenter;
    public boolean pageFirstShow;
    /**
     * redBagReady, lastStepBase and canRedeem are read from QGd in initView and passed to every
     * updateSteps call. dateChanged sets the first two to false and 0.
     */
    public boolean redBagReady;
    public int lastStepBase;
    public boolean canRedeem;
    /**
     * Cooldown in minutes for the timed red bags, default 6. loadDailyConfig and onStrategyLoaded
     * replace it with a non-zero configured value. It is rounded to whole minutes wherever it is
     * used, so 6.4 acts as 6 and 6.5 as 7.
     */
    public double handWaitMinutes = 6.0;
    /**
     * Same rule for the floating red bag: default 5 minutes, which becomes 300000 ms after
     * rounding.
     */
    public double videoWaitMinutes = 5.0;
    /**
     * Daily caps for claims. A dialog opens while the stored count is at most the cap, so with 999
     * any count from 0 to 999 still opens it and 1000 shows the limit toast.
     */
    public int handLimit = 999;
    public int videoLimit = 999;
    /**
     * Read from the Key_s_s_style argument. A value of 8 makes onPageShow run handleNewUserRedBag.
     */
    public int style = 0;
    /**
     * handleNewUserRedBag sets this, and onPause or hiding the tab clears it, so the style-8 check
     * in onPageShow runs once per showing.
     */
    public boolean pageShownOnce = false;
    /**
     * Last target passed to animateSignCount, and the start value of the next count animation.
     */
    public float signCount = 0.0F;
    public boolean visibleToUser;
    public CountDownTimer countdownTimer;
    /**
     * Timer that reveals the floating red bag. onDestroyView cancels both timers so nothing
     * touches srbView after the view is gone.
     */
    public CountDownTimer guideTimer;
    public Ufn taskAdapter;

    /**
     * Receives the TodayStepService binder bound in initView. The callback is delivered after
     * initView returns, so it sees the QGd values read there.
     */
    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // Wraps the binder with pwwH.xs.xs before the first read.
            stepService = pwwH.xs.xs(binder);
            try {
                int stepCount = stepService.RA();
                // The first reading goes through updateSteps with the fields loaded in initView,
                // and its return becomes lastStepCount.
                lastStepCount = walkPresenter.updateSteps(stepCount, "FROMSENSORCHANGE",
                        lastStepBase, redBagReady, entranceFlag, canRedeem);
                refreshStepUi();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            // Starts the polling loop in StepUpdateCallback. This line is reached even when the
            // first remote read threw.
            stepHandler.sendEmptyMessage(0);
        }

        // Does nothing here, so stepService keeps its last value and the polling loop keeps
        // running.
        @Override
        public void onServiceDisconnected(ComponentName name) {}
    };

    @Override
    public void createPresenter(List presenters) {
        walkPresenter = new WalkPresenter(getActivity());
        userInfoPresenter = new IUserInfoPresenter(getActivity());
        configPresenter = new IConfigPresenter(getActivity());
        presenters.add(walkPresenter);
        presenters.add(userInfoPresenter);
        presenters.add(configPresenter);

        bottomBannerAd = new wyZ(getActivity(), 120, 65536L,
                "walkbottomad", null, null, "pageBottom", "walkTab");
        presenters.add(bottomBannerAd);

        // The 1L literal keeps these shifts in long. As int, 1 << 31 would be negative and 1 << 41
        // would wrap to 1 << 9, which is 512.
        homeTabAd = new RvB(this, 1L << 31,
                "homeTabIn", "homeTabIn", "homeTabSplash", "homeTabSplash");
        presenters.add(homeTabAd);

        homeRedBagAd = new RvB(this, 1L << 41, "bk_hp", "bk_hp");
        presenters.add(homeRedBagAd);

        homepageRewardAd = new RvB(this, 1L << 45, "homepagereward", "homepagereward");
        presenters.add(homepageRewardAd);

        // 初始化广告加载 Presenter
        adLoadPresenter = tuV.iL().xs(524288L, "cd_ic", "cd_ic");
        presenters.add(adLoadPresenter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_walk;
    }

    @Override
    public int RA() {
        return R.layout.dialog_reward_splash;
    }

    public void updateDateString() {
        todayDate = new SimpleDateFormat("yyyy年MM月dd日 ").format(new Date(System.currentTimeMillis()));
    }

    @Override
    public void initData() {
        lastOpenDate = walkPresenter.getLastOpenDate();
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        scheduleBottomAd();
        // 触发账号数据请求
        walkPresenter.requestAccount();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    public void initView(View view) {
        swipeRefresh = view.findViewById(R.id.swipe_refresh);

        breatheText = view.findViewById(R.id.breatheText);
        breatheText.setTag(R.string.breathe_text_tag, 0);
        adContainer = view.findViewById(R.id.front_ad_container);
        adOverlay = view.findViewById(R.id.ad_container);
        Bundle arguments = getArguments();
        if (arguments != null) {
            style = arguments.getInt("Key_s_s_style", 0);
        }
        if (crK.GW()) {
            rlSignTips.setVisibility(View.INVISIBLE);
            mRlSign.setVisibility(View.INVISIBLE);
            rlRedbagLayout.setVisibility(View.INVISIBLE);
            rlBreatheView.setVisibility(View.INVISIBLE);
        } else {
            // QGd.kE receives false here and true in onCloseNotifyEvent.
            QGd.kE(false);
            loadDailyConfig();
            updateSignEntrance();
            startRedBagFloatAnimations();
            setupRedBagCountdowns();
            setupSuspendRedBag();
            checkNewUserFlow();
        }

        swipeRefresh.setColorSchemeColors(IXaG.getContext().getResources().getColor(R.color.colorAccent));
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // reloadData runs synchronously, so the spinner is stopped right after it returns.
                reloadData();
                swipeRefresh.setRefreshing(false);
            }
        });
        redBagReady = QGd.GP();
        lastStepBase = QGd.pZ();
        canRedeem = QGd.uT();
        entranceFlag = QGd.No();

        // startService keeps TodayStepService running apart from the binding. bindService with
        // BIND_AUTO_CREATE creates the service if needed and delivers its binder to
        // serviceConnection.
        Intent intent = new Intent(getActivity(), TodayStepService.class);
        getActivity().startService(intent);
        getActivity().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        updateDateString();

        // lastOpenDate is compared with the date string from updateDateString, so updateDateString
        // must run first. A stored value that differs from today's, including the trailing space in
        // the pattern, triggers dateChanged once. Changing the date pattern therefore causes one
        // reset on the next start.
        lastOpenDate = walkPresenter.getLastOpenDate();
        // A null stored date only records today and skips dateChanged. A different date records
        // today and resets through dateChanged.
        if (lastOpenDate != null) {
            if (!lastOpenDate.equals(todayDate)) {
                lastOpenDate = todayDate;
                walkPresenter.setLastOpenDate(lastOpenDate);
                dateChanged(new dZS());
            }
        } else {
            walkPresenter.setLastOpenDate(todayDate);
        }
        // The adapter starts with null data. Rows are filled from DCM when crK.GW() is false, or
        // later by onSprotSortStrategyEvent.
        taskAdapter = new Ufn(null, getActivity());
        recyclerTask.bringToFront();
        recyclerTask.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerTask.setAdapter(taskAdapter);
        if (!crK.GW()) {
            sortedTaskList = DCM.RA().pR(32768L);
            if (sortedTaskList != null && sortedTaskList.size() > 0) {
                taskAdapter.xs(sortedTaskList);
            }
        }
        initImmersionBar();
        // The result only picks the ifFirst value Firstin or UnFirstin for the newPageShow
        // analytics call.
        pageFirstShow = isPageFirstShow();
        VpDZ.pR("newPageShow", "ifFirst",
                pageFirstShow ? "Firstin" : "UnFirstin", "pageEnter", "moneyTabPage");
        grRR.Us().pR("page", new String[]{"page", "page_walk"});
        // Starts both the scale pulse and the ring rotation. updateChargeView, posted to the root
        // view, then pauses the rotation when the phone is not charging or is at 100 percent.
        startBreatheAnimation();
        startRotateAnimation();
        updateChargeView();

    }

    /**
     * Pulses rlBreatheView between 90% and 100% of its size around its center. With REVERSE, one
     * shrink-and-grow cycle takes 600 ms, 300 ms each way.
     */
    public final void startBreatheAnimation() {
        // 创建ScaleAnimation对象
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                0.9f, 1.0f, 0.9f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setRepeatMode(Animation.REVERSE); // 设置动画反向执行
        scaleAnimation.setRepeatCount(Animation.INFINITE); // 设置无限重复次数
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator()); // 设置插值器
        scaleAnimation.setDuration(300); // 设置动画持续时间为300毫秒，即0.3秒呼吸一次

        // 将动画应用到View上
        rlBreatheView.setAnimation(scaleAnimation);
        scaleAnimation.start(); // 开始动画
    }

    /**
     * Labels the three ClockViews. For red-bag types 2, 3 and 4 it sets an end time when uUH.xs
     * rejects the stored QGd.vo value for the rounded cooldown. Type 2 drives tvRedbagText1, type
     * 3 tvRedbagText2 and type 4 tvRedbagText3, the same pairing used in onRedBagEvent and
     * onViewClicked.
     */
    public final void setupRedBagCountdowns() {
        tvRedbagText1.setType(ClockView.TYPE_RED_BAG);
        tvRedbagText1.setContent("手气红包");
        tvRedbagText2.setType(ClockView.TYPE_RED_BAG);
        tvRedbagText2.setContent("充电红包");
        tvRedbagText3.setType(ClockView.TYPE_RED_BAG);
        tvRedbagText3.setContent("手气红包");
        if (QGd.vo(2) != null) {
            if (!uUH.xs(QGd.vo(2), (int) Math.round(handWaitMinutes))) {
                // With 6 minutes this starts from 360000 ms; if uUH.xs returned 100000 for the
                // stored entry, the clock ends 260000 ms from now. The product is computed in int,
                // so it stays exact for rounded minute values up to 35791.
                long interval = (int) Math.round(handWaitMinutes) * 60 * 1000 - uUH.xs(QGd.vo(2));
                long endTime = System.currentTimeMillis() + interval;
                tvRedbagText1.setEndTime(endTime);
            }
        }
        if (QGd.vo(3) != null) {
            if (!uUH.xs(QGd.vo(3), (int) Math.round(handWaitMinutes))) {
                long interval = (int) Math.round(handWaitMinutes) * 60 * 1000 - uUH.xs(QGd.vo(3));
                long endTime = System.currentTimeMillis() + interval;
                tvRedbagText2.setEndTime(endTime);
            }
        }
        if (QGd.vo(4) != null) {
            if (!uUH.xs(QGd.vo(4), (int) Math.round(handWaitMinutes))) {
                long interval = (int) Math.round(handWaitMinutes) * 60 * 1000 - uUH.xs(QGd.vo(4));
                long endTime = System.currentTimeMillis() + interval;
                tvRedbagText3.setEndTime(endTime);
            }
        }
    }

    /**
     * Shows the sign entrance when aTp.uA().RA() is true. If aTp.uA().vx() is also true, the icon
     * turns gray and the light animation is cleared; otherwise a new linear rotation of 2000 ms
     * per turn is attached to mIvLight. It runs again after sign-in, login and refresh, so the
     * icon follows the current state.
     */
    public void updateSignEntrance() {
        if (aTp.uA().RA()) {
            mRlSign.setVisibility(View.VISIBLE);
            if (aTp.uA().vx()) {
                mIvSignStatue.setImageResource(R.drawable.sign_statue_gray);
                mIvLight.clearAnimation();
            } else {
                mIvSignStatue.setImageResource(R.drawable.sign_statue_open);
                rotateAnimation = new RotateAnimation(
                        0, 360,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f
                );
                rotateAnimation.setInterpolator(new LinearInterpolator()); // 匀速旋转
                rotateAnimation.setDuration(2000); // 2秒转一圈
                rotateAnimation.setRepeatCount(Animation.INFINITE); // 无限旋转
                mIvLight.setAnimation(rotateAnimation);
            }
        } else {
            mRlSign.setVisibility(View.GONE);
        }
    }

    public final void checkNewUserFlow() {
        handleNewUserRedBag();
        checkSurpriseRedBag();
    }

    /**
     * Reloads the per-type counts first, then reads the strategy entries keyed by 1 << 5 (timed
     * red bags) and 1 << 6 (floating red bag). A zero QW() or sI() keeps the current field value,
     * so without config the 6 and 5 minute and 999 defaults remain. onStrategyLoaded applies the
     * same rules when a strategy arrives later.
     */
    public final void loadDailyConfig() {
        loadRedBagState();
        cDJ.xs entry = DCM.RA().xs(1 << 4);
        if (entry != null) {
            if (entry.QW() != 0 && entry.QW() != 0) {
                entry.QW();
            }
            if (entry.sI() != 0) {
                entry.sI();
            }
        }
        cDJ.xs entry2 = DCM.RA().xs(1 << 5);
        if (entry2 != null) {
            if (entry2.QW() != 0 && entry2.QW() != 0) {
                double minutes = entry2.QW();
                handWaitMinutes = minutes;
            }
            if (entry2.sI() != 0) {
                int limit = entry2.sI();
                handLimit = limit;
            }
        }
        cDJ.xs entry3 = DCM.RA().xs(1 << 6);
        if (entry3 != null) {
            if (entry3.QW() != 0 && entry3.QW() != 0) {
                double minutes = entry3.QW();
                videoWaitMinutes = minutes;
            }
            if (entry3.sI() != 0) {
                int limit = entry3.sI();
                videoLimit = limit;
            }
        }
    }

    /**
     * When QGd.zT() is present and accepted by uUH.pR, the five counts are read back from QGd.
     * When it is rejected, uUH.xs() is stored through QGd.Ty and all five counts are zeroed in QGd
     * and in the fields, through the same setters onRedBagEvent writes with. When QGd.zT() is
     * null, only Ty is written and the fields keep their current values.
     */
    public final void loadRedBagState() {
        if (QGd.zT() != null) {
            if (uUH.pR(QGd.zT())) {
                type1Count = QGd.JC();
                type2Count = QGd.uA(2);
                type3Count = QGd.uA(3);
                type4Count = QGd.uA(4);
                type5Count = QGd.uY();
            } else {
                QGd.Ty(uUH.xs());
                QGd.Hz(0);
                QGd.xs(2, 0);
                QGd.xs(3, 0);
                QGd.xs(4, 0);
                QGd.Xj(0);
                type1Count = 0;
                type2Count = 0;
                type3Count = 0;
                type4Count = 0;
                type5Count = 0;
            }
        } else {
            QGd.Ty(uUH.xs());
        }
    }

    /**
     * Reads config 139 as LcQ into configData. It is reached from showCalendarPermissions after
     * the welcome ad's callback.
     */
    public final void loadRlqxSwitch() {
        configData = (LcQ.xs) mPOR.RA().RA(139, LcQ.class);
        rlqxEnabled = configData.cP();
        if (rlqxEnabled) {
            GFr.xs(this, null);
        }
    }

    /**
     * View 2 starts at +6 while views 1 and 3 start at -6, so neighbouring bags move in opposite
     * directions. One full -6 to 6 to -6 swing takes the 1000 ms duration.
     */
    public final void startRedBagFloatAnimations() {
        animateTranslation(rlRedbagView1, 1000, -6f, 6f, -6f);
        animateTranslation(rlRedbagView2, 1000, 6f, -6f, 6f);
        animateTranslation(rlRedbagView3, 1000, -6f, 6f, -6f);
    }

    /**
     * Shows the floating bag at once when there is no QGd.EZ() value or uUH.xs accepts it for the
     * rounded videoWaitMinutes. Otherwise it counts down the remainder: for example, 300000 ms
     * minus 120000 returned by uUH.xs gives 180000 ms. In that case srbView keeps its layout
     * visibility until the timer ends.
     */
    public final void setupSuspendRedBag() {
        if (QGd.EZ() == null) {
            srbView.setVisibility(View.VISIBLE);
            srbView.setSuspend(true);
        } else {
            if (uUH.xs(QGd.EZ(), (int) Math.round(videoWaitMinutes))) {
                srbView.setVisibility(View.VISIBLE);
                srbView.setSuspend(true);
            } else {
                countdownMillis = (int) Math.round(videoWaitMinutes) * 60 * 1000 - uUH.xs(QGd.EZ());
                startSuspendCountdown(countdownMillis);
            }
        }
        srbView.setMoveSpeed(1);
        srbView.setResourceId(R.drawable.red_temp);
        srbView.setOnRedBagClickListener(new SuspendRedBagView.OnRedBagClickListener() {
            @Override
            public void onRedBagClick() {
                VpDZ.pR("SuspendedRedPacketClick", "ifFirst",
                        QGd.pR("SuspendedRedPacketClick") ? "Firstin" : "UnFirstin");
                // Counts are reloaded, and so zeroed, only when uUH.pR rejects QGd.zT(). After
                // that the type 5 limit test runs.
                if (!uUH.pR(QGd.zT())) {
                    loadRedBagState();
                }
                if (type5Count <= videoLimit) {
                    RedBagDialog.startActivity(getContext(), 5);
                } else {
                    fSO.xs("今日悬浮红包领取已达到上限");
                }
            }
        });
    }

    @Override
    public void initListener(View view) {
        taskAdapter.xs(new Ufn.pR() {
            @Override
            public void xs(String key) {
                switch (key) {
                    case "limited_red_rain":
                        RedPackRainActivity.startActivity(getActivity());
                        VpDZ.pR("TimeLimitRedPacketClick", "ifFirst", QGd.tc());
                        break;
                    case "watch_video":
                        // Blocks when HVK-independent counter HVU.vx().pR(256L) is 10 or more; at
                        // 9 the video activity still opens. The analytics event is sent in both
                        // branches.
                        if (HVU.vx().pR(256L) >= 10) {
                            showToast("今日次数上限啦，请明日再来");
                        } else {
                            WatchVideoActivity.startActivity(getActivity());
                        }
                        VpDZ.pR("VedioGoldCoinClick", "ifFirst", QGd.Tn());
                        break;
                    case "crazy_guess_idiom":
                        // PbG(1) is also what rl_redbag_view4 sends.
                        XZFW.iL().pR(new PbG(1));
                        PlayGuideStrategyBeanManager.currentScene = PlayGuideStrategyBeanManager.SceneBType.QUIZ;
                        break;
                    case "fun_answering_king":
                        XZFW.iL().pR(new PbG(3));
                        break;
                    case "luck_turntable":
                        XZFW.iL().pR(new PbG(4));
                        QGd.GW(true);
                        PlayGuideStrategyBeanManager.currentScene = PlayGuideStrategyBeanManager.SceneBType.WHEEL;
                        break;
                }
            }
        });

    }


    @Override
    public void xs() {

    }

    @dzof(threadMode = ThreadMode.MAIN)
    public void onEventRedBagRecommend(XCU event) {
        ThreadPool.runUITask(new Runnable() {
            @Override
            public void run() {
                if (getUserVisibleHint()) {
                    checkSurpriseRedBag();
                }
            }
        }, 500L);

    }

    /**
     * Does nothing unless QGd.pm(), QGd.sc() and QGd.Pj() are all true. Then QGd.bG() decides:
     * false opens SurpriseRedBagActivity, true shows the home tab ad through showWelcomeAd.
     * HVK.pR().xs(false) is called before either screen.
     */
    public final void checkSurpriseRedBag() {
        if (QGd.pm() && QGd.sc() && QGd.Pj()) {
            if (!QGd.pm()) {
                NewUserRedBagActivity.startActivity(getContext());
            } else {
                if (!QGd.bG()) {
                    HVK.pR().xs(false);
                    SurpriseRedBagActivity.startActivity(getContext());
                } else {
                    showWelcomeAd();
                }
            }
        }
    }

    /**
     * Sets HVK.pR().xs(false) while the ad shows and true in the ad callback, then hands a wBv to
     * XZFW.iL().pR. showCalendarPermissions takes a wBv and checks HVK.pR().xs() before calling
     * loadRlqxSwitch, so the flag must be set before the wBv is handed on.
     */
    public final void showWelcomeAd() {
        HVK.pR().xs(false);
        homeTabAd.xs(getActivity(), new OosC(1) {
            @Override
            public void run() {
                HVK.pR().xs(true);
                XZFW.iL().pR(new wBv());
            }
        });
    }

    @SuppressLint("WrongConstant")
    public final void animateTranslation(View view, int duration, float... values) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", values);
        animator.setDuration(duration);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setRepeatMode(ObjectAnimator.INFINITE);
        animator.start();
    }

    @Override
    public void xs(boolean isMuted, boolean shouldRestart) {
        if (adOverlay != null) {
            adOverlay.setVisibility(View.VISIBLE);
            if (isMuted) {
                adOverlay.setBackgroundResource(R.drawable.ad_volume_off);
            } else {
                adOverlay.setBackground(null);
            }
        }
    }

    @Override
    public void onAdClose() {
        if (adOverlay != null) {
            adOverlay.setVisibility(View.GONE);
        }
    }

    @dzof(threadMode = ThreadMode.MAIN)
    public void onEventFinishWithdraw(EventFinishWithdraw event) {
        if (homeRedBagAd != null) {
            homeRedBagAd.xs(getActivity(), new OosC(1) {
                @Override
                public void run() {
                    XZFW.iL().pR(new adk());
                }
            });
        }
    }

    @dzof(threadMode = ThreadMode.MAIN)
    public void onNewWithdrawalEvent(NewWithdrawalEvent event) {
        if (event == null) return;
        VpDZ.pR("ReceiveRedPacketClick", "ifFirst",
                QGd.pR("ReceiveRedPacketClick") ? "Firstin" : "UnFirstin");
        NewWithdrawalActivity.startActivity(getActivity(), false, "HomePageBreatheBtn", true);
        PlayGuideStrategyBeanManager.currentScene = PlayGuideStrategyBeanManager.SceneBType.NONE;
        resultContainer.setBackgroundColor(getResources().getColor(R.color.half_transparent));
        if (resultFragment != null) {
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            ft.remove(resultFragment);
            ft.commitAllowingStateLoss();
        }

    }

    @dzof(threadMode = ThreadMode.MAIN)
    public void stopStepTargetAnim(cBe event) {
        walkPresenter.cancelAnimation();
    }

    @Override
    public ViewGroup getAdContainerView() {
        return adContainer;
    }

    @Override
    public int[] pR() {
        return new int[]{85, 0, 30, 0, 4};
    }

    @Override
    public void No(int stepNumber) {
        tv_step_number.setText(String.valueOf(stepNumber));
    }

    /**
     * Resets breatheText to the task caption and writes lastStepCount once. Later calls leave
     * tv_step_number alone because needsStepInit stays false.
     */
    public void refreshStepUi() {
        walkPresenter.getCachedValue();
        breatheText.setText("完成任务领300元");
        if (needsStepInit) {
            No(lastStepCount);
            needsStepInit = false;
        }
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showToast(String toastMsg) {
        super.showToast(toastMsg);
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            fSO.xs(toastMsg);
        }
    }

    public void refreshConfig() {

    }

    public final void removeScheduledRunnables() {
        ThreadPool.removeUITaskCallbacks(bottomAdRunnable);
    }

    // 首次立即展示底部广告，之后按配置的间隔秒数延迟展示
    public final void scheduleBottomAd() {
        long delay = 0L;
        if (!firstLoad) {
            // The delay is adConfig.Hz() times 1000, so 30 gives 30000 ms. A null config leaves
            // the delay at 0 and the banner posts at once.
            uxK.xs adConfig = DCM.RA().pR(120, 65536L);
            if (adConfig != null) {
                delay = adConfig.Hz() * 1000L;
            }
        } else {
            firstLoad = false;
        }
        // Posts bottomAdRunnable. removeScheduledRunnables removes it when the tab is hidden or
        // the view is destroyed.
        ThreadPool.runUITask(bottomAdRunnable, delay);
    }

    /**
     * Passes vTOL.RA() minus 32 and minus 40 to bottomBannerAd.xs; with 2000 these are 1968 and
     * 1960. Nothing happens while bottomBannerAd is null.
     */
    public Runnable bottomAdRunnable = () -> {
        if (bottomBannerAd != null) {
            int screenHeight = vTOL.RA();
            int showHeight = screenHeight - 32;
            int closePos = screenHeight - 32 - 8;
            bottomBannerAd.xs(getActivity(), showHeight, closePos);
        }
    };

    @Override
    public void onDestroyView() {
        if (breatheAnimator != null) {
            breatheAnimator.cancel();
            breatheAnimator = null;
        }
        if (getActivity() != null) {
            getActivity().unbindService(serviceConnection);
        }
        if (sensorManager != null && sensorListener != null) {
            sensorManager.unregisterListener(sensorListener);
        }
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        if (guideTimer != null) {
            guideTimer.cancel();
        }
        if (stepHandler != null) {
            stepHandler.removeMessages(0);
        }
        removeScheduledRunnables();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 设置是否对用户可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;
        PBka.pR("DLog", WalkPageFragment.class.getSimpleName() + " setUserVisibleHint:" + visibleToUser);
        if (isVisibleToUser) {
            if (!QGd.Hz()) {
                VpDZ.pR("HomePageSportShow", "ifFirst",
                        QGd.pR("HomePageSportShow") ? "Firstin" : "UnFirstin",
                        "entrance", "tabclick");
            }
        }
        if (getView() == null) {
            return;
        }

        if (isVisibleToUser) {
            ThreadPool.runUITask(new Runnable() {
                @Override
                public void run() {
                    refreshOnVisible(true);
                    checkSurpriseRedBag();
                }
            }, 100L);
            bottomBannerAd.iL();
            scheduleBottomAd();
        } else {
            removeScheduledRunnables();
            pageShownOnce = false;
        }
    }

    @Override
    public void onPageShow() {
        PBka.pR("DLog", WalkPageFragment.class.getSimpleName() + " onPageShow:" + style);
        if (!crK.GW()) {
            if (8 == style && !pageShownOnce) {
                handleNewUserRedBag();
            }
        }
        refreshWalkUi();
    }

    @Override
    public void onPause() {
        super.onPause();
        pageShownOnce = false;
    }

    /**
     * Marks the page as shown first. It opens NewUserRedBagActivity when QGd.pm() is false and the
     * user from zIw.XR().kE() has isNew 1; otherwise it stores true through QGd.ZG.
     */
    public final void handleNewUserRedBag() {
        pageShownOnce = true;
        if (!QGd.pm() && zIw.XR().kE().getIsNew() == 1) {
            NewUserRedBagActivity.startActivity(getContext());
        } else {
            QGd.ZG(true);
        }
    }


    /**
     * Handles message 0 on stepHandler. It reads the service count, sends it through updateSteps
     * when it looks new, and then reposts itself after stepIntervalMs, so one message keeps the
     * loop alive until onDestroyView removes it.
     */
    public class StepUpdateCallback implements Handler.Callback {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (stepService != null) {
                        int stepCount = 0;
                        try {
                            // A RemoteException leaves stepCount at 0 for the test below.
                            stepCount = stepService.RA();
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                        // Skips counts already seen directly, or offset by lastStepBase or
                        // entranceFlag. With lastStepCount 1200, lastStepBase 200, entranceFlag 0
                        // and a service count of 1000, 1200 - 200 equals 1000, so nothing is sent.
                        // A lastStepCount of 0 always forces the update.
                        if ((lastStepCount != stepCount && lastStepCount - lastStepBase != stepCount
                                && entranceFlag + stepCount != lastStepCount)
                                || lastStepCount == 0) {
                            lastStepCount = stepCount;
                            lastStepCount = walkPresenter.updateSteps(lastStepCount, "FROMSENSORCHANGE",
                                    lastStepBase, redBagReady, entranceFlag, canRedeem);
                            // The presenter's returned value, not the raw service count, goes to
                            // setStepCount.
                            CommercializeSDK.getInstance().setStepCount(lastStepCount);
                        }
                    }
                    stepHandler.sendEmptyMessageDelayed(0, stepIntervalMs);
                    break;
                default:
                    break;
            }
            // Returning false lets the Handler go on to its own handleMessage, which does nothing
            // for a plain Handler.
            return false;
        }
    }

    /**
     * Returns early unless the root view and every view it touches exist. It then posts the work
     * to the root view so it runs on the UI thread after pending layout. A battery level of 45
     * gives a water ratio of 0.45 and the text 45%.
     */
    public final void updateChargeView() {
        if (getView() == null) {
            return;
        }
        if (w_view == null || tv_power_number == null || tv_power_status == null || tv_charge_num == null || fl_circle_icon == null || iv_btn_bg == null || breatheText == null) {
            return;
        }
        final View view = getView(); // 获取当前Fragment的根视图
        view.post(new Runnable() {
            @Override
            public void run() {
                // 获取充电豆数和电量
                CashBeanManager.INSTANCE.getCashBeans();
                int batteryLevel = CashBeanManager.INSTANCE.getBatteryLevel();
                boolean isCharging = CashBeanManager.INSTANCE.isCharging();
                w_view.setWaterLevelRatio(batteryLevel / 100f);

                w_view.setWaveColor(CashBeanManager.INSTANCE.getLevelColor(batteryLevel));
                // 更新tv_power_number显示电量
                tv_power_number.setText(batteryLevel + "%");

                // 根据充电状态显示或隐藏充电标志
                int visibility = isCharging ? View.VISIBLE : View.INVISIBLE;
                tv_power_status.setVisibility(visibility);
                tv_charge_num.setVisibility(visibility);
                // 显示充电豆数
                if (batteryLevel >= 100) {
                    if (CashBeanManager.INSTANCE.getChargeCount() == 0) {
                        tv_charge_num.setText(" ");
                    } else {
                        String str = "充电赚钱中+" + CashBeanManager.INSTANCE.getChargeCount() + "现金豆";
                        tv_charge_num.setText(str);
                    }
                }

                //当前是充电状态
                if(isCharging) {
                    if(!w_view.isWaving()) {
                        w_view.startWave();
                    }

                    fl_circle_icon.setVisibility(View.VISIBLE);
                    iv_btn_bg.setImageResource(R.drawable.home_fragment_charge01);
                    breatheText.setText("点击领取收益");

                    // Charging at 100 percent pauses the rotation, which stops the once-per-second
                    // count. Below 100 percent the rotation is started or resumed.
                    if(batteryLevel >= 100) {
                        pauseBreathe();
                    }else {
                        startRotateAnimation(); //显示转圈动画 表示正在充电中..
                    }
                }
                //当前是 不是充电状态
                else {
                    w_view.stopWave();
                    fl_circle_icon.setVisibility(View.GONE);
                    iv_btn_bg.setImageResource(R.drawable.home_fragment_charge00);
                    breatheText.setText("完成任务领300元");
                    pauseBreathe();
                }

            }
        });
    }

    /**
     * Reuses the existing animator and resumes it if paused. Otherwise it builds a linear 0 to 360
     * degree rotation of iv_breathe_icon_circle that lasts 1000 ms and repeats indefinitely. Each
     * repeat adds one to the charge count, so a minute of charging below full adds about 60.
     */
    public final void startRotateAnimation() {
        if (breatheAnimator != null) {
            if (breatheAnimator.isPaused()) {
                breatheAnimator.resume();
            }
            return;
        }
        breatheAnimator = ObjectAnimator.ofFloat(iv_breathe_icon_circle, "rotation", 0f, 360f);
        breatheAnimator.setDuration(1000);
        breatheAnimator.setRepeatCount(ValueAnimator.INFINITE);
        breatheAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
                CashBeanManager.INSTANCE.incrementChargeCount();
                // 在UI线程中更新TextView
                if (tv_charge_num != null) {
                    tv_charge_num.setText("充电赚钱中 + " + CashBeanManager.INSTANCE.getChargeCount() + " 现金豆");
                }
            }
        });
        breatheAnimator.setRepeatMode(ValueAnimator.RESTART);
        breatheAnimator.setInterpolator(new LinearInterpolator());
        breatheAnimator.start();
    }

    /**
     * Pauses rather than cancels, so startRotateAnimation can resume the same animator. A null
     * animator is ignored.
     */
    public final void pauseBreathe() {
        if (breatheAnimator != null) {
            breatheAnimator.pause();
        }
    }


    /**
     * Replaces guideTimer with a timer that ticks once a second and does nothing on ticks. When it
     * ends, the floating bag becomes visible and starts floating again.
     */
    public final void startSuspendCountdown(long millis) {
        guideTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                srbView.setVisibility(View.VISIBLE);
                srbView.setSuspend(true);
                cancel();
            }
        }.start();
    }

    public void reloadData() {
        refreshStepUi();
    }

    /** MainActivity's refresh after a sign-in: the sign entrance and the account figures. */
    public void refresh() {
        updateSignEntrance();
        refreshWalkUi();
    }

    public void setStyle(int style) {
        this.style = style;
    }

    /**
     * Skips the refresh until setUserVisibleHint has marked the tab visible and walkPresenter
     * exists.
     */
    public void refreshOnVisible(boolean visible) {
        if (!visibleToUser) {
            return;
        }
        if (walkPresenter == null) {
            return;
        }
        refreshWalkUi();
    }

    /**
     * Animates the account figure from zIw.XR().iL() divided by 10000, so 123456 shows as 12.35.
     * It then fills the video progress from VeoCntProgFragment.getDailyProgress(): with 3 of 10
     * watched, the bar is at 3 of 10, the label reads 3/10 and the remainder reads 7次.
     */
    public final void refreshWalkUi() {
        animateSignCount(zIw.XR().iL() / 10000.0F);

        int[] result = VeoCntProgFragment.getDailyProgress();
        int dailyVideoWatched = result[0]; //当前完成的看视频
        int dailyVideoTotal = result[1]; //总共需要完成的看视频数

        tv_watch_video_progress.setMax(dailyVideoTotal);
        tv_watch_video_progress.setProgress(dailyVideoWatched);
        tv_max_watch_video_count.setText(dailyVideoWatched + "/" + dailyVideoTotal);
        tv_watch_video_count.setText( dailyVideoTotal - dailyVideoWatched + "次");

        // The new-user item is hidden when either QGd.CJ() or QGd.SK() is true.
        if (QGd.CJ() || QGd.SK()) {
            ll_new_user_withdrew.setVisibility(View.GONE);
        } else {
            ll_new_user_withdrew.setVisibility(View.VISIBLE);
        }

        //更新任务列表
        GUR.pR().xs();

        if (QGd.CA()) {
            tv_free_unlock.setText("明日\n提现");
        } else {
            tv_free_unlock.setText("免费\n解锁");
        }
    }


    @dzof(threadMode = ThreadMode.MAIN)
    public void onLogout(LogoutEvent event) {

        refreshStepUi();
        refreshWalkUi();
    }

    @dzof(threadMode = ThreadMode.MAIN)
    public void onLogin(LoginEvent event) {
        // Requests account data again and redraws steps, figures and the sign entrance for the new
        // login.
        walkPresenter.requestAccount();
        refreshStepUi();
        refreshWalkUi();
        updateSignEntrance();
    }

    @dzof(threadMode = ThreadMode.MAIN)
    public void onUpdateCoinsEvent(tLB event) {
        refreshWalkUi();
    }

    @dzof(threadMode = ThreadMode.MAIN)
    public void onConfigChanged(AaE event) {
        refreshConfig();
        refreshStepUi();
    }

    @dzof(threadMode = ThreadMode.MAIN)
    public void onCloseNotifyEvent(MKk event) {
        // The catch on Exception also covers stepService still being null before the binding
        // connects.
        QGd.kE(true);
        try {
            stepService.xs();
        } catch (Exception e) {

        }
    }

    @dzof(threadMode = ThreadMode.MAIN)
    public void showCalendarPermissions(wBv event) {
        if (HVK.pR().xs()) {
            loadRlqxSwitch();
        }
    }

    /**
     * 日期变更
     */
    @dzof(threadMode = ThreadMode.MAIN)
    public void dateChanged(dZS event) {
        QGd.Vf(false);
        QGd.No(0);
        QGd.GW(0);
        QGd.Us(false);
        QGd.nW(0);
        redBagReady = false;
        lastStepBase = 0;
        lastStepCount = 0;
        reloadData();
    }

    @dzof(threadMode = ThreadMode.MAIN)
    public void playRecommend2(GZN event) {
        ((MainActivity) getActivity()).selectWalkTab();
        if (PlayGuideStrategyBeanManager.getInstance().skipNext) {
            PlayGuideStrategyBeanManager.getInstance().skipNext = false;
            return;
        }
        PlayGuideStrategyBeanManager.getInstance().play(getActivity(), "playback", "play_wheel", null);
    }

    @dzof(threadMode = ThreadMode.MAIN)
    public void onUpdateMoney(EventUpdateMoney event) {
        refreshWalkUi();
    }

    @dzof(threadMode = ThreadMode.MAIN)
    public void onRedBagEvent(Mdd event) {
        if (event.xs()) return;
        long endTime = System.currentTimeMillis() + (int) Math.round(handWaitMinutes) * 60 * 1000;
        switch (event.getType()) {
            case 1:
                QGd.Us(uUH.xs());
                type1Count = type1Count + 1;
                QGd.Hz(type1Count);
                break;
            case 2:
                QGd.xs(uUH.xs(), event.getType());
                tvRedbagText1.setEndTime(endTime);
                tvRedbagText1.start();
                type2Count = type2Count + 1;
                QGd.xs(2, type2Count);
                break;
            case 3:
                QGd.xs(uUH.xs(), event.getType());
                tvRedbagText2.setEndTime(endTime);
                tvRedbagText2.start();
                type3Count = type3Count + 1;
                QGd.xs(3, type3Count);
                break;
            case 4:
                QGd.xs(uUH.xs(), event.getType());
                tvRedbagText3.setEndTime(endTime);
                tvRedbagText3.start();
                type4Count = type4Count + 1;
                QGd.xs(4, type4Count);
                break;
            case 5:
                QGd.Vf(uUH.xs());
                countdownMillis = (int) Math.round(videoWaitMinutes) * 60 * 1000;
                srbView.setVisibility(View.GONE);
                srbView.setSuspend(false);
                startSuspendCountdown(countdownMillis);
                type5Count = type5Count + 1;
                QGd.Xj(type5Count);
                break;
        }
    }

    /**
     * Last countdown length handed to startSuspendCountdown; setupSuspendRedBag and onRedBagEvent
     * both write it.
     */
    public long countdownMillis;

    @dzof(threadMode = ThreadMode.MAIN)
    public void onVideoTaskCountTimerFinish(HHS event) {
        if (taskAdapter != null) {
            taskAdapter.notifyDataSetChanged();
        }
    }

    @dzof(threadMode = ThreadMode.MAIN)
    public void onShowAdEvent(yHP event) {
        resultContainer.setClickable(false);
        resultContainer.setBackgroundColor(getResources().getColor(R.color.half_transparent));
        if (resultFragment != null) {
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.remove(resultFragment);
            ft.commitAllowingStateLoss();
        }
        ChargeEvent re = new ChargeEvent();
        onChargeRefresh(re);
    }

    @dzof(threadMode = ThreadMode.MAIN)
    public void onChargeRefresh(ChargeEvent event) {
        if (getView() == null) {
            return;
        }
        updateChargeView();
    }


    @Override
    public void xs(AccountResponse account) {
        if (account == null) return;
        int oat = account.getOat();
        int sat = account.getSat();
        zIw.XR().RA(oat);
        zIw.XR().pR(sat);
        refreshWalkUi();
    }

    /**
     * The style travels in the arguments under Key_s_s_style, which initView reads back, so it
     * survives when the system recreates the fragment.
     */
    public static WalkPageFragment newInstance(int style) {
        Bundle args = new Bundle();
        WalkPageFragment fragment = new WalkPageFragment();
        args.putInt("Key_s_s_style", style);
        fragment.setArguments(args);
        return fragment;
    }

    @dzof(threadMode = ThreadMode.MAIN)
    public void onMessageEvent2(EventChangeStepTarget eventChangeStepTarget) {
        if (taskAdapter != null) {
            taskAdapter.notifyDataSetChanged();
        }
    }

    @dzof(threadMode = ThreadMode.MAIN)
    public void onSprotSortStrategyEvent(YsB eventSortStrategy) {
        if (eventSortStrategy != null && eventSortStrategy.xs() != null) {
            taskAdapter.xs(eventSortStrategy.xs());
        } else {
            sortedTaskList = DCM.RA().pR(32768L);
        }
    }

    @dzof(threadMode = ThreadMode.MAIN)
    public void onStrategyLoaded(EeP eventStrategy) {
        if (eventStrategy.xs() != null) {
            cDJ.xs entry = eventStrategy.xs();
            if (TextUtils.equals(eventStrategy.pR(), DCM.RA().xs(199, 1 << 4))) {
                if (entry.QW() != 0 && entry.QW() != 0) {
                    entry.QW();
                }
                if (entry.sI() != 0) {
                    entry.sI();
                }
            } else if (TextUtils.equals(eventStrategy.pR(), DCM.RA().xs(199, 1 << 5))) {
                if (entry.QW() != 0 && entry.QW() != 0) {
                    double minutes = entry.QW();
                    handWaitMinutes = minutes;
                }
                if (entry.sI() != 0) {
                    int limit = entry.sI();
                    handLimit = limit;
                }
            } else if (TextUtils.equals(eventStrategy.pR(), DCM.RA().xs(199, 1 << 6))) {
                if (entry.QW() != 0 && entry.QW() != 0) {
                    double minutes = entry.QW();
                    videoWaitMinutes = minutes;
                }
                if (entry.sI() != 0) {
                    int limit = entry.sI();
                    videoLimit = limit;
                }
            }
        }
    }

    /**
     * Makes resultContainer transparent and clickable, so taps stop there. It then places a new
     * RedBagResultFragment built with the same 524288L and cd_ic values as adLoadPresenter.
     * replace removes whatever the container held, unlike the add used on the non-charging path.
     */
    public final void showRedBagResultFragment() {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        resultContainer.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
        resultContainer.setClickable(true);
        resultFragment = RedBagResultFragment.newInstance(524288L, "cd_ic", "cd_ic");
        resultFragment.setCashResult(true);
        resultFragment.setListener(new YTl() {
            @Override
            public void xs() {

            }

            @Override
            public void onCancel() {
            }
        });
        if (!resultFragment.isAdded()) {
            ft.replace(R.id.fl_result_container, resultFragment);
        } else {
            ft.show(resultFragment);
        }
        ft.commitAllowingStateLoss();

    }

    @dzof(threadMode = ThreadMode.MAIN)
    public void onSignSuccessEvent(EventSignSuccess event) {
        updateSignEntrance();
        refreshWalkUi();
        walkPresenter.requestAccount();
    }

    /**
     * An equal value only sets the text. Otherwise the Lottie effect plays and the number counts
     * from signCount to newCount over 900 ms after a 300 ms delay. signCount is updated before the
     * start, so a call during a run begins from the new target. The 0.## pattern drops trailing
     * zeros: 5.0 shows 5 and 5.5 shows 5.5.
     */
    public final void animateSignCount(final float newCount) {
        DecimalFormat decimalFormat = new DecimalFormat("0.##");
        if (signCount == newCount) {
            tvSignCount.setText(decimalFormat.format(newCount));
            return;
        }
        mLottieHomeTiXian.playAnimation();
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(signCount, newCount);
        valueAnimator.setDuration(900L);
        valueAnimator.setStartDelay(300);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float tempValue = (float) animation.getAnimatedValue();
                String animateText = decimalFormat.format(tempValue);
                tvSignCount.setText(animateText);
            }
        });
        signCount = newCount;
        valueAnimator.start();
    }

    @OnClick({R.id.rl_breathe_click_area, R.id.rl_sign_tips, R.id.rl_redbag_view1,
            R.id.rl_redbag_view2, R.id.rl_redbag_view3, R.id.rl_redbag_view4, R.id.iv_sign_statue,
            R.id.ll_new_user_withdrew, R.id.ll_time_limit_reward, R.id.ll_watch_video_withdrew})
    public void onViewClicked(View view) {
        if(view == null) return;
        switch (view.getId()) {
            case R.id.rl_breathe_click_area:
                /** 充电事件 */
                if (!acj.pR()) {
                    showToast("无网络，请稍后重试！");
                    break;
                }

                // While charging, a full battery or a positive charge count shows the
                // adLoadPresenter ad behind BaN.xs and then the result fragment. A zero count
                // below full only shows a toast. When not charging, homepageRewardAd is used
                // instead.
                if (CashBeanManager.INSTANCE.isCharging()) {
                    VpDZ.pR("chargebtngetcoinclick");
                    if (CashBeanManager.INSTANCE.getBatteryLevel() >= 100) {
                        BaN.xs(getFragmentManager());
                        adLoadPresenter.xs(
                                requireActivity(),
                                1 << 1,
                                true,
                                true,
                                new OosC(1) {
                                    @Override
                                    public void run() {
                                        BaN.xs();
                                        resultContainer.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
                                        showRedBagResultFragment();
                                    }
                                }
                        );
                    } else if(CashBeanManager.INSTANCE.getChargeCount() > 0) {
                        BaN.xs(getFragmentManager());
                        adLoadPresenter.xs(
                                requireActivity(),
                                1 << 1,
                                true,
                                true,
                                new OosC(1) {
                                    @Override
                                    public void run() {
                                        BaN.xs();
                                        resultContainer.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
                                        showRedBagResultFragment();
                                    }
                                }
                        );
                    } else {
                        fSO.xs("请充电赚取现金豆");
                    }
                } else {
                    BaN.xs(getFragmentManager());
                    homepageRewardAd.xs(getActivity(), new OosC(1) {
                        @Override
                        public void run() {
                            BaN.pR();
                            resultContainer.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
                            // The network is checked again because this callback runs later than
                            // the check at the top of the case.
                            if (!acj.pR()) {
                                showToast("无网络，请稍后重试！");
                                return;
                            }
                            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                            // 35184372088832L equals 1L << 45, the id given to homepageRewardAd,
                            // and the labels match it as well.
                            resultFragment = RedBagResultFragment.newInstance(
                                    35184372088832L, "homepagereward", "homepagereward");
                            resultFragment.setListener(new YTl() {

                                @Override
                                public void onCancel() {
                                }

                                @Override
                                public void xs() {
                                }
                            });
                            if (!resultFragment.isAdded()) {
                                // add places the fragment on top of whatever fl_result_container
                                // already holds, and this path uses the activity's support
                                // FragmentManager.
                                ft.add(R.id.fl_result_container, resultFragment);
                            } else {
                                ft.show(resultFragment);
                            }
                            ft.commitAllowingStateLoss();
                        }
                    });
                }
                break;
            case R.id.rl_redbag_view1:
                VpDZ.pR("LuckyRedPacketClick",
                        "ifFirst", QGd.pR("LuckyRedPacketClick") ? "Firstin" : "UnFirstin");
                // When uUH.pR rejects QGd.zT(), counts are reloaded before the limit test.
                if (!uUH.pR(QGd.zT())) {
                    loadRedBagState();
                }

                // With a stored QGd.vo(2) value, the bag opens only when uUH.xs accepts it for the
                // rounded cooldown and type2Count is at most handLimit. With no stored value, only
                // the limit applies.
                if (QGd.vo(2) != null) {
                    if (uUH.xs(QGd.vo(2), (int) Math.round(handWaitMinutes))) {
                        if (type2Count <= handLimit) {
                            RedBagDialog.startActivity(getContext(), 2);
                        } else {
                            fSO.xs("今日手气红包领取已达到上限");
                        }
                    } else {
                        fSO.xs("红包冷却中，请稍后再来");
                    }
                } else {
                    if (type2Count <= handLimit) {
                        RedBagDialog.startActivity(getContext(), 2);
                    } else {
                        fSO.xs("今日手气红包领取已达到上限");
                    }
                }
                break;
            case R.id.rl_redbag_view2:
                VpDZ.pR("LuckyRedPacketClick",
                        "ifFirst", QGd.pR("LuckyRedPacketClick") ? "Firstin" : "UnFirstin");
                if (!uUH.pR(QGd.zT())) {
                    loadRedBagState();
                }

                // rl_redbag_view2 uses type 3 with handWaitMinutes and handLimit, the same
                // cooldown and cap as the other two timed bags.
                if (QGd.vo(3) != null) {
                    if (uUH.xs(QGd.vo(3), (int) Math.round(handWaitMinutes))) {
                        if (type3Count <= handLimit) {
                            RedBagDialog.startActivity(getContext(), 3);
                        } else {
                            fSO.xs("今日充电红包领取已达到上限");
                        }
                    } else {
                        fSO.xs("红包冷却中，请稍后再来");
                    }
                } else {
                    if (type3Count <= handLimit) {
                        RedBagDialog.startActivity(getContext(), 3);
                    } else {
                        fSO.xs("今日充电红包领取已达到上限");
                    }
                }
                break;
            case R.id.rl_redbag_view3:
                VpDZ.pR("LuckyRedPacketClick",
                        "ifFirst", QGd.pR("LuckyRedPacketClick") ? "Firstin" : "UnFirstin");
                if (!uUH.pR(QGd.zT())) {
                    loadRedBagState();
                }

                // rl_redbag_view3 follows the same rules with type 4 and type4Count.
                if (QGd.vo(4) != null) {
                    if (uUH.xs(QGd.vo(4), (int) Math.round(handWaitMinutes))) {
                        if (type4Count <= handLimit) {
                            RedBagDialog.startActivity(getContext(), 4);
                        } else {
                            fSO.xs("今日手气红包领取已达到上限");
                        }
                    } else {
                        fSO.xs("红包冷却中，请稍后再来");
                    }
                } else {
                    if (type4Count <= handLimit) {
                        RedBagDialog.startActivity(getContext(), 4);
                    } else {
                        fSO.xs("今日手气红包领取已达到上限");
                    }
                }
                break;
            case R.id.rl_redbag_view4:
                VpDZ.pR("HomePageIdiomsClick");
                // Sends PbG(1), the same value as the crazy_guess_idiom task row.
                XZFW.iL().pR(new PbG(1));
                break;
            case R.id.rl_sign_tips:
                VpDZ.pR("checkIneckInEntranceClick", "chechInEntranceTypes", "homePage");
                NewWithdrawalActivity.startActivity(getActivity(), false, "HomePageMakeMoneyBtn", true);
                break;
            case R.id.iv_sign_statue: //签到中心
                // HVK.pR().xs(false) is set before opening the sign-in screen, as it is before the
                // surprise red bag and the welcome ad.
                HVK.pR().xs(false);
                SignInRedBagActivity.startActivity(getActivity(), false);
                break;
            case R.id.ll_new_user_withdrew:
                VpDZ.pR("HomeNewRewardItemClick");
                NewWithdrawalActivity.startActivity(getActivity(), false, "HomeNewRewardItem", true);
                break;
            case R.id.ll_time_limit_reward:
                VpDZ.pR("HomeRandowRedPacketItemClick");
                NewWithdrawalActivity.startActivity(getActivity(), false, "HomeRandowRedPacketItem", true);
                break;
            case R.id.ll_watch_video_withdrew:
                VpDZ.pR("HomeVideorewardItemClick");
                NewWithdrawalActivity.startActivity(getActivity(), false, "HomeVideorewardItem", true);
                break;

            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
    }

    @dzof(threadMode = ThreadMode.MAIN)
    public void onUserLevelChangeEvent(Iao event) {
    }
}
