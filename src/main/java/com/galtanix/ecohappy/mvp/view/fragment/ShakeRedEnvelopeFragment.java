/*
 * Runs the shake-for-red-envelope tab. It binds the screen's views and sends every button tap
 * through one click handler to ShakeRedEnvelopePresenter, dialogs or activities. It repaints a
 * three-step progress bar from two stored values that refreshState reads. Visibility changes,
 * subscriber methods run on ThreadMode.MAIN and presenter callbacks all end in refreshState,
 * updateCoinDisplay or checkRedEnvelopeState. A Handler-driven ticker cycles fixed withdrawal
 * lines in a TextSwitcher; it is started from loadWinnerMessages and onResume and stopped in
 * onStop. The flags needsRefresh, skipNextRefresh and hasBeenVisible carry state between
 * refreshState, setUserVisibleHint and the click handler.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.bean.event.ActivityEndEvent;
import com.galtanix.ecohappy.bean.event.BasicRedEnvelopeEvent;
import com.galtanix.ecohappy.bean.event.LoginEvent;
import com.galtanix.ecohappy.mvp.presenter.IUserInfoPresenter;
import com.galtanix.ecohappy.mvp.presenter.ShakeRedEnvelopePresenter;
import com.galtanix.ecohappy.mvp.view.activity.NewWithdrawalActivity;
import com.galtanix.ecohappy.mvp.view.activity.RulesActivity;
import com.galtanix.ecohappy.mvp.view.dialog.ActivityEndsDialog;
import com.galtanix.ecohappy.mvp.view.dialog.BasicRedEnvelopeFrontDialog;
import com.galtanix.ecohappy.mvp.view.dialog.CashProgressBarDialog;
import com.galtanix.ecohappy.mvp.view.dialog.CashWithdrawalDialog;
import com.galtanix.ecohappy.mvp.view.dialog.FirstRedEnvelopeDialog;
import com.galtanix.ecohappy.mvp.view.dialog.RedEnvelopeCeilingDialog;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.gyf.immersionbar.ImmersionBar;
import com.zentetec.common.utils.thread.ThreadPool;
import com.qq.e.comm.cfg.scda.FMBv;
import com.qq.e.comm.cfg.scda.FrD;
import com.qq.e.comm.cfg.scda.OosC;
import com.qq.e.comm.cfg.scda.QGd;
import com.qq.e.comm.cfg.scda.RvB;
import com.qq.e.comm.cfg.scda.VpDZ;
import com.qq.e.comm.cfg.scda.Xnd;
import com.qq.e.comm.cfg.scda.bCe;
import com.qq.e.comm.cfg.scda.dzof;
import com.qq.e.comm.cfg.scda.lgB;
import com.qq.e.comm.cfg.scda.rKe;
import com.qq.e.comm.cfg.scda.tLB;
import com.qq.e.comm.cfg.scda.vMN;
import com.qq.e.comm.cfg.scda.vOA;
import com.qq.e.comm.cfg.scda.wPK;
import com.qq.e.comm.cfg.scda.xrQ;
import com.qq.e.comm.cfg.scda.zIw;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 摇红包页面
 */
public class ShakeRedEnvelopeFragment extends BaseMvpFragment implements wPK, lgB {
    @BindView(R.id.tv_rule_description)
    public TextView mRuleDescription;//规则说明

    @BindView(R.id.tv_cash_amount)
    public TextView mCashAmount;//现金余额

    @BindView(R.id.rl_cash_layout)
    public RelativeLayout mRlCashLayout;//提现按钮

    @BindView(R.id.tv_number_of_gold_coins)
    public TextView mNumberOfGoldCoins;//金币个数

    @BindView(R.id.tv_frequency)
    public TextView mFrequency;//红包进度

    @BindView(R.id.lottie_anim)
    public LottieAnimationView mLottieAnim;//摇一摇动画

    @BindView(R.id.ctl_parent)
    public ViewGroup ctlParent;

    @BindView(R.id.iv_shake_receive_cash)
    public ImageView mShakeReceiveCash;//摇动领取现金按钮

    @BindView(R.id.rl_gold_coin_exchange)
    public RelativeLayout mRlGoldCoinExchange;//金币兑换按钮

    @BindView(R.id.tsw_effect)
    public TextSwitcher mTextSwitcher;//提现记录，循环显示

    @BindView(R.id.pb_progressbar)
    public ProgressBar mProgressBar;//进度条

    @BindView(R.id.tv_stage_one)
    public TextView mTvStageOne;//第一阶段

    @BindView(R.id.tv_stage_two)
    public TextView mTvStageTwo;//第二阶段

    @BindView(R.id.tv_stage_three)
    public TextView mTvStageThree;//第三阶段

    @BindView(R.id.iv_shake_redenvelope_icon)
    public ImageView mImgCashRedIcon;//现金红包图标

    @BindView(R.id.v_start_point)
    public View v_start_point;//起点

    @BindView(R.id.tv_cash_redenvelope_tips)
    public TextView mTvCashRedEnvelopeTips; //现金红包

    @BindView(R.id.ll_remind)
    public LinearLayout mRemind;

    @BindView(R.id.tv_receive)
    public TextView mTvReceive;

    @BindView(R.id.tv_days_reminder)
    public TextView mTvDaysReminder;

    @BindView(R.id.tv_withdraw)
    public TextView mWithdraw;

    @BindView(R.id.tv_gold_coin_exchange)
    public TextView mGoldCoinExchange;//金币兑换

    /**
     * Handler bound to the looper of the thread that builds the fragment; it carries both the
     * delayed first ticker line and switchTextTask.
     */
    public Handler handler = new Handler();
    public LottieAnimationView newHandAnim;
    public ShakeRedEnvelopePresenter shakePresenter;
    public IUserInfoPresenter userInfoPresenter;
    public String entranceScene;
    /**
     * Set by refreshState when either stored value is -1; setUserVisibleHint consumes it by
     * passing true to QGd.CU and then clearing it.
     */
    public boolean needsRefresh;
    /**
     * 是否跳过刷新
     */
    public boolean skipNextRefresh;
    /**
     * 页面是否已经可见过
     */
    public boolean hasBeenVisible;
    /**
     * Kept only so onDestroyView can cancel the animation that showFinalStage starts.
     */
    public Animation redIconAnimation;

    /**
     * Attaches an empty Bundle, so getArguments() in initView is non-null, but EntranceScene stays
     * null unless a caller adds it.
     */
    public static ShakeRedEnvelopeFragment newInstance() {
        Bundle args = new Bundle();
        ShakeRedEnvelopeFragment fragment = new ShakeRedEnvelopeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 绑定presenter
     */
    @Override
    public void createPresenter(List<BasePresenter> presenterList) {
        // The three presenters go into the list in this order; shakeTabInTask gets this fragment
        // as its callback target and is used later by runTaskThen.
        shakePresenter = new ShakeRedEnvelopePresenter(getActivity());
        userInfoPresenter = new IUserInfoPresenter(getActivity());
        shakeTabInTask = new RvB(this, 2147483648L, "ShakeTabIn", "ShakeTabIn", "shakeResult", "shake");
        presenterList.add(shakeTabInTask);
        presenterList.add(shakePresenter);
        presenterList.add(userInfoPresenter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shake_red;
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        // loadWinnerMessages posts its first setText one second later, and by then
        // initTextSwitcher has installed the view factory the switcher needs. All five clickable
        // views share initListener, which tells them apart by identity.
        loadWinnerMessages();
        initTextSwitcher();
        mRuleDescription.setOnClickListener(this::initListener);
        mRlGoldCoinExchange.setOnClickListener(this::initListener);
        mRlCashLayout.setOnClickListener(this::initListener);
        mShakeReceiveCash.setOnClickListener(this::initListener);
        mImgCashRedIcon.setOnClickListener(this::initListener);
    }


    /**
     * Index in messages of the line last shown; switchTextTask increments it before each display.
     */
    public int textIndex = 0;

    /**
     * Appends to messages rather than replacing them, so each call adds ten more lines. With more
     * than one line, it shows the first line after one second and schedules the first rotation
     * three seconds out.
     */
    public final void loadWinnerMessages() {
        messages.add("赵*安 成功提现100元");
        messages.add("孙*宁 成功提现100元");
        messages.add("周*平 成功提现200元");
        messages.add("吴*杰 成功提现100元");
        messages.add("钱*云 成功提现100元");
        messages.add("冯*海 成功提现100元");
        messages.add("沈*海 成功提现200元");
        messages.add("韩*峰 成功提现200元");
        messages.add("杨*光 成功提现100元");
        messages.add("周* 成功提现200元");
        if (messages.size() == 1) {
            mTextSwitcher.setText(messages.get(0));
            textIndex = 0;
        }
        if (messages.size() > 1) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mTextSwitcher.setText(messages.get(0));
                    textIndex = 0;
                }
            }, 1000);
            // 设置 ViewSwitcher 的进入和退出动画
            mTextSwitcher.setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_right));
            mTextSwitcher.setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_left));
            scheduleTextSwitch();
        }
    }

    /**
     * Each TextSwitcher child is a single-line, centred 14sp TextView that fills the switcher and
     * ellipsizes in the middle. The factory must be set before the first setText reaches the
     * switcher.
     */
    public final void initTextSwitcher() {
        // 设置 ViewSwitcher 的进入和退出动画
        mTextSwitcher.setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_right));
        mTextSwitcher.setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_left));
        mTextSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView textView = new TextView(getContext());
                textView.setSingleLine();
                textView.setTextSize(14.0f);
                textView.setTextColor(Color.parseColor("#A96A37"));
                textView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                textView.setSingleLine();
                textView.setGravity(Gravity.CENTER);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.gravity = Gravity.CENTER;
                textView.setLayoutParams(layoutParams);
                textView.setPadding(25, 0, 25, 0);
                return textView;
            }
        });
    }

    /**
     * Lines shown by the ticker; scheduleTextSwitch and stopTextSwitch do nothing while the list
     * holds one line or fewer.
     */
    public List<String> messages = new ArrayList<>();
    /**
     * Cleared by stopTextSwitch, so a task that has already been dequeued returns without
     * rescheduling itself.
     */
    public boolean isTickerRunning = false;
    /**
     * Shows the next line and reposts itself every three seconds. With ten lines, textIndex runs
     * from 1 to 9 and then reaches 10. At 10 the modulo shows messages[0] and the index is reset
     * to 0, so the next tick shows messages[1] and the cycle repeats.
     */
    public final Runnable switchTextTask = new Runnable() {
        @Override
        public void run() {
            if (!isTickerRunning) {
                return;
            }
            textIndex++;
            mTextSwitcher.setText(messages.get(textIndex % messages.size()));
            if (textIndex == messages.size()) {
                textIndex = 0;
            }
            scheduleTextSwitch();
        }
    };


    /**
     * Removing any pending copy before posting keeps repeated calls, such as those from
     * loadWinnerMessages and onResume, from stacking several tickers.
     */
    public void scheduleTextSwitch() {
        if (messages.size() > 1) {
            handler.removeCallbacks(switchTextTask);
            isTickerRunning = true;
            handler.postDelayed(switchTextTask, 3000);
        }
    }

    public void stopTextSwitch() {
        if (messages.size() > 1) {
            isTickerRunning = false;
            handler.removeCallbacks(switchTextTask);
        }
    }

    /**
     * Created in createPresenter and registered as a presenter; runTaskThen calls it with a
     * completion callback.
     */
    public RvB shakeTabInTask;

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initListener(View view) {
        VdsAgent.lambdaOnClick(view);
        if (view == mRlCashLayout) {
            VpDZ.pR("WithdrawCash");
            CashWithdrawalDialog.showDialog(getActivity());
        } else if (view == mRlGoldCoinExchange) {
            NewWithdrawalActivity.startActivity(getActivity(), false, "ShakeRedPacket", true);
        } else if (view == mShakeReceiveCash) {
            // Debounce: a tap within one second of the previous tap returns here.
            if (!isClickAllowed()) return;
            // The click is reported as Firstin or UnFirstin according to QGd.pR for this key.
            final boolean isFirst = QGd.pR("ShakeRedPacketClick");
            VpDZ.pR("ShakeRedPacketClick", "ifFirst", isFirst ? "Firstin" : "UnFirstin");
            // A shake tap dismisses the looping guide animation that playNewHandAnim started and
            // passes false to QGd.pZ.
            if (newHandAnim != null && newHandAnim.isAnimating()) {
                QGd.pZ(false);
                newHandAnim.setVisibility(View.GONE);
                newHandAnim.cancelAnimation();
            }

            // When either stored value is -1, the state is fetched again instead of opening an
            // envelope; otherwise the envelope is shown with both flags true.
            if (isDataMissing()) {
                QGd.CU(true);
                shakePresenter.checkRedEnvelopeState(!QGd.cr());
            } else {
                shakePresenter.showRedEnvelope(true, true);
            }

        } else if (view == mImgCashRedIcon) {
            if (!isClickAllowed()) return;
            // A positive value from Xnd.QW().Hr() opens CashProgressBarDialog. Otherwise the same
            // missing-data check as the shake button runs, and after showRedEnvelope(false, true)
            // the stage views are repainted at once.
            if (Xnd.QW().Hr() > 0) {
                vMN.pR().uA(getActivity());
                CashProgressBarDialog.show(getActivity());
            } else {
                if (isDataMissing()) {
                    QGd.CU(true);
                    shakePresenter.checkRedEnvelopeState(!QGd.cr());
                } else {
                    shakePresenter.showRedEnvelope(false, true);
                    refreshState();
                }
            }
        } else if (view == mRuleDescription) {
            RulesActivity.startActivity(getActivity());
        }
    }

    /**
     * Uses the same -1 test as the guard at the top of refreshState, so a click falls back to
     * checkRedEnvelopeState exactly when refreshState would set needsRefresh.
     */
    public final boolean isDataMissing() {
        int currentRedEnvelopeId = Xnd.QW().vx();
        int progress = Xnd.QW().Hr();
        return currentRedEnvelopeId == -1 || progress == -1;
    }

    /**
     * Starts the looping shake animation and passes the current time to Xnd.QW().pR before the
     * expiry text is read. It calls Xnd.QW().iL() before painting the balance and stages. When
     * EntranceScene equals HomeShake it calls setUserVisibleHint(true) itself, so the show report
     * and state check run without waiting for the host.
     */
    @Override
    public void initView(View contentView) {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarView(R.id.view_home_status_bar, ctlParent).init();

        newHandAnim = contentView.findViewById(R.id.gifview);

        playShakeAnim();
        Xnd.QW().pR(System.currentTimeMillis());
        updateExpireText();

        Xnd.QW().iL();
        updateCoinDisplay();
        refreshState();

        Bundle arguments = getArguments();
        if (arguments != null) {
            entranceScene = arguments.getString("EntranceScene");
            if (!TextUtils.isEmpty(entranceScene)) {
                if (TextUtils.equals(entranceScene, "HomeShake")) {
                    setUserVisibleHint(true);
                }
            }
        }

        // Passes true to QGd.Hr; setUserVisibleHint passes false two seconds after each state
        // check.
        QGd.Hr(true);

    }

    /**
     * Shared by both debounced buttons, so a tap on one blocks the other for a second.
     */
    public long lastClickTime;

    /**
     * Records every tap, allowed or not, so the window restarts each time. Taps at 0, 600 and 1200
     * ms allow only the first, because each later gap is 600 ms.
     */
    public boolean isClickAllowed() {
        long now = System.currentTimeMillis();
        boolean allow = now - lastClickTime >= 1000;
        lastClickTime = now;
        return allow;
    }


    /**
     * Calls Xnd.QW() pR, iL and sI in that order before repainting the balance. It then passes
     * true to QGd.RA and checks state again with false.
     */
    @dzof(threadMode = ThreadMode.MAIN)
    public void onActivityEndEvent(ActivityEndEvent event) {
        Xnd.QW().pR();
        Xnd.QW().iL();
        Xnd.QW().sI();
        updateCoinDisplay();
        QGd.RA(true);
        shakePresenter.checkRedEnvelopeState(false);
    }

    @dzof(threadMode = ThreadMode.MAIN)
    public void onUpHome(FrD event) {
    }

    /**
     * An event with isOpenAd passes false to QGd.RA; any other event shows the envelope with flags
     * true and false.
     */
    @dzof(threadMode = ThreadMode.MAIN)
    public void onBasicRedEnvelope(BasicRedEnvelopeEvent event) {
        if (event.isOpenAd()) {
            QGd.RA(false);
        } else {
            shakePresenter.showRedEnvelope(true, false);
        }
    }

    @dzof(threadMode = ThreadMode.MAIN)
    public void onLogin(LoginEvent loginEvent) {
        FMBv.xs("onLogin", "登录成功回调");
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }

    @Override
    public void onPageShow() {
        super.onPageShow();
    }

    /**
     * Repaints the stages first, then passes 5, the parent layout, the start-point view and the
     * cash amount view to bCe.xs.
     */
    @dzof(threadMode = ThreadMode.MAIN)
    public void onRedEnvelopeLeapAnim(xrQ event) {
        refreshState();
        bCe.xs(getContext(), 5, ctlParent, v_start_point, mCashAmount);
    }

    /**
     * Repaints the balance and stages from stored values and restarts the ticker that onStop
     * halted.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateCoinDisplay();
        refreshState();
        scheduleTextSwitch();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopTextSwitch();
    }

    /**
     * Cancels the guide, icon and shake animations before super.onDestroyView runs;
     * redIconAnimation is non-null only after showFinalStage.
     */
    @Override
    public void onDestroyView() {
        if (newHandAnim != null) {
            newHandAnim.setVisibility(View.GONE);
            newHandAnim.cancelAnimation();
        }
        if (redIconAnimation != null) {
            redIconAnimation.cancel();
            mImgCashRedIcon.clearAnimation();
        }
        cancelLottieAnim();
        super.onDestroyView();
    }

    /**
     * Removing the listeners as well as cancelling drops the listener playShakeAnim adds, so a
     * later playShakeAnim does not leave two attached.
     */
    public final void cancelLottieAnim() {
        if (mLottieAnim != null) {
            mLottieAnim.cancelAnimation();
            mLottieAnim.removeAllAnimatorListeners();
        }
    }

    /**
     * 金币
     */
    @dzof(threadMode = ThreadMode.MAIN)
    public void onUpdateCoinsEvent(tLB event) {
        // Reads the count from zIw.XR().iL(), while updateCoinDisplay reads it from the presenter;
        // both append 个.
        StringBuffer goldCoin = new StringBuffer().append(zIw.XR().iL()).append("个");
        mNumberOfGoldCoins.setText(goldCoin);
    }

    /**
     * 更新进度条及金币显示
     */
    @dzof(threadMode = ThreadMode.MAIN)
    public void onUpProgressView(vOA event) {
        // Repaints the stages before the balance, in the same order onResume uses.
        refreshState();
        updateCoinDisplay();
    }

    @Override
    public void onDestroy() {
        // Passes true to QGd.pZ, the opposite of the false that the shake click passes when it
        // hides the guide animation.
        QGd.pZ(true);
        super.onDestroy();
    }

    /**
     * Each half has its own guard: a null balance leaves the old text in place, and the coin count
     * is skipped until createPresenter has set shakePresenter.
     */
    @SuppressLint("SetTextI18n")
    public final void updateCoinDisplay() {
        BigDecimal cashAmount = Xnd.QW().pZ();
        if (cashAmount != null) {
            mCashAmount.setText(cashAmount.toString());
        }
        if (shakePresenter != null) {
            mNumberOfGoldCoins.setText(shakePresenter.getGoldCoinNumber() + "个");
        }
    }

    /**
     * Maps the value of Xnd.QW().xs(now) to the reminder text. 1 shows two days left and 2 shows
     * one day. Any other value, including 0 or 3, shows three days.
     */
    public final void updateExpireText() {
        long currentTime = System.currentTimeMillis();
        int expiredIn = Xnd.QW().xs(currentTime);
        switch (expiredIn) {
            case 1:
                mTvDaysReminder.setText("(2天后过期)");
                break;
            case 2:
                mTvDaysReminder.setText("(1天后过期)");
                break;
            default:
                mTvDaysReminder.setText("(3天后过期)");
        }
    }

    /**
     * Loops new_hand.json until the shake click or onDestroyView hides and cancels it.
     */
    public final void playNewHandAnim() {
        newHandAnim.setVisibility(View.VISIBLE);
        newHandAnim.setAnimation("new_hand.json");
        newHandAnim.setRepeatCount(ValueAnimator.INFINITE);
        newHandAnim.playAnimation();
    }

    /**
     * Every visible call reports ShakeRedPacketShow with the first-time flag and the QGd.fi()
     * entrance. Calls made before createPresenter only report. Once the page has been visible and
     * is then hidden, skipNextRefresh becomes true, and nothing in this class clears it. After
     * that, visible calls no longer run checkRedEnvelopeState or the delayed QGd.Hr(false).
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            final boolean isFirst = QGd.pR("ShakeRedPacketShow");
            VpDZ.pR("ShakeRedPacketShow", "ifFirst", isFirst ? "Firstin" : "UnFirstin", "entrance", QGd.fi());
        }

        if (hasBeenVisible && (!isVisibleToUser)) {
            // 已经可见过且当前页面不可见，之后跳过刷新
            skipNextRefresh = true;
        }
        if (isVisibleToUser && shakePresenter != null) {
            hasBeenVisible = true;

            // Consumes the flag that refreshState set while the data was missing.
            if (needsRefresh) {
                QGd.CU(true);
                needsRefresh = false;
            }
            // QGd.qJ() decides whether the guide animation plays on this visible call.
            if (QGd.qJ()) {
                playNewHandAnim();
            }
            if (!skipNextRefresh) {
                shakePresenter.checkRedEnvelopeState(!QGd.cr());
                ThreadPool.runUITask(new Runnable() {
                    @Override
                    public void run() {
                        QGd.Hr(false);
                    }
                }, 2 * 1000);
            }
        }
    }

    /**
     * Picks one of four views from two stored values. A positive progress shows the final stage,
     * and id 15 shows the reset view. Other ids use (15 - (id + 1)) % 3: id 10 gives 1, the first
     * stage; id 12 gives 2, reset; id 14 gives 0, the second stage. Ids above 15 are not
     * incremented, and Java's remainder keeps the sign. So 16 gives -1, which matches no branch,
     * and only the expiry text changes.
     */
    public final void refreshState() {
        int currentRedEnvelopeId = Xnd.QW().vx();
        int progress = Xnd.QW().Hr();
        // Either -1 marks the values as not loaded yet; the flag makes the next visible call pass
        // true to QGd.CU.
        if (currentRedEnvelopeId == -1 || progress == -1) {
            needsRefresh = true;
            return;
        }

        updateExpireText();
        if (progress > 0) {
            showFinalStage();
        } else if (currentRedEnvelopeId == 15) {
            showResetStages();
        } else {
            int nextRedEnvelope = currentRedEnvelopeId < 15 ? currentRedEnvelopeId + 1 : currentRedEnvelopeId;
            int remainder = (15 - nextRedEnvelope) % 3;
            if (remainder == 2) {
                showResetStages();
            } else if (remainder == 1) {
                showFirstStage();
            } else if (remainder == 0) {
                showSecondStage();
            }
        }
    }

    /**
     * Empty bar with count 3, no stage labels and the closed icon; any running icon animation is
     * cancelled after the image swap.
     */
    public final void showResetStages() {
        mTvCashRedEnvelopeTips.setVisibility(View.GONE);
        // Each visibility change is also reported to VdsAgent with the same value, so the two
        // calls stay paired throughout the stage methods.
        VdsAgent.onSetViewVisibility(mTvCashRedEnvelopeTips, View.GONE);
        mRemind.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mRemind, View.VISIBLE);
        mFrequency.setText("3");
        mTvStageOne.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mTvStageOne, View.GONE);
        mTvStageTwo.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mTvStageTwo, View.GONE);
        mTvStageThree.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mTvStageThree, View.GONE);
        mProgressBar.setProgress(0);
        mTvReceive.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mTvReceive, View.GONE);

        Animation animation = mImgCashRedIcon.getAnimation();
        mImgCashRedIcon.setImageResource(R.drawable.icon_red_wait_open);
        if (animation != null) {
            animation.cancel();
        }

    }

    /**
     * Count 2 and the bar at 30, with only the first stage label; the icon is handled as in
     * showResetStages.
     */
    public final void showFirstStage() {
        mTvCashRedEnvelopeTips.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mTvCashRedEnvelopeTips, View.GONE);
        mRemind.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mRemind, View.VISIBLE);
        mFrequency.setText("2");
        mTvStageOne.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mTvStageOne, View.VISIBLE);
        mTvStageTwo.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mTvStageTwo, View.GONE);
        mTvStageThree.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mTvStageThree, View.GONE);
        mProgressBar.setProgress(30);
        mTvReceive.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mTvReceive, View.GONE);

        Animation animation = mImgCashRedIcon.getAnimation();
        mImgCashRedIcon.setImageResource(R.drawable.icon_red_wait_open);
        if (animation != null) {
            animation.cancel();
        }
    }

    /**
     * Count 1 and the bar at 60, with only the second stage label; the icon is handled as in
     * showResetStages.
     */
    public final void showSecondStage() {
        mTvCashRedEnvelopeTips.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mTvCashRedEnvelopeTips, View.GONE);
        mRemind.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mRemind, View.VISIBLE);
        mFrequency.setText("1");
        mTvStageOne.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mTvStageOne, View.GONE);
        mTvStageTwo.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mTvStageTwo, View.VISIBLE);
        mTvStageThree.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mTvStageThree, View.GONE);
        mProgressBar.setProgress(60);
        mTvReceive.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mTvReceive, View.GONE);

        Animation animation = mImgCashRedIcon.getAnimation();
        mImgCashRedIcon.setImageResource(R.drawable.icon_red_wait_open);
        if (animation != null) {
            animation.cancel();
        }
    }

    /**
     * The only stage that shows the tip and receive label and hides the reminder, with the bar at
     * 100. The animation from rKe.xs(0x2) is stored in redIconAnimation so onDestroyView can
     * cancel it.
     */
    public final void showFinalStage() {
        mTvCashRedEnvelopeTips.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mTvCashRedEnvelopeTips, View.VISIBLE);
        mRemind.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mRemind, View.GONE);
        mTvStageOne.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mTvStageOne, View.GONE);
        mTvStageTwo.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(mTvStageTwo, View.GONE);
        mTvStageThree.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mTvStageThree, View.VISIBLE);
        mProgressBar.setProgress(100);
        mTvReceive.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mTvReceive, View.VISIBLE);

        // 播放动画
        redIconAnimation = rKe.xs(0x2);
        mImgCashRedIcon.startAnimation(redIconAnimation);
        mImgCashRedIcon.setImageResource(R.drawable.ic_red_release);
    }


    /**
     * The repeat count is set after playAnimation starts and makes the shake animation loop; the
     * listener added here has an empty onAnimationEnd and is removed by cancelLottieAnim.
     */
    public final void playShakeAnim() {
        mLottieAnim.setVisibility(View.VISIBLE);
        mLottieAnim.setAnimation("shake_it.json");
        mLottieAnim.useHardwareAcceleration();
        mLottieAnim.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
            }
        });
        mLottieAnim.playAnimation();
        mLottieAnim.setRepeatCount(ValueAnimator.INFINITE);
    }

    /**
     * Presenter callback that opens RedEnvelopeCeilingDialog.
     */
    @Override
    public void Hr() {
        RedEnvelopeCeilingDialog.showRedEnvelopeCeiling(getActivity());
    }

    /**
     * Passes phone and both flags unchanged to BasicRedEnvelopeFrontDialog.
     */
    @Override
    public void xs(String phone, boolean threeGold, boolean leftProgressZero) {
        BasicRedEnvelopeFrontDialog.show(getActivity(), phone, threeGold, leftProgressZero);
    }

    /**
     * Ends in ActivityEndsDialog once shakeTabInTask calls back, because refresh is false.
     */
    @Override
    public void sI() {
        runTaskThen(true, false);
    }

    /**
     * true passes false to QGd.CU and opens FirstRedEnvelopeDialog; false shows the envelope with
     * flags true and false.
     */
    @Override
    public void RA(boolean isLimit) {
        if (isLimit) {
            QGd.CU(false);
            FirstRedEnvelopeDialog.showDialog(getActivity());
        } else {
            shakePresenter.showRedEnvelope(true, false);
        }
    }

    /**
     * Only a closed ad starts work: the task runs and its callback checks state again with false.
     */
    @Override
    public void vx(boolean isAdClose) {
        if (isAdClose) {
            runTaskThen(true, true);
        }
    }

    /**
     * Runs shakeTabInTask.xs with an OosC(1) callback; refresh picks between a state check with
     * false and ActivityEndsDialog.
     */
    public final void runTaskThen(final boolean sendUnfinishedEvent, final boolean refresh) {
        this.shakeTabInTask.xs(getActivity(), new OosC(1) {
            @Override
            public void run() {
                if (refresh) {
                    shakePresenter.checkRedEnvelopeState(false);
                } else {
                    ActivityEndsDialog.show(getActivity());
                }
            }
        });
    }

    /**
     * The ad lifecycle callbacks in this class have empty bodies.
     */
    @Override
    public void onAdLoad(String posId) {

    }

    @Override
    public void onFullscreenAdShow(String posId) {

    }

    @Override
    public void onAdClick(String posId) {

    }

}
