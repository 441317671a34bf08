/*
 * Runs an idiom fill-in quiz page. A four-column grid shows the current question and a horizontal
 * row offers candidate characters. Tapping a candidate, or the hint bubble, flies a copy of that
 * character into the grid slot at questionIndex and then hands it to
 * IIdiomPresenter.onCharSelected. The overridden short-named callbacks take the results back: they
 * refill the grid and the candidate row, handle hits and misses, release the answerInProgress
 * lock, and apply task details. Each task detail updates the answer counter and the reward icon,
 * which becomes tappable at every tenth answer. Tapping the icon, or a coin refresh while a stage
 * is pending, flies a chest from the icon to the grid, plays a Lottie clip and asks the presenter
 * for that stage's reward; the result may open IdiomRedBagActivity. Scroll offset, click timing
 * and the animators live in fields shared by these paths, and onDestroyView and onDestroy tear
 * down the observer, the delayed task and the animators.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.bean.response.IdiomTaskDetail;
import com.galtanix.ecohappy.bean.response.IdiomToCoinResponse;
import com.galtanix.ecohappy.mvp.presenter.IIdiomPresenter;
import com.galtanix.ecohappy.mvp.view.activity.IdiomRedBagActivity;
import com.galtanix.ecohappy.mvp.view.adapter.IdiomAlternativeWordAdapter;
import com.galtanix.ecohappy.mvp.view.adapter.IdiomQuestionAdapter;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.qq.e.comm.cfg.scda.DCM;
import com.qq.e.comm.cfg.scda.FyN;
import com.qq.e.comm.cfg.scda.Iao;
import com.qq.e.comm.cfg.scda.Iia;
import com.qq.e.comm.cfg.scda.MGIF;
import com.qq.e.comm.cfg.scda.PBka;
import com.qq.e.comm.cfg.scda.QGd;
import com.qq.e.comm.cfg.scda.RvB;
import com.qq.e.comm.cfg.scda.VpDZ;
import com.qq.e.comm.cfg.scda.XZFW;
import com.qq.e.comm.cfg.scda.cDJ;
import com.qq.e.comm.cfg.scda.crK;
import com.qq.e.comm.cfg.scda.dzof;
import com.qq.e.comm.cfg.scda.fSO;
import com.qq.e.comm.cfg.scda.gFp;
import com.qq.e.comm.cfg.scda.grRR;
import com.qq.e.comm.cfg.scda.lgB;
import com.qq.e.comm.cfg.scda.lgX;
import com.qq.e.comm.cfg.scda.mog;
import com.qq.e.comm.cfg.scda.paq;
import com.qq.e.comm.cfg.scda.tLB;
import com.qq.e.comm.cfg.scda.tuV;
import com.qq.e.comm.cfg.scda.vTOL;
import com.qq.e.comm.cfg.scda.wyZ;
import com.qq.e.comm.cfg.scda.xKB;
import com.qq.e.comm.cfg.scda.zIw;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Keeps all page state in public fields that the listeners, animations and callbacks below read
 * and write. questionIndex, scrollY, answerInProgress and the reward fields are each used by more
 * than one path.
 */
public class IdiomFragment extends BaseMvpFragment implements paq, Iia, gFp, lgB {

    // 积分奖励相关常量
    private static final String POINT_REWARD_BIZ_TYPE = "answer";
    /**
     * Both constants are passed, together with the other fixed strings, to the wyZ helper built in
     * createPresenter.
     */
    private static final String POINT_REWARD_SCENE_ID = "playQuiz";

    @BindView(R.id.tv_coin_number)
    public TextView tvCoinNumber;
    @BindView(R.id.tv_left_answer_times)
    public TextView tvLeftAnswerTimes;
    @BindView(R.id.main_layout)
    public RelativeLayout mainLayout;
    @BindView(R.id.rv_idiom_question)
    public RecyclerView rvIdiomQuestion;
    @BindView(R.id.rv_alternative)
    public RecyclerView rvAlternative;
    @BindView(R.id.iv_reward_type)
    public ImageView ivRewardType;
    @BindView(R.id.tv_reward_tips)
    public TextView tvRewardTips;
    @BindView(R.id.tv_right_answer)
    public TextView tvRightAnswer;
    @BindView(R.id.scrollview)
    public NestedScrollView scrollView;
    @BindView(R.id.rl_container)
    public RelativeLayout rlContainer;
    @BindView(R.id.iv_guide)
    public ImageView ivGuide;
    @BindView(R.id.lottie_figger_guide)
    public LottieAnimationView lottieFiggerGuide;
    @BindView(R.id.iv_rules)
    public ImageView ivRules;
    @BindView(R.id.view_bg)
    public View viewBg;
    @BindView(R.id.rl_guide_tips)
    public RelativeLayout rlGuideTips;
    @BindView(R.id.tv_reward_red_tips)
    public TextView tvRewardRedTips;
    @BindView(R.id.view_status_bar)
    public View statusBarView;
    @BindView(R.id.rl_extra_reward)
    public RelativeLayout rlExtraReward;
    @BindView(R.id.ad_container_layout)
    public ViewGroup mAdContainerView;

    public ObjectAnimator moveAnimator;
    public ObjectAnimator pulseAnimator;
    public ObjectAnimator scaleAnimator;

    // 三档奖励等级：-1-不可领, 0-一档, 1-二档, 2-三档
    public int rewardLevel;
    // 当前可领取的待领取档位（-1表示没有待领取）
    public int pendingRewardLevel = -1;
    // 标记是否为首次获取taskDetail
    public boolean isFirstDetail = true;
    // 奖励可领取个数
    public int rewardReadyCount;
    public wyZ coinHelper;
    public IIdiomPresenter presenter;
    public AnimationDrawable guideAnimation;
    // 记录用户上次点击的时间
    public long lastClickTime = 0L;
    /**
     * onPageShow logs a different entrance label for values 1 to 4, and animateAnswerToSlot does
     * so for 1 to 3. Any other value logs nothing.
     */
    public int entranceType;
    // 当前玩到第几题
    public int questionIndex;
    /**
     * The last vertical offset reported by the scroll listener in initListener, 0 until the first
     * scroll. It is added to both Y ends of the flying-character and chest translations.
     */
    public int scrollY;
    /**
     * At most one flying character exists at a time. animateAnswerToSlot removes the previous one
     * before creating the next, and the flight's end listener removes it again.
     */
    public TextView floatingAnswerView;
    public IdiomAlternativeWordAdapter alternativeAdapter;
    public IdiomQuestionAdapter questionAdapter;
    public ObjectAnimator rewardBounceAnimator;
    /**
     * Recreated on every showRewardChest call after any earlier one is removed from mainLayout. It
     * is removed again once its flight ends.
     */
    public ImageView chestView;
    // 获取题目在屏幕上的位置
    public int[] questionLocation;
    // 获取宝箱初始位置
    public int[] rewardLocation;
    // 宝箱半高
    public int rewardHalfHeight;
    // 宝箱半宽
    public int rewardHalfWidth;
    /**
     * Set on the first tap of the hint bubble. Once it is true, showGuideTips returns at once, so
     * the guide is not shown again for this fragment instance.
     */
    public boolean hasAnswered;
    /**
     * The pending 300 ms guide task. It is also registered with the presenter, and onDestroy
     * disposes it if it is still active.
     */
    public Disposable delayDisposable;
    /**
     * Kept so that onDestroyView can unregister the same observer instance it registered in
     * initView.
     */
    public RecyclerView.AdapterDataObserver adapterObserver;
    // 任务数据
    public IdiomTaskDetail taskDetail;
    /**
     * A lock around onCharSelected. It is set when a flown character is submitted and cleared only
     * by Us(), so any character that lands in between is dropped.
     */
    public boolean answerInProgress;
    /**
     * Every drawable started by showGuideTips is appended here, possibly the same one several
     * times, so that cancelAnimations can pass each entry to mog.xs.
     */
    public List<AnimationDrawable> guideAnimations = new ArrayList<>();
    /**
     * Stage boundaries read by pR and updateRewardLevel. Like any int field, they start at 0.
     */
    public int firstThreshold;
    public int secondThreshold;
    public int thirdThreshold;
    /**
     * Stage labels sent as the playStage value when xs(int, IdiomToCoinResponse) logs a chest
     * claim.
     */
    public int stageFirst;
    public int stageSecond;
    public int stageThird;
    /**
     * Read in initData from DCM.RA().xs(512L). Only its pZ() value is used, to set configLimit.
     */
    public cDJ.xs initialConfig;
    // 选字后传给presenter的配置值（-1表示未配置）
    public int configLimit = -1;

    public RvB configLoader;
    /**
     * Re-read from the same DCM call in initView and on each onPageShow, so the value passed to
     * setPlayMaxIdiomTime follows the latest sI().
     */
    public cDJ.xs leftTimesConfig;
    /**
     * Captured in initView from isPageFirstShow and reported with the page-enter event.
     */
    public boolean isFirstShow;

    // 跟踪所有动画以便清理
    public List<ValueAnimator> valueAnimators = new ArrayList<>();

    /**
     * 新建实例
     */
    public static IdiomFragment newInstance() {
        return new IdiomFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_idiom;
    }

    @Override
    public int RA() {
        return R.layout.layout_ad_result;
    }

    /**
     * Builds the three presenters this page uses and adds each one to presenterList. The first two
     * are created with getActivity(), so the fragment must be attached at this point.
     */
    @Override
    public void createPresenter(List<BasePresenter> presenterList) {
        // 初始化问答Presenter
        presenter = new IIdiomPresenter(getActivity());
        presenterList.add(presenter);

        // 初始化积分助手
        coinHelper = new wyZ(getActivity(), 120, 8L,
                POINT_REWARD_BIZ_TYPE, POINT_REWARD_SCENE_ID,
                "quiz", "pageBottom", "playQuiz");
        presenterList.add(coinHelper);

        // 初始化配置加载器
        configLoader = tuV.iL().xs();
        presenterList.add(configLoader);
    }

    @Override
    public ViewGroup getAdContainerView() {
        return this.mAdContainerView;
    }

    @Override
    public void initData() {
        // configLimit stays -1 unless the config exists and its pZ() is positive. In that case
        // animateAnswerToSlot falls back to 3.
        initialConfig = DCM.RA().xs(512L);
        if (initialConfig != null) {
            if (initialConfig.pZ() > 0) {
                configLimit = initialConfig.pZ();
            }
        }
        // 加载配置
        configLoader.xs(getActivity());
    }

    @Override
    public void initListener(View view) {
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Only the Y offset is kept; the animations read this field later instead of
                // querying the scroll view.
                IdiomFragment.this.scrollY = scrollY;
            }
        });
    }


    @Override
    public void initView(View view) {
        // 受限时隐藏规则图标和额外奖励
        if (crK.GW()) {
            // When crK.GW() is true, the rules icon keeps its space (INVISIBLE) while the
            // extra-reward row leaves the layout (GONE). Each GONE change is also mirrored to
            // VdsAgent.
            ivRules.setVisibility(View.INVISIBLE);
            rlExtraReward.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(rlExtraReward, View.GONE);
        }


        // Shows the zIw.XR().vx() value with a yuan suffix. onPageShow and refreshCoinDisplay
        // write this same text again.
        tvCoinNumber.setText(zIw.XR().vx() + "元");
        // Writes the counter text before any task detail arrives. GW clamps negative values to 0.
        GW(0);

        // Four slots per row. Slots are addressed by adapter position, and animateAnswerToSlot
        // finds the target slot through questionIndex.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        rvIdiomQuestion.setLayoutManager(gridLayoutManager);

        questionAdapter = new IdiomQuestionAdapter(getActivity());
        rvIdiomQuestion.setAdapter(questionAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvAlternative.setLayoutManager(linearLayoutManager);

        alternativeAdapter = new IdiomAlternativeWordAdapter(getActivity());
        // onChanged fires only for whole-data-set notifications from the adapter. If the candidate
        // row then holds at least one word, showGuideTips runs.
        adapterObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                if (alternativeAdapter.getItemCount() > 0) {
                    // 显示引导动画
                    showGuideTips();
                }
            }
        };
        alternativeAdapter.registerAdapterDataObserver(adapterObserver);
        rvAlternative.setAdapter(alternativeAdapter);

        FyN.xs(rvAlternative).xs(new FyN.xs() {
            @Override
            public void xs(RecyclerView parent, View view, int position, long id) throws ParseException {
                long now = System.currentTimeMillis();
                // A tap within 800 ms of the last accepted tap is ignored and does not move
                // lastClickTime. Example: with a tap accepted at 1000, a tap at 1500 is dropped
                // and one at 1800 passes.
                if (now - lastClickTime < 800) {
                    return;
                }
                lastClickTime = now;
                animateAnswerToSlot(position);
            }
        });


        // A null config leaves the presenter's maximum play count unchanged. Otherwise sI() is
        // logged and then passed on.
        leftTimesConfig = DCM.RA().xs(512L);
        if (leftTimesConfig != null) {
            PBka.pR("DLog", "showLeftTimes config：" + leftTimesConfig.sI());
            presenter.setPlayMaxIdiomTime(leftTimesConfig.sI());
        }


        // 创建奖励跳动动画
        float originalY = ivRewardType.getTranslationY();
        // Keyframes run original, -10, original, +10 over 800 ms and repeat forever with REVERSE,
        // so the icon bobs around its resting translationY. The animator is built here but started
        // in xs(int, boolean) once a reward is ready.
        rewardBounceAnimator = ObjectAnimator.ofFloat(ivRewardType, "translationY", originalY, -10F, originalY, 10F);
        rewardBounceAnimator.setInterpolator(new LinearInterpolator());
        rewardBounceAnimator.setDuration(800);
        rewardBounceAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rewardBounceAnimator.setRepeatMode(ValueAnimator.REVERSE);

        isFirstShow = isPageFirstShow();
        VpDZ.pR("newPageShow", "ifFirst", isFirstShow ? "Firstin" : "UnFirstin", "pageEnter", "quizTabPage");
        grRR.Us().pR("page", new String[]{"page", "page_idiom"});
    }


    @Override
    public void onDestroy() {
        // 清理动画资源和监听器
        if (delayDisposable != null && !delayDisposable.isDisposed()) {
            delayDisposable.dispose();
        }
        cancelAnimations();
        // 清理所有ValueAnimator及监听器
        if (valueAnimators != null && valueAnimators.size() != 0) {
            for (ValueAnimator animator : valueAnimators) {
                // Listeners are removed before cancel, so cancelling triggers no end or cancel
                // callbacks on them.
                animator.removeAllUpdateListeners();
                animator.removeAllListeners();
                animator.cancel();
            }
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // 清理 presenter 和 adapter
        presenter.resetIdioms();
        if (alternativeAdapter != null && adapterObserver != null) {
            alternativeAdapter.unregisterAdapterDataObserver(adapterObserver);
        }
        super.onDestroyView();
    }

    @Override
    public void onPageShow() {
        // Runs each time the page becomes visible. It refreshes the coin text, pushes the latest
        // play-count limit, requests a fresh task detail, refreshes coinHelper and its hint
        // position, logs the entrance, and times the page as quizPage.
        super.onPageShow();
        presenter.reportUserBehavior();
        tvCoinNumber.setText(zIw.XR().vx() + "元");

        leftTimesConfig = DCM.RA().xs(512L);
        if (leftTimesConfig != null) {
            PBka.pR("DLog", "onPageShow showLeftTimes config：" + leftTimesConfig.sI());
            presenter.setPlayMaxIdiomTime(leftTimesConfig.sI());
        }

        presenter.loadTaskDetail();
        coinHelper.iL();

        showCoinHint();

        if (entranceType == 1) {
            VpDZ.pR("playShow", "playMode", "quiz", "playEntrance", "tabPage");
            // QGd.iL("IdiomShow_ifFirst") chooses between Firstin and UnFirstin. Entrance 4 logs
            // no playShow event, and entrance 3 logs no IdiomShow event.
            VpDZ.pR("IdiomShow", "ifFirst", !QGd.iL("IdiomShow_ifFirst") ? "UnFirstin" : "Firstin", "entrance", "tabclick");
        } else if (entranceType == 2) {
            VpDZ.pR("playShow", "playMode", "quiz", "playEntrance", "taskList");
            VpDZ.pR("IdiomShow", "ifFirst", !QGd.iL("IdiomShow_ifFirst") ? "UnFirstin" : "Firstin", "entrance", "homeclick");
        } else if (entranceType == 4) {
            VpDZ.pR("IdiomShow", "ifFirst", !QGd.iL("IdiomShow_ifFirst") ? "UnFirstin" : "Firstin", "entrance", "retainclick");
        } else if (entranceType == 3) {
            // 碎片
            VpDZ.pR("playShow", "playMode", "quiz", "playEntrance", "pieces");
        }

        statisticPageUseTime("quizPage");
    }

    /**
     * Derives two Y values from vTOL.RA(). Example: 1920 gives rewardY 1872 and adjustedY 1864,
     * and both go to coinHelper together with the activity.
     */
    public final void showCoinHint() {
        // 计算积分动画的Y坐标
        int screenHeight = vTOL.RA();
        int rewardY = screenHeight - 48;
        int adjustedY = rewardY - 8; // 向上移动8px
        coinHelper.xs(getActivity(), rewardY, adjustedY);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @dzof(threadMode = ThreadMode.MAIN)
    public void onUpdateCoinsEvent(tLB event) {
        // The event payload is not read; the display is refreshed from zIw.XR().iL().
        refreshCoinDisplay(zIw.XR().iL(), false, 2);
    }

    @OnClick({R.id.tv_right_answer, R.id.iv_reward_type})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_reward_type:
                // 可点击，唤起红包弹窗
                ivRewardType.setEnabled(false);
                showRewardChest(pendingRewardLevel);
                break;
            case R.id.tv_right_answer:
                // Only the first tap sets the flag and calls QGd.zy(). Later taps skip both.
                if (!hasAnswered) {
                    hasAnswered = true;
                    QGd.zy();
                }

                rlGuideTips.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(rlGuideTips, View.GONE);

                mog.xs(guideAnimation);
                // The bubble always sends the presenter's insert index, the same candidate
                // position that showGuideTips placed the bubble over.
                int insertIndex = presenter.getInsertIndex();
                animateAnswerToSlot(insertIndex);
                break;
            default:
        }
    }

    @dzof(threadMode = ThreadMode.MAIN)
    public void playRecommend2(xKB event) {
        XZFW.iL().pR(new lgX(false, entranceType));
    }

    // 显示引导动画
    public void showGuideTips() {
        // Shows the answer hint after a 300 ms delay. It does nothing once the hint has been used
        // or while QGd.bI() is true.
        if (hasAnswered) {
            return;
        }
        if (!QGd.bI()) {
            // The delay runs on the io scheduler and the body on the main thread, because the body
            // changes views. Errors go to an empty consumer and are dropped.
            delayDisposable = Observable.just("").delay(300, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                @Override
                public void accept(String title) throws Exception {
                    rlGuideTips.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(rlGuideTips, View.VISIBLE);
                    // ivGuide's background must be an AnimationDrawable or this cast throws. The
                    // drawable is started only if it is not already running.
                    guideAnimation = (AnimationDrawable) ivGuide.getBackground();
                    guideAnimations.add(guideAnimation);
                    if (!guideAnimation.isRunning()) {
                        guideAnimation.start();
                    }
                    String answerChar = presenter.getAnswerChar();
                    int answerInsertIndex = presenter.getInsertIndex();
                    RecyclerView.LayoutManager layoutManager = rvAlternative.getLayoutManager();
                    View targetView = layoutManager.findViewByPosition(answerInsertIndex);
                    int[] location = new int[2];
                    targetView.getLocationOnScreen(location);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvRightAnswer.getLayoutParams();
                    // Places the bubble using the candidate's screen position. A negative x
                    // becomes vTOL.iL() + x - vTOL.xs(20.0F), an x at or past vTOL.iL() becomes x
                    // - vTOL.iL(), and any other x is used as is; y is always the screen y. For
                    // example, if vTOL.iL() returns 1080, x = 1200 gives a left margin of 120.
                    if (location[0] < 0) {
                        params.setMargins(vTOL.iL() + location[0] - vTOL.xs(20.0F), location[1], 0, 0);
                    } else if (location[0] < vTOL.iL()) {
                        params.setMargins(location[0], location[1], 0, 0);
                    } else if (location[0] >= vTOL.iL()) {
                        params.setMargins(location[0] - vTOL.iL(), location[1], 0, 0);
                    }

                    tvRightAnswer.setLayoutParams(params);
                    tvRightAnswer.setText(answerChar);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {

                }
            });
            presenter.addSubscription(delayDisposable);
        }
    }

    /**
     * Flies the candidate at position to the grid slot at questionIndex, then submits it. Both
     * positions must currently have laid-out views, because the findViewByPosition results are
     * used directly.
     */
    public void animateAnswerToSlot(int position) {
        // 获取答案所在位置
        int[] location = new int[2];
        RecyclerView.LayoutManager manager = rvAlternative.getLayoutManager();
        View itemView = manager.findViewByPosition(position);
        itemView.getLocationOnScreen(location);

        final String word = alternativeAdapter.getWord(position);

        // 目标位置（根据questionIndex计算）
        RecyclerView.LayoutManager layoutManager = rvIdiomQuestion.getLayoutManager();
        View targetView = layoutManager.findViewByPosition(questionIndex);
        final int[] targetLocation = new int[2];
        targetView.getLocationOnScreen(targetLocation);

        if (null != floatingAnswerView) {
            mainLayout.removeView(floatingAnswerView);
        }

        floatingAnswerView = new TextView(getActivity());
        // A fixed square box sized with vTOL.xs(40.0F). The text size of 27 is in sp, the TextView
        // default unit.
        RelativeLayout.LayoutParams tvParams = new RelativeLayout.LayoutParams(vTOL.xs(40.0F), vTOL.xs(40.0F));
        floatingAnswerView.setLayoutParams(tvParams);
        floatingAnswerView.setText(word);
        floatingAnswerView.setTextSize(27F);
        floatingAnswerView.setGravity(Gravity.CENTER);
        floatingAnswerView.setTextColor(Color.parseColor("#B66800"));

        mainLayout.addView(floatingAnswerView);

        // 创建动画
        AnimatorSet tvAnimatorSet = new AnimatorSet();
        // Both axes animate together for 400 ms, from the candidate's screen position to the
        // slot's. The screen coordinates are used as translations inside mainLayout, with scrollY
        // added to both Y ends.
        ObjectAnimator positionAnimatorX = ObjectAnimator.ofFloat(floatingAnswerView, "translationX", location[0], targetLocation[0]).setDuration(400);
        ObjectAnimator positionAnimatorY = ObjectAnimator.ofFloat(floatingAnswerView, "translationY", location[1] + scrollY, targetLocation[1] + scrollY).setDuration(400);
        tvAnimatorSet.playTogether(positionAnimatorX, positionAnimatorY);
        tvAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The flying view is removed before any check, so an empty word or a locked submit
                // still leaves no stray view behind.
                mainLayout.removeView(floatingAnswerView);
                if (TextUtils.isEmpty(word)) {
                    return;
                }

                // A second character landing before Us() clears the lock is discarded, not queued.
                if (answerInProgress) {
                    return;
                }
                answerInProgress = true;
                if (entranceType == 1) {
                    VpDZ.pR("playClick", "playMode", "quiz", "playEntrance", "tabPage");
                } else if (entranceType == 2) {
                    VpDZ.pR("playClick", "playMode", "quiz", "playEntrance", "taskList");
                } else if (entranceType == 3) {
                    VpDZ.pR("playClick", "playMode", "quiz", "playEntrance", "pieces");
                }
                // A configLimit above 0 is passed as read in initData. -1, or any other
                // non-positive value, falls back to 3.
                if (configLimit > 0) {
                    presenter.onCharSelected(word, configLimit);
                } else {
                    presenter.onCharSelected(word, 3);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        tvAnimatorSet.start();
    }


    @Override
    public void xs(List<String> question, int answerCount) {
        if (questionAdapter == null) {
            return;
        }
        questionIndex = answerCount;
        questionAdapter.setQuestion(question, answerCount);
    }

    @Override
    public void RA(List<String> words) {
        // Setting new candidates may fire the onChanged observer and, through it, the guide.
        if (alternativeAdapter == null) {
            return;
        }
        alternativeAdapter.setData(words);
    }

    @Override
    public void xs(String word, boolean correct) {
        // When the question adapter's submitAnswer returns false, the board is requested again
        // from the presenter.
        boolean result = questionAdapter.submitAnswer(word, correct);
        if (!result) {
            presenter.loadIdiomBoard();
        }
    }

    @Override
    public void dr(int answerCount) {
        if (taskDetail != null) {
            taskDetail.setCurrentCount(answerCount);
        }
    }


    @Override
    public void Us() {
        answerInProgress = false;
    }

    @Override
    public void vo() {
        presenter.loadIdiomBoard();
    }

    @Override
    public void vx() {
        showToast(getString(R.string.s_get_reward_error_tips));
    }

    @Override
    public void Ty() {
        fSO.xs(R.string.s_tips_check_network);
    }

    public void setEntranceType(int entranceType) {
        this.entranceType = entranceType;
    }


    @Override
    public boolean GW(int leftAnswerTimes) {
        if (leftAnswerTimes <= 0) {
            leftAnswerTimes = 0;
        }
        String s = getString(R.string.s_left_answer_times, Integer.valueOf(leftAnswerTimes));
        tvLeftAnswerTimes.setText(s);
        return true;
    }

    /**
     * The KITKAT requirement comes from Animator.pause and isPaused, which exist from API 19 and
     * are reached through applyTaskDetail and xs(int, boolean).
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void xs(IdiomTaskDetail taskDetail) {
        // A null detail is ignored. Otherwise the count is written and the detail applied, and a
        // board is loaded only while the hint guide is not visible.
        if (null == taskDetail) return;
        int currentCount = taskDetail.getCurrentCount();
        GW(currentCount);
        applyTaskDetail(taskDetail);

        // 引导未显示时加载题板
        if (rlGuideTips.getVisibility() != View.VISIBLE) {
            presenter.loadIdiomBoard();
        }
    }

    @Override
    public int[] pR() {
        return new int[]{85, 0, 30, 0, 4};
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void xs(int type, IdiomToCoinResponse response) {
        taskDetail = response.getIdiomCfg();
        applyTaskDetail(taskDetail);

        String rewardAmount = String.valueOf(response.getObtainCoin());
        String stageString = "";
        // Types 0, 1 and 2 map to stageFirst, stageSecond and stageThird. Any other type leaves
        // the label empty.
        switch (type) {
            case 0:
                stageString = String.valueOf(stageFirst);
                break;
            case 1:
                stageString = String.valueOf(stageSecond);
                break;
            case 2:
                stageString = String.valueOf(stageThird);
                break;
        }
        if (type == 0) {
            VpDZ.pR("playChestClick", "playMode", "quiz", "playStage", stageString, "rewardAmount", rewardAmount);
        } else if (type == 1) {
            VpDZ.pR("playChestClick", "playMode", "quiz", "playStage", stageString, "rewardAmount", rewardAmount);
        } else if (type == 2) {
            VpDZ.pR("playChestClick", "playMode", "quiz", "playStage", stageString, "rewardAmount", rewardAmount);
        }


        // 弹窗
        if (type == 0 || type == 1 || type == 2) {
            if (!crK.GW()) {
                IdiomRedBagActivity.launch(getContext(), 1);
            }
        }
    }

    public void refreshCoinDisplay(int currentCoins, boolean force, int source) {
        // Updates the coin text, then auto-shows the chest when a stage is pending above the level
        // already shown and at most one reward is ready. Example: pending 0 with rewardLevel -1
        // shows the chest; with rewardLevel already 0, nothing more happens.
        tvCoinNumber.setText(zIw.XR().vx() + "元");

        // 有待领取且高于已领档位时自动展示宝箱
        if (pendingRewardLevel != -1 && pendingRewardLevel > rewardLevel && rewardReadyCount <= 1) {
            // rewardLevel is raised and stored through QGd.LP before the chest plays. A later
            // refresh with the same pending stage then fails the check and does not replay the
            // chest.
            scrollView.fullScroll(View.FOCUS_UP);
            rewardLevel = pendingRewardLevel;
            QGd.LP(rewardLevel);
            showRewardChest(pendingRewardLevel);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void applyTaskDetail(IdiomTaskDetail taskDetail) {
        this.taskDetail = taskDetail;
        taskDetail.getCurrentCount();

        int currentCount = taskDetail.getCurrentCount();

        xs(currentCount, true);
        pR(currentCount);
        dr(taskDetail.getCurrentCount());

        if (isFirstDetail) {
            updateRewardLevel();
            isFirstDetail = false;
        }

    }

    @Override
    public void xs(int currentCount, boolean showProgress) {
        pendingRewardLevel = -1;
        rewardReadyCount = 0;
        ivRewardType.setEnabled(false);

        // The reward is not ready at 0 or at any count that is not a multiple of 10. A count of 0
        // shows the ten-answer prompt, and 23 shows 10 - 3 = 7 remaining. In both cases a running
        // bounce is paused.
        if (currentCount == 0 || currentCount % 10 != 0) {
            tvRewardTips.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tvRewardTips, View.VISIBLE);

            ivRewardType.setImageResource(R.drawable.s_icon_reward_type_ing);
            if (currentCount == 0) {
                tvRewardTips.setText("答题10次可领取");
            } else {
                int remainToNext = 10 - currentCount % 10;
                tvRewardTips.setText("再答" + remainToNext + "题可领取");
            }
            ivRewardType.setEnabled(false);

            if (null != rewardBounceAnimator && !rewardBounceAnimator.isPaused()) {
                rewardBounceAnimator.pause();
            }
            return;
        }


        // 满10题，宝箱可领取
        if (null != rewardBounceAnimator) {
            rewardBounceAnimator.start();
        }
        ivRewardType.setEnabled(true);
        rewardReadyCount++;
        ivRewardType.setImageResource(R.drawable.s_icon_reward_type_ing);
        tvRewardRedTips.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(tvRewardRedTips, View.GONE);
        tvRewardTips.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(tvRewardTips, View.VISIBLE);
        tvRewardTips.setText("可领取");
        pendingRewardLevel = 0;
    }

    @Override
    public void pR(int currentCount) {
        // Needs the presenter's task detail and a reward list with exactly three entries, one per
        // stage; otherwise it returns at once. The count picks an entry by the three thresholds,
        // and the first match wins.
        IdiomTaskDetail taskDetail = presenter.getTaskDetail();
        if (taskDetail == null) return;
        List<IdiomTaskDetail.RewardListBean> rewardList = taskDetail.getRewardList();
        if (rewardList == null || rewardList.size() != 3) return;

        if (currentCount <= firstThreshold) {
            // 一档
            rewardList.get(0).isWithDraw();
        } else if (currentCount <= secondThreshold) {
            // 二档
            rewardList.get(1).isWithDraw();
        } else if (currentCount <= thirdThreshold) {
            // 三档
            rewardList.get(2).isWithDraw();
        }
    }

    @Override
    public void xs(int coins, int source) {
        // Adds the coins through the presenter, then refreshes the display, which may also
        // auto-show a pending chest.
        presenter.addCoins(coins);
        refreshCoinDisplay(coins, false, 2);
    }


    public final void updateRewardLevel() {
        // Starts from QGd.vr(). Only when that is -1 and a detail exists is the level derived from
        // the count. With thresholds 10, 20 and 30, a count of 5 gives -1, 15 gives 0, 25 gives 1,
        // and 30 or more gives 2. If all thresholds are still 0, any count of 0 or more gives 2.
        rewardLevel = QGd.vr();
        if (rewardLevel == -1 && taskDetail != null) {
            int currentCount = taskDetail.getCurrentCount();
            if (currentCount < firstThreshold) {
                rewardLevel = -1;
            } else if (currentCount >= firstThreshold && currentCount < secondThreshold) {
                rewardLevel = 0;
            } else if (currentCount >= secondThreshold && currentCount < thirdThreshold) {
                rewardLevel = 1;
            } else {
                rewardLevel = 2;
            }
        }
    }

    public final void cancelAnimations() {
        // Each animator is cancelled, stripped of its listeners and set to null, so later null
        // checks such as the one in xs(int, boolean) skip it. Every recorded guide drawable is
        // passed to mog.xs.
        if (moveAnimator != null) {
            moveAnimator.cancel();
            moveAnimator.removeAllListeners();
            moveAnimator = null;
        }

        if (pulseAnimator != null) {
            pulseAnimator.cancel();
            pulseAnimator.removeAllListeners();
            pulseAnimator = null;
        }

        if (scaleAnimator != null) {
            scaleAnimator.cancel();
            scaleAnimator.removeAllListeners();
            scaleAnimator = null;
        }

        if (rewardBounceAnimator != null) {
            rewardBounceAnimator.cancel();
            rewardBounceAnimator.removeAllListeners();
            rewardBounceAnimator = null;
        }

        if (guideAnimations != null && guideAnimations.size() != 0) {
            for (AnimationDrawable animation : guideAnimations) {
                mog.xs(animation);
            }
        }
    }

    public final void requestRewardStage(int type) {
        // Called from the Lottie end listener in showRewardChest with the same stage tag that
        // chose the chest.
        presenter.showCoinReward(type);
    }

    public final void showRewardChest(int rewardStageTag) {
        // Plays the reward sequence. A chest flies from the reward icon to the centre of the
        // question grid, then a Lottie clip plays over the grid, and finally the stage reward is
        // requested.
        if (null != chestView) {
            mainLayout.removeView(chestView);
        }

        // 获取题目在屏幕上的位置
        questionLocation = new int[2];
        // Screen positions of the grid and the icon are taken now, before the new chest exists.
        // The layout listener then shifts them by the chest's own half size.
        rvIdiomQuestion.getLocationOnScreen(questionLocation);
        // 获取宝箱初始位置
        rewardLocation = new int[2];

        chestView = new ImageView(getActivity());
        RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        chestView.setLayoutParams(rlParams);

        ivRewardType.getLocationOnScreen(rewardLocation);


        // 获取宝箱中心点位置
        rewardHalfHeight = ivRewardType.getHeight() / 2;
        rewardHalfWidth = ivRewardType.getWidth() / 2;

        // A one-element array, so that the anonymous listeners can both reach the Lottie view and
        // clear it once it finishes.
        final LottieAnimationView[] animationView = {new LottieAnimationView(getActivity())};

        rvIdiomQuestion.setClickable(false);

        // Tags 0, 1 and 2 choose the chest image and the Lottie asset folder and JSON. Any other
        // tag, including -1, sets neither.
        switch (rewardStageTag) {
            case 0:
                chestView.setImageResource(R.drawable.s_answer_second_treasure);
                animationView[0].setImageAssetsFolder("second_treasure_lottie");
                animationView[0].setAnimation("second.json");
                break;
            case 1:
                chestView.setImageResource(R.drawable.s_answer_third_treasure);
                animationView[0].setImageAssetsFolder("third_trasure_lottie");
                animationView[0].setAnimation("third.json");
                break;
            case 2:
                chestView.setImageResource(R.drawable.s_answer_max_treasure);
                animationView[0].setImageAssetsFolder("max_treasure_lottie");
                animationView[0].setAnimation("max.json");
                break;
            default:
                break;
        }
        // The set is filled and started only inside the layout listener, because centring needs
        // the chest's measured size, which exists only after layout.
        AnimatorSet animatorSet = new AnimatorSet();
        // 获取宝箱移动的目标位置
        final int questionHalfHeight = rvIdiomQuestion.getHeight() / 2;
        final int questionHalfWidth = rvIdiomQuestion.getWidth() / 2;

        mainLayout.addView(chestView);
        chestView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                viewBg.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(viewBg, View.VISIBLE);
                // The listener removes itself first, so the flight is built and started only once.
                chestView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // 获取宝箱中心点位置
                int rewardTargetHalfHeight = chestView.getHeight() / 2;
                int rewardTargetHalfWidth = chestView.getWidth() / 2;

                // Shifts the grid point so that the chest's centre lands on the grid's centre.
                // Example: grid x 100, width 600 and chest width 200 give 100 - 100 + 300 = 300,
                // so the chest spans 300 to 500 around the grid centre at 400.
                questionLocation[0] = questionLocation[0] - rewardTargetHalfWidth + questionHalfWidth;
                questionLocation[1] = questionLocation[1] - rewardTargetHalfHeight + questionHalfHeight;

                rewardLocation[0] = rewardLocation[0] - rewardTargetHalfWidth + rewardHalfWidth;
                rewardLocation[1] = rewardLocation[1] - rewardTargetHalfHeight + rewardHalfHeight;
                // The chest grows from 23% to full size while it moves, and viewBg fades from 0.4
                // to full alpha, all over 400 ms.
                PropertyValuesHolder holderX = PropertyValuesHolder.ofFloat("ScaleX", 0.23f, 1f);
                PropertyValuesHolder holderY = PropertyValuesHolder.ofFloat("ScaleY", 0.23f, 1f);
                PropertyValuesHolder holderPositionX = PropertyValuesHolder.ofFloat("translationX", rewardLocation[0], questionLocation[0]);
                PropertyValuesHolder holderPositionY = PropertyValuesHolder.ofFloat("translationY", rewardLocation[1] + scrollY, questionLocation[1] + scrollY);
                ObjectAnimator positionAnimator = ObjectAnimator.ofPropertyValuesHolder(chestView, holderPositionX, holderPositionY);
                ObjectAnimator animatorX_Y = ObjectAnimator.ofPropertyValuesHolder(chestView, holderX, holderY);
                PropertyValuesHolder holderAlphaX = PropertyValuesHolder.ofFloat("Alpha", 0.4f, 1f);
                ObjectAnimator alphAnimatorX = ObjectAnimator.ofPropertyValuesHolder(viewBg, holderAlphaX);

                animatorX_Y.setDuration(400);
                positionAnimator.setDuration(400);
                alphAnimatorX.setDuration(400);
                animatorSet.playTogether(positionAnimator, animatorX_Y, alphAnimatorX);
                animatorSet.play(positionAnimator);
                animatorSet.start();
            }
        });
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                animationView[0].getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        animationView[0].getViewTreeObserver().removeOnGlobalLayoutListener(this);


                        // The grid position is read again here. The horizontal offset uses half
                        // the Lottie view's width and the vertical offset half its height, which
                        // centres the clip on the grid.
                        rvIdiomQuestion.getLocationOnScreen(questionLocation);

                        int rewardTargetHalfHeight = animationView[0].getWidth() / 2;
                        int rewardTargetHalfWidth = animationView[0].getHeight() / 2;

                        questionLocation[0] = questionLocation[0] - rewardTargetHalfHeight + questionHalfWidth;
                        questionLocation[1] = questionLocation[1] - rewardTargetHalfWidth + questionHalfHeight;
                        animationView[0].setTranslationX(questionLocation[0]);
                        animationView[0].setTranslationY(questionLocation[1]);

                        animationView[0].bringToFront();
                        animationView[0].playAnimation();
                        animationView[0].loop(false);
                    }
                });


                RelativeLayout.LayoutParams lottieParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                rlContainer.addView(animationView[0], lottieParams);
                mainLayout.removeView(chestView);
            }
        });

        // loop(false) makes the clip play once. When it ends, the clip is removed and released,
        // viewBg is hidden, and the stage reward is requested.
        animationView[0].addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                rlContainer.removeView(animationView[0]);
                animationView[0] = null;

                viewBg.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(viewBg, View.GONE);

                requestRewardStage(rewardStageTag);
            }
        });
    }

    public static void saveFloatPref(float val) {
        // A static method that touches no fragment state; it writes val under the key sp_i_d_a_p
        // through MGIF.pR().
        MGIF.pR().xs("sp_i_d_a_p", val);
    }

    @OnClick(R.id.iv_rules)
    public void showRules() {
        QuestionTaskRulesFragment.showRulesDialog(getFragmentManager());
    }

    /**
     * The ad callbacks, the level-change event and the remaining interface methods below have
     * empty bodies and take no action on this page.
     */
    @Override
    public void onAdLoad(String position) {
    }

    @Override
    public void onAdClick(String position) {
    }

    @Override
    public void onAdClose() {
    }

    @dzof(threadMode = ThreadMode.MAIN)
    public void onUserLevelChangeEvent(Iao event) {

    }

    @Override
    public void xs() {

    }

    @Override
    public void xs(boolean isMuted, boolean isClick) {

    }

    @Override
    public void onFullscreenAdShow(String position) {
    }

}
