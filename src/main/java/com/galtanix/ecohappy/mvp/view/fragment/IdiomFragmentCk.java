/*
 * Runs an idiom quiz page: a four-column grid of question cells and a strip of candidate
 * characters, driven by an idiom presenter that reports through the short-named callbacks below.
 * Tapping a candidate flies that character into the current cell and then submits it. The correct
 * count in each bound task detail sets the reward icon. Once a chest is claimable it flies from
 * the icon to the grid, a stage-specific Lottie animation plays, and the stage then claims coins
 * or opens a video dialog. Coin gains fly along a curve to the wallet icon, and the chest check
 * reruns after the last coin lands.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.constraint.motion.MotionLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.bean.PlayGuideStrategyBeanManager;
import com.galtanix.ecohappy.bean.event.MakeMoneyListRrefreshEvent;
import com.galtanix.ecohappy.bean.response.IdiomTaskDetail;
import com.galtanix.ecohappy.bean.response.IdiomToCoinResponse;
import com.galtanix.ecohappy.mvp.presenter.AppTaskPresenter;
import com.galtanix.ecohappy.mvp.presenter.IDoubleCoinPresenter;
import com.galtanix.ecohappy.mvp.presenter.IIdiomPresenter;
import com.galtanix.ecohappy.mvp.view.activity.IdiomRedBagActivity;
import com.galtanix.ecohappy.mvp.view.adapter.IdiomAlternativeWordAdapter;
import com.galtanix.ecohappy.mvp.view.adapter.IdiomQuestionAdapter;
import com.galtanix.ecohappy.widget.DrawEntranceView;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zentetec.common.sdk.CommercializeSDK;
import com.zentetec.common.utils.thread.ThreadPool;
import com.qq.e.comm.cfg.scda.DCM;
import com.qq.e.comm.cfg.scda.FyN;
import com.qq.e.comm.cfg.scda.Hxn;
import com.qq.e.comm.cfg.scda.Iao;
import com.qq.e.comm.cfg.scda.Iia;
import com.qq.e.comm.cfg.scda.KUw;
import com.qq.e.comm.cfg.scda.MamF;
import com.qq.e.comm.cfg.scda.OosC;
import com.qq.e.comm.cfg.scda.PBka;
import com.qq.e.comm.cfg.scda.QGd;
import com.qq.e.comm.cfg.scda.RvB;
import com.qq.e.comm.cfg.scda.VpDZ;
import com.qq.e.comm.cfg.scda.XZFW;
import com.qq.e.comm.cfg.scda.aNEN;
import com.qq.e.comm.cfg.scda.cDJ;
import com.qq.e.comm.cfg.scda.crK;
import com.qq.e.comm.cfg.scda.dzof;
import com.qq.e.comm.cfg.scda.fSO;
import com.qq.e.comm.cfg.scda.gFp;
import com.qq.e.comm.cfg.scda.lgB;
import com.qq.e.comm.cfg.scda.lgX;
import com.qq.e.comm.cfg.scda.mog;
import com.qq.e.comm.cfg.scda.paq;
import com.qq.e.comm.cfg.scda.tLB;
import com.qq.e.comm.cfg.scda.tuV;
import com.qq.e.comm.cfg.scda.uxK;
import com.qq.e.comm.cfg.scda.vTOL;
import com.qq.e.comm.cfg.scda.wyZ;
import com.qq.e.comm.cfg.scda.xKB;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;

public class IdiomFragmentCk extends BaseMvpFragment implements paq, Iia, gFp, MamF.xs, Hxn, lgB {



    /**
     * Receives doubleCoin requests only from the four-argument xs callback, which posts them to a
     * non-UI thread after 500 ms.
     */
    IDoubleCoinPresenter doubleCoinPresenter;
    @BindView(R.id.tv_entrance_value)
    TextView mTvEntranceValue;
    @BindView(R.id.tv_entrance_des)
    TextView mTvEntranceDes;
    @BindView(R.id.tv_entrance_coin)
    TextView mTvEntranceCoin;
    /**
     * Quiz config read once in initData under key 512. A positive pZ() value replaces
     * initialCount; otherwise initialCount stays -1 and answers go out with 3.
     */
    cDJ.xs quizConfig;

    /**
     * Index of the chest waiting to be opened, or -1 for none. The reward-icon callback resets it
     * to -1 and sets it to 0 when the icon becomes claimable. The coin-update paths launch a
     * treasure flight only when it is above stageIndex, while a reward-icon tap flies it directly.
     */
    private int pendingRewardIndex = -1;
    /**
     * Set after a chest video or an spid of 1 has requested the chest coins. Ty(1) consumes it,
     * flying five coins and clearing it instead of rebinding the task detail.
     */
    private boolean pendingReward;
    @BindView(R.id.tv_right_answer)
    TextView tvRightAnswer;

    @BindView(R.id.tv_left_answer_times)
    TextView tvLeftAnswerTimes;

    @BindView(R.id.tv_rules)
    TextView tvRules;
    /**
     * Delayed guide subscription. It is also handed to the presenter, and onDestroy disposes it if
     * it is still live.
     */
    Disposable answerSubscription;
    @BindView(R.id.rl_container)
    RelativeLayout rlContainer;

    /**
     * Screen position of the question grid, later shifted so the flying chest centers on the grid.
     * ViewPositionListener reads and overwrites this same array through getQuestionLocation.
     */
    private int[] questionLocation;
    /**
     * Screen position of the reward icon, shifted the same way to become the flight's starting
     * translation.
     */
    private int[] rewardLocation;
    /**
     * Chest image for the current treasure flight. ViewMoveListener removes it from mainLayout
     * when the flight ends, and a new flight removes any previous one first.
     */
    ImageView flyingCoinView;
    private TextView flyAnswerView;
    private AppTaskPresenter appTaskPresenter;
    private wyZ taskPresenter;
    /**
     * Count passed with each selected character. It is -1 until the quiz config supplies a
     * positive value, and while it is -1 onWordSelected sends 3 instead.
     */
    private int initialCount = -1;
    private IIdiomPresenter idiomPresenter;
    private IdiomQuestionAdapter questionAdapter;
    private IdiomAlternativeWordAdapter alternativeAdapter;
    private RecyclerView.AdapterDataObserver alternativeObserver;
    /**
     * Read from the (120, 8) config in initView. Ty resets failCount and repositions the reward
     * popup when this is not positive or equals failCount.
     */
    private int extraRewardCoin;
    /**
     * Grid position of the cell that receives the flying character, updated each time the
     * presenter delivers a new question.
     */
    private int currentQuestion;
    /**
     * firstStage, chestStage and lastStage are sent as the playStage value of chest-click
     * analytics for stages 0, 1 and 2.
     */
    private int firstStage;
    private int chestStage;
    private int lastStage;
    /**
     * Scratch objects for flyCoinToWallet. Each call replaces pathMeasure, and tempPosition
     * receives the x and y that getPosTan writes on every frame.
     */
    private PathMeasure pathMeasure;
    private float[] tempPosition = new float[2];
    /**
     * Latest vertical scroll of the NestedScrollView. Fly animations add it to screen Y
     * coordinates before using them as translations inside mainLayout.
     */
    private int scrollOffset;
    /**
     * Half the reward icon's size, captured when a treasure flight starts and used to line up the
     * chest's center with the icon's center.
     */
    private int halfFlyHeight;
    private int halfFlyWidth;
    /**
     * Limits computeStageIndex to the first bindTaskDetail call.
     */
    private boolean firstLoad = true;
    /**
     * Video ad helper, created lazily by showCoinHelper and reused for later chest videos.
     */
    private aNEN coinVideoAd;
    /**
     * Highest chest stage already opened, from -1 to 2. It starts from QGd.vr() or the
     * correct-count bands. Each treasure launch from a coin update raises it to pendingRewardIndex
     * and passes it to QGd.LP.
     */
    private int stageIndex;
    /**
     * Set to 0 and then 1 each time the reward icon turns claimable. Coin updates launch the
     * treasure flight only while it is at most 1.
     */
    private int correctStreak;
    /**
     * Blocks a second character submission between onCharSelected and the Us callback, which
     * clears it.
     */
    private boolean answerPending;
    /**
     * Task detail last bound. It is null until the presenter first delivers one, and several paths
     * check for that before reading counts or rewards.
     */
    private IdiomTaskDetail taskDetail;
    /**
     * Only one treasure dialog is shown at a time; a new one is refused while this one is visible.
     */
    private TreasureVideoDialogFragment treasureDialog;
    /**
     * Time of the last accepted candidate tap, used for the 800 ms debounce set up in initView.
     */
    private long lastAnswerTime = 0;
    /**
     * onResume calls Hr() on any of these dialogs still showing, and onDestroy calls iL() on each.
     * showGiftDialog creates thirdDialog; Ty dismisses firstDialog and secondDialog for codes 104,
     * 105 and 106.
     */
    private MamF firstDialog;
    private MamF secondDialog;
    private MamF thirdDialog;
    /**
     * Pending click action read by Ty. A value of 1 opens the gift dialog and 2 starts the red-bag
     * video flow; each resets it to 0 and returns early.
     */
    private int clickAction;
    /**
     * Correct-count boundaries of the three reward bands, used by computeStageIndex, dr, pR and
     * onBackClicked. A count below stageOneThreshold falls before the first band.
     */
    private int stageOneThreshold;
    private int stageTwoThreshold;
    private int stageThreeThreshold;
    /**
     * Quiz config re-read in initView and on each onPageShow that has pending coins. Its sI()
     * value is passed to setPlayMaxIdiomTime.
     */
    cDJ.xs pageQuizConfig;
    /**
     * 入口来源 1:标签页  2:任务列表  3:碎片  4:挽留
     */
    public int entrySource;
    @BindView(R.id.rv_idiom_question)
    RecyclerView rvIdiomQuestion;
    @BindView(R.id.rv_alternative)
    RecyclerView rvAlternative;
    @BindView(R.id.lottie_figger_guide)
    LottieAnimationView lottieFiggerGuide;
    @BindView(R.id.iv_my_coin)
    ImageView ivMyCoin;
    @BindView(R.id.iv_my_coin_name)
    TextView ivMyCoinName;
    @BindView(R.id.view_bg)
    View viewBg;
    @BindView(R.id.tv_reward_red_tips)
    TextView tvRewardRedTips;

    /**
     * Frame animation on the guide finger image. showAnswerGuide starts it, and it is passed to
     * mog.xs when the hint is tapped.
     */
    private AnimationDrawable guideFrameAnim;
    /**
     * Set by the first hint tap; after that, showAnswerGuide returns without showing the guide
     * again.
     */
    private boolean guideDismissed;
    @BindView(R.id.container_coin_number)
    RelativeLayout containerCoinNumber;
    @BindView(R.id.tv_coin_number)
    TextView tvCoinNumber;
    @BindView(R.id.tv_coin_number2)
    TextView tvCoinNumber2;
    @BindView(R.id.fl_ad_container)
    ViewGroup mAdContainerView;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.iv_fly_coin)
    ImageView ivFlyCoin;
    @BindView(R.id.iv_guide)
    ImageView ivGuide;
    @BindView(R.id.iv_reward_type)
    ImageView ivRewardType;
    @BindView(R.id.iv_view_entrance)
    LottieAnimationView ivViewEntrance;
    @BindView(R.id.tv_reward_tips)
    TextView tvRewardTips;
    @BindView(R.id.main_layout)
    RelativeLayout mainLayout;
    @BindView(R.id.rl_guide_tips)
    RelativeLayout rlGuideTips;
    @BindView(R.id.rl_entrance)
    DrawEntranceView rl_entrance;
    @BindView(R.id.status_bar_view)
    View statusBarView;
    /**
     * True once the reward icon has turned claimable. It stays true across later reward-icon
     * updates until the icon is tapped.
     */
    private boolean rewardReady = false;
    @BindView(R.id.scrollview)
    NestedScrollView scrollView;
    ObjectAnimator pulseAnimator;
    @BindView(R.id.view_play_guide)
    MotionLayout ivPlayGuide;
    private boolean firstShow;
    /**
     * Frame animations still running. releaseAnimators passes each one to mog.xs, and finished fly
     * animations remove themselves from the list.
     */
    List<AnimationDrawable> frameAnimations = new ArrayList<>();
    /**
     * Coin path animators in flight. Each removes itself when it ends, and onDestroy strips
     * listeners before cancelling the rest.
     */
    private List<ValueAnimator> runningAnimators = new ArrayList<>();
    /**
     * rewardBounceAnimator bobs the reward icon while a chest is claimable; the other two are
     * cancelled and nulled in releaseAnimators.
     */
    private ObjectAnimator rewardBounceAnimator, guideAnimator, scaleAnimator;
    @BindView(R.id.rl_extra_reward)
    RelativeLayout rlExtraReward;
    @BindView(R.id.iv_top_banner)
    ImageView ivTopBanner;
    /**
     * Red-bag manager from tuV, registered as a presenter. initData and the red-bag reward
     * callback both call its xs with the activity.
     */
    RvB redBagManager;

    /**
     * Returns the array itself, not a copy, so writes made by ViewPositionListener land in
     * questionLocation. It is null until the first treasure flight.
     */
    static int[] getQuestionLocation(IdiomFragmentCk fragment) {
        return fragment.questionLocation;
    }

    /**
     * Builds the five presenters this page uses and adds each one to the list the base fragment
     * supplies.
     */
    @Override
    public void createPresenter(List<BasePresenter> presenters) {
        idiomPresenter = new IIdiomPresenter(getActivity());
        presenters.add(idiomPresenter);

        doubleCoinPresenter = new IDoubleCoinPresenter(getActivity());
        presenters.add(doubleCoinPresenter);

        // The (120, 8) pair here matches the key initView uses to read the extra-reward config.
        taskPresenter = new wyZ(getActivity(), 120, 8, "answer", "playQuiz", "quiz", "pageBottom", "playQuiz");
        presenters.add(taskPresenter);

        appTaskPresenter = new AppTaskPresenter(getActivity());
        presenters.add(appTaskPresenter);

        redBagManager = tuV.iL().xs();
        presenters.add(redBagManager);
    }

    @Override
    public ViewGroup getAdContainerView() {
        return mAdContainerView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_idiom_ck;
    }

    @Override
    public int RA() {
        return R.layout.layout_ad_result;
    }

    @Override
    public void initData() {

        // Key 512 is the same quiz config key that initView and onPageShow read.
        quizConfig = DCM.RA().xs(512L);
        PBka.xs("Fragment", "IdiomFragment : 对象是否为空 ---- " + (quizConfig == null));

        if (quizConfig != null && quizConfig.pZ() > 0) {
            initialCount = quizConfig.pZ();
        }
        redBagManager.xs(this.getActivity());
    }

    @Override
    public void initListener(View view) {
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Stored for fly animations, which add it to screen Y values.
                scrollOffset = scrollY;
                int limit = 10;
                // A downward jump larger than vTOL.xs of 10 in one scroll event sends the play
                // guide to its start state, and an upward jump past the negative limit sends it to
                // its end state; smaller moves leave it alone. For example, scrolling from 200 to
                // 260 gives a delta of 60, which moves the guide to start if 60 exceeds the
                // computed limit.
                if (scrollY - oldScrollY > vTOL.xs(IdiomFragmentCk.this.getActivity(), limit)) {
                    ivPlayGuide.transitionToStart();
                } else if (scrollY - oldScrollY < vTOL.xs(IdiomFragmentCk.this.getActivity(), -limit)) {
                    ivPlayGuide.transitionToEnd();
                }

            }
        });

    }

    @Override
    public void initView(View view) {
        // When crK.GW() is true, the coin icon, coin count, rules link and extra-reward row are
        // hidden and the title text takes the coin label's place. Otherwise the second coin count
        // is hidden instead.
        if (crK.GW()) {
            tvRules.setVisibility(View.INVISIBLE);
            rlExtraReward.setVisibility(View.GONE);
            ivMyCoin.setVisibility(View.INVISIBLE);
            ivMyCoinName.setText(R.string.idiom_title);
            tvCoinNumber.setVisibility(View.INVISIBLE);
            ivTopBanner.setImageResource(R.drawable.idiom_top_banner_plain);
        } else {
            tvCoinNumber2.setVisibility(View.INVISIBLE);
            ivTopBanner.setImageResource(R.drawable.idiom_top_banner);
        }

        containerCoinNumber.bringToFront();
        // Shows the current coin balance, and a remaining-count label of 0 until the first task
        // detail arrives.
        tvCoinNumber.setText(String.valueOf(idiomPresenter.refreshCurrentCoin()));
        GW(0);
        // Question cells are laid out four per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        rvIdiomQuestion.setLayoutManager(gridLayoutManager);
        questionAdapter = new IdiomQuestionAdapter(getActivity());
        rvIdiomQuestion.setAdapter(questionAdapter);

        LinearLayoutManager answerLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rvAlternative.setLayoutManager(answerLayoutManager);
        alternativeAdapter = new IdiomAlternativeWordAdapter(getActivity());
        // RecyclerView calls onChanged only for whole-data change notifications. The guide is
        // therefore scheduled after each whole-list change that leaves candidates present.
        alternativeObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                if (alternativeAdapter.getItemCount() > 0) {
                    showAnswerGuide();
                }
            }
        };
        alternativeAdapter.registerAdapterDataObserver(alternativeObserver);
        rvAlternative.setAdapter(alternativeAdapter);
        // Taps within 800 ms of the last accepted one are ignored. Taps at 1000 ms and 1500 ms are
        // 500 ms apart, so only the first reaches onWordSelected.
        FyN.xs(rvAlternative).xs(new FyN.xs() {
            @Override
            public void xs(RecyclerView recyclerView, View itemView, int position, long id) throws ParseException {
                if (System.currentTimeMillis() - lastAnswerTime < 800) {
                    return;
                }
                lastAnswerTime = System.currentTimeMillis();
                onWordSelected(position);

            }
        });
        //动态获取配置
        pageQuizConfig = DCM.RA().xs(512L);
        if (pageQuizConfig != null) {
            PBka.pR("DLog", "showLeftTimes config：" + pageQuizConfig.sI());
            idiomPresenter.setPlayMaxIdiomTime(pageQuizConfig.sI());
        }
        // extraRewardCoin stays 0 when this config is absent. That makes Ty reposition the reward
        // popup after every qualifying reward code.
        uxK.xs extraConfig = DCM.RA().pR(120, 8);
        if (extraConfig != null) {
            this.extraRewardCoin = extraConfig.LC();
        }

        // Once started, the bounce runs from the current offset to -10, back again, and to +10
        // over 800 ms, reversing forever. Only the reward-icon callback starts or pauses it.
        float defaultTy = ivRewardType.getTranslationY();
        rewardBounceAnimator = ObjectAnimator.ofFloat(ivRewardType, "translationY", defaultTy, -10f, defaultTy, 10f);
        rewardBounceAnimator.setInterpolator(new LinearInterpolator());
        rewardBounceAnimator.setDuration(800);
        rewardBounceAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rewardBounceAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        firstShow = isPageFirstShow();
        VpDZ.pR("newPageShow",
                "ifFirst", firstShow ? "Firstin" : "UnFirstin", "pageEnter", "quizTabPage");
    }

    @Override
    public void onDestroy() {
        // Each held dialog gets iL() before the page is torn down.
        if (firstDialog != null) {
            firstDialog.iL();
        }
        if (secondDialog != null) {
            secondDialog.iL();
        }
        if (thirdDialog != null) {
            thirdDialog.iL();
        }
        if (null != answerSubscription && !answerSubscription.isDisposed()) {
            answerSubscription.dispose();
        }
        releaseAnimators();
        // Listeners are removed before cancel because cancel runs onAnimationEnd. Its
        // runningAnimators.remove would change the list during this loop and throw
        // ConcurrentModificationException, and it would also touch views being destroyed.
        if (runningAnimators != null && runningAnimators.size() != 0) {
            for (ValueAnimator va : runningAnimators) {
                va.removeAllUpdateListeners();
                va.removeAllListeners();
                va.cancel();
            }
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The observer is unregistered because the adapter field lives on with the fragment, while
        // the views the guide callback touches are going away.
        idiomPresenter.resetIdioms();
        if (alternativeAdapter != null && alternativeObserver != null) {
            alternativeAdapter.unregisterAdapterDataObserver(alternativeObserver);
        }
        super.onDestroyView();
    }

    @Override
    public void onPageShow() {
        super.onPageShow();
        idiomPresenter.reportUserBehavior();
        tvCoinNumber.setText(String.valueOf(idiomPresenter.refreshCurrentCoin()));
        // With pending coins, the config is re-read and the task detail reloaded. Without them,
        // crK.GW() mode returns here and skips the popup placement and analytics below; otherwise
        // a no-answers toast shows and the rest still runs.
        if (idiomPresenter.hasPendingCoins()) {
            pageQuizConfig = DCM.RA().xs(512L);
            if (pageQuizConfig != null) {
                PBka.pR("DLog", "onPageShow showLeftTimes config：" + pageQuizConfig.sI());
                idiomPresenter.setPlayMaxIdiomTime(pageQuizConfig.sI());
            }
            idiomPresenter.loadTaskDetail();
        } else {
            if (crK.GW()) {
                return;
            }
            showToast(getString(R.string.s_no_answer_times));
        }
        taskPresenter.iL();
        positionRewardPopup();

        // Events follow the entrySource codes: 1 and 2 send both show events, 4 sends only
        // IdiomShow, and 3 sends only playShow.
        if (entrySource == 1) {
            VpDZ.pR("playShow",
                    "playMode", "quiz", "playEntrance", "tabPage");
            VpDZ.pR("IdiomShow", "ifFirst", QGd.iL("IdiomShow_ifFirst") ? "Firstin" : "UnFirstin", "entrance", "tabclick");
        } else if (entrySource == 2) {
            VpDZ.pR("playShow", "playMode", "quiz", "playEntrance", "taskList");
            VpDZ.pR("IdiomShow", "ifFirst", QGd.iL("IdiomShow_ifFirst") ? "Firstin" : "UnFirstin", "entrance", "homeclick");
        }else if (entrySource == 4) {
            VpDZ.pR("IdiomShow", "ifFirst", QGd.iL("IdiomShow_ifFirst") ? "Firstin" : "UnFirstin", "entrance", "retainclick");
        } else if (entrySource == 3) {
            VpDZ.pR("playShow", "playMode", "quiz", "playEntrance", "pieces");
        }
        statisticPageUseTime("quizPage");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each dialog still showing when the page comes back to the foreground gets Hr().
        if (null != firstDialog && firstDialog.isShowing()) {
            firstDialog.Hr();
        }
        if (null != secondDialog && secondDialog.isShowing()) {
            secondDialog.Hr();
        }
        if (null != thirdDialog && thirdDialog.isShowing()) {
            thirdDialog.Hr();
        }
    }

    @OnClick({R.id.ivBack, R.id.tv_right_answer, R.id.iv_reward_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackClicked();
                break;

            case R.id.tv_right_answer:
                // The first hint tap records the dismissal with QGd.zy() and stops later guides.
                // Every hint tap then hides the hint and submits the candidate at the presenter's
                // getInsertIndex().
                if (!guideDismissed) {
                    guideDismissed = true;
                    QGd.zy();
                }
                rlGuideTips.setVisibility(View.GONE);
                mog.xs(guideFrameAnim);
                onWordSelected(idiomPresenter.getInsertIndex());
                break;

            case R.id.iv_reward_type:
                // The icon is disabled and rewardReady cleared before the flight, so a second tap
                // cannot launch another. The treasure dialog's close callback, or the next
                // claimable state, enables it again.
                ivRewardType.setEnabled(false);
                rewardReady = false;
                // 根据 pendingRewardIndex 发射飞行动画
                startTreasureFlight(pendingRewardIndex);
                break;

        }
    }

    /**
     * Stops the entrance Lottie at its last frame and resets the play-guide motion with no
     * listener. It also cancels the held object animators and passes every tracked frame animation
     * to mog.xs.
     */
    private void releaseAnimators() {
        if (ivViewEntrance != null && ivViewEntrance.isAnimating()) {
            ivViewEntrance.loop(false);
            ivViewEntrance.setProgress(1f);
            ivViewEntrance.cancelAnimation();
        }
        if (ivPlayGuide != null) {
            ivPlayGuide.setTransitionListener(null);
            ivPlayGuide.transitionToStart();
        }
        if (scaleAnimator != null) {
            scaleAnimator.cancel();
            scaleAnimator.removeAllListeners();
            scaleAnimator = null;
        }
        if (guideAnimator != null) {
            guideAnimator.cancel();
            guideAnimator.removeAllListeners();
            guideAnimator = null;
        }

        if (pulseAnimator != null) {
            pulseAnimator.cancel();
            pulseAnimator.removeAllListeners();
            pulseAnimator = null;
        }
        if (frameAnimations != null && frameAnimations.size() != 0) {
            for (AnimationDrawable frame : frameAnimations) {
                mog.xs(frame);
            }
        }
    }


    /**
     * Any xKB event posts an lgX carrying false and the current entrySource through XZFW.iL().
     * onBackClicked posts the same event when no task detail is bound.
     */
    @dzof(threadMode = ThreadMode.MAIN)
    public void playRecommend2(xKB events) {
        XZFW.iL().pR(new lgX(false, entrySource));
    }

    @dzof(threadMode = ThreadMode.MAIN)
    public void onUpdateCoinsEvent(tLB event) {
    }

    @dzof(threadMode = ThreadMode.MAIN)
    public void onUserLevelChangeEvent(Iao event) {
    }

    @OnClick(R.id.tv_rules)
    public void showRules() {
        QuestionTaskRulesFragment.showRulesDialog(getFragmentManager());
    }

    /**
     * Places the reward popup using a width of vTOL.RA() minus 20 and a second value 8 smaller
     * than that.
     */
    private void positionRewardPopup() {
        int width = vTOL.RA() - 20;
        taskPresenter.xs(getActivity(), width, width - 8);
    }

    /**
     * Negative remaining counts display as 0, and it returns true in every case.
     */
    @Override
    public boolean GW(int remainTimes) {
        String format = getString(R.string.s_left_answer_times, remainTimes <= 0 ? 0 : remainTimes);
        tvLeftAnswerTimes.setText(format);
        return true;
    }


    /**
     * 起始阶段计算（首次绑定任务详情时调用一次）
     */
    private void computeStageIndex() {
        // A stored stage from QGd.vr() takes precedence. Only a result of -1, with a task detail
        // bound, falls back to bands of the current count. With thresholds 10, 30 and 50, a count
        // of 5 stays -1, 25 gives 0, 40 gives 1 and 60 gives 2.
        stageIndex = QGd.vr();
        if (stageIndex == -1 && taskDetail != null) {

            if (taskDetail.getCurrentCount() < stageOneThreshold) {
                stageIndex = -1;
            } else if (taskDetail.getCurrentCount() >= stageOneThreshold && taskDetail.getCurrentCount() < stageTwoThreshold) {
                stageIndex = 0;
            } else if (taskDetail.getCurrentCount() >= stageTwoThreshold && taskDetail.getCurrentCount() < stageThreeThreshold) {
                stageIndex = 1;
            } else {
                stageIndex = 2;
            }
        }
    }


    /**
     * Returns false when the play_quiz guide is disabled or has a position, and true only when it
     * is enabled with no position; Ty hides the guide view on false. When a position exists and
     * the remove event is none or matches it, the view is hidden here as well.
     */
    private boolean checkPlayGuide() {
        String TAG = "play_quiz";
        if (!PlayGuideStrategyBeanManager.getInstance().isGuideEnabled(TAG)) {
            return false;
        }
        ivViewEntrance.cancelAnimation();
        String position = PlayGuideStrategyBeanManager.getInstance().getGuidePosition(getActivity(), "playinside", TAG, null);


        if (!TextUtils.isEmpty(position)) {
            String pastInRemoveEvent = PlayGuideStrategyBeanManager.getInstance().getRemoveEvent(TAG, "playinside");
            if ("none".equals(pastInRemoveEvent) || position.equals(pastInRemoveEvent)) {
                ivPlayGuide.setVisibility(View.GONE);
            }
        }


        if (TextUtils.isEmpty(position)) {
            return true;
        }
        return false;

    }

    @Override
    public void onAdLoad(String s) {

    }

    @Override
    public void onAdClose() {

    }

    @Override
    public void onAdClick(String s) {

    }

    @Override
    public void onFullscreenAdShow(String s) {

    }

    public void showGiftDialog() {
        // The gift dialog is built only when crK.Vf() is false, and it reports back to this
        // fragment as its listener.
        if (!crK.Vf()) {
            thirdDialog = new KUw(getActivity(), 106)
                    .xs("gift", "playQuiz")
                    .xs(this)
                    .xs();
            thirdDialog.show();
        }
    }



    public void onBackClicked() {
        // Source 3 calls backTo() first but still falls through to the checks below. With no task
        // detail bound, an lgX event is posted and nothing else runs.
        if (entrySource == 3) {
            backTo();
        }
        if (taskDetail == null) {
            XZFW.iL().pR(new lgX(false, entrySource));
            return;
        }
        if (taskDetail.getCurrentCount() >= 0 && taskDetail.getCurrentCount() < stageOneThreshold) {
            int stage1 = taskDetail.getRewardList().get(0).getCount();
            int coin1 = taskDetail.getRewardList().get(0).getReward();
        } else if (taskDetail.getCurrentCount() >= stageOneThreshold && taskDetail.getCurrentCount() < stageTwoThreshold) {
            int s2Threshold = taskDetail.getRewardList().get(1).getCount();
            int coin2 = taskDetail.getRewardList().get(1).getReward();
        } else if (taskDetail.getCurrentCount() >= stageTwoThreshold && taskDetail.getCurrentCount() < stageThreeThreshold) {
            int s3Threshold = taskDetail.getRewardList().get(2).getCount();
            int coin3 = taskDetail.getRewardList().get(2).getReward();
        }

    }

    @Override
    public void dr(int correctCount) {
        // Stores the new correct count in the cached task detail, so later checks in Ty and
        // onBackClicked see it.
        if (taskDetail != null) {
            taskDetail.setCurrentCount(correctCount);
        }
        if (idiomPresenter.getTaskDetail() == null) {
            if (0 < correctCount && correctCount <= 10) {
                Math.round(correctCount * ((float) 100 / 6) / 10);
            } else if (10 < correctCount && correctCount <= 30) {
                Math.round((float) 100 / 6 / 20 * (correctCount - 10) + (float) 100 / 6);
            } else if (30 < correctCount && correctCount <= 50) {
                Math.round((float) 200 / 6 + (float) 100 / 6 / 20 * (correctCount - 30));
            }
        } else {
            if (0 < correctCount && correctCount <= stageOneThreshold) {
                Math.round(correctCount * ((float) 100 / 6) / stageOneThreshold);
            } else if (stageOneThreshold < correctCount && correctCount <= stageTwoThreshold) {
                Math.round((float) 100 / 6 / (stageTwoThreshold - stageOneThreshold) * (correctCount - stageOneThreshold) + (float) 100 / 6);
            } else if (stageTwoThreshold < correctCount && correctCount <= stageThreeThreshold) {
                Math.round((float) 200 / 6 + (float) 100 / 6 / (stageThreeThreshold - stageTwoThreshold) * (correctCount - stageTwoThreshold));
            }
        }
    }

    // 延迟显示新手答题指引
    public void showAnswerGuide() {
        // Skipped once the hint has been dismissed, or when QGd.bI() is true.
        if (guideDismissed || QGd.bI()) {
            return;
        }
        // The 300 ms delay moves the lookup past the change notification and gives the candidate
        // strip time to lay out. findViewByPosition returns null for an item with no view, and a
        // failure like that ends in the empty error consumer rather than a crash.
        answerSubscription = io.reactivex.Observable.just("")
                .delay(300, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {

                        rlGuideTips.setVisibility(View.VISIBLE);

                        guideFrameAnim = (AnimationDrawable) ivGuide.getBackground();
                        frameAnimations.add(guideFrameAnim);
                        if (!guideFrameAnim.isRunning()) {
                            guideFrameAnim.start();
                        }

                        String answerChar = idiomPresenter.getAnswerChar();
                        int insertIndex = idiomPresenter.getInsertIndex();
                        View answerView = rvAlternative.getLayoutManager().findViewByPosition(insertIndex);
                        int[] location2 = new int[2];
                        answerView.getLocationOnScreen(location2);

                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvRightAnswer.getLayoutParams();
                        // The hint's left margin wraps the item's x into the range 0 to vTOL.iL().
                        // A negative x adds vTOL.iL() and subtracts vTOL.xs(20); an x past
                        // vTOL.iL() subtracts it. If vTOL.iL() were 1080, an x of 1200 gives 120
                        // and an x of 500 stays 500.
                        if (location2[0] < 0) {
                            layoutParams.setMargins(vTOL.iL() + location2[0] -
                                    vTOL.xs(20), location2[1], 0, 0);

                        } else if (location2[0] < vTOL.iL()) {
                            layoutParams.setMargins(location2[0], location2[1], 0, 0);
                        } else if (location2[0] >= vTOL.iL()) {
                            layoutParams.setMargins(location2[0] - vTOL.iL(), location2[1], 0, 0);
                        }
                        tvRightAnswer.setLayoutParams(layoutParams);
                        tvRightAnswer.setText(answerChar);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
        // Also registered with the presenter, which then holds this subscription alongside its
        // own.
        idiomPresenter.addSubscription(answerSubscription);
    }

    /*显示视频广告弹框*/
    public void showTreasureDialog(final int coins, boolean openChest) {
        // Refuses a second dialog while one is visible. The dialog cannot be cancelled; its reward
        // callback starts the coin video for the same amount, and its close callback re-enables
        // the reward icon.
        PBka.xs("addCoins", String.valueOf(coins));
        if (null != treasureDialog && treasureDialog.isVisible()) {
            return;
        }
        treasureDialog = TreasureVideoDialogFragment.newInstance(coins);
        treasureDialog.setCancelable(false);
        DialogFragment dialog = treasureDialog;
        FragmentManager manager = getFragmentManager();
        dialog.show(manager, "otherDeviceLoginDialogFragment");
        VdsAgent.showDialogFragment(dialog, manager, "otherDeviceLoginDialogFragment");
        treasureDialog.setListener(new TreasureVideoDialogFragment.OnRewardListener() {
            @Override
            public void onGetReward() {
                showCoinHelper(coins);
            }

            @Override
            public void close() {
                ivRewardType.setEnabled(true);
            }
        });
    }

    /**
     * Flies the chosen character from its candidate item to the current question cell, then
     * submits it. Both item views must be laid out, because their positions come from
     * findViewByPosition.
     */
    public void onWordSelected(final int selectedIndex) {
        final int[] location1 = new int[2];
        rvAlternative.getLayoutManager().findViewByPosition(selectedIndex).getLocationOnScreen(location1);
        final String answerChar = alternativeAdapter.getWord(selectedIndex);

        View answerView = rvIdiomQuestion.getLayoutManager().findViewByPosition(currentQuestion);
        final int[] location2 = new int[2];
        answerView.getLocationOnScreen(location2);

        // Only one flying character exists at a time, so a leftover one from an unfinished flight
        // is removed first.
        if (flyAnswerView != null) {
            mainLayout.removeView(flyAnswerView);
        }
        flyAnswerView = new TextView(getActivity());
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(vTOL.xs(40), vTOL.xs(40));
        flyAnswerView.setLayoutParams(lp);
        flyAnswerView.setText(answerChar);
        flyAnswerView.setTextSize(27);
        flyAnswerView.setGravity(Gravity.CENTER);
        flyAnswerView.setTextColor(Color.parseColor("#B66800"));
        mainLayout.addView(flyAnswerView);
        AnimatorSet animatorSet1 = new AnimatorSet();
        Animator animatorX = ObjectAnimator.ofFloat(flyAnswerView, "translationX", location1[0],
                location2[0]).setDuration(400);
        // Screen Y positions get scrollOffset added before being used as translations inside
        // mainLayout; X uses the raw screen positions.
        Animator animatorY = ObjectAnimator.ofFloat(flyAnswerView, "translationY", location1[1] + scrollOffset, location2[1] + scrollOffset).setDuration(400);
        animatorSet1.playTogether(animatorX, animatorY);
        animatorSet1.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mainLayout.removeView(flyAnswerView);
                // An empty candidate, or an answer still waiting for the Us callback, stops here
                // so nothing extra is submitted.
                if (TextUtils.isEmpty(answerChar)) {
                    return;
                }
                if (answerPending) {
                    return;
                }
                answerPending = true;
                if (entrySource == 1) {
                    VpDZ.pR("playClick", "playMode", "quiz", "playEntrance", "tabPage");
                } else if (entrySource == 2) {
                    VpDZ.pR("playClick", "playMode", "quiz", "playEntrance", "taskList");
                } else if (entrySource == 3) {
                    VpDZ.pR("playClick", "playMode", "quiz", "playEntrance", "pieces");
                }
                // initialCount is used when the config gave a positive value; otherwise 3 is sent.
                if (initialCount > 0) {
                    idiomPresenter.onCharSelected(answerChar, initialCount);
                } else {
                    idiomPresenter.onCharSelected(answerChar, 3);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet1.start();
    }


    /**
     * Handles reward codes. For 104, 105, 999 and 1 it first honours a pending clickAction. It
     * then reloads the board, or posts a list refresh with 15 when there is no task detail or the
     * task is complete. For 106 it dismisses the first two dialogs, does the same reload and flies
     * two coins. Every path returns false, and the clickAction early returns skip the guide check
     * and taskPresenter.iL().
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public boolean Ty(int coins) {
        if (coins == 105 || coins == 104 || coins == 999 || coins == 1) {
            if (clickAction == 1) {
                clickAction = 0;
                showGiftDialog();
                return false;
            } else if (clickAction == 2) {
                clickAction = 0;
                // Red-bag flow. Its completion calls redBagManager.xs again, then dismisses
                // secondDialog for 105 or firstDialog for 104. The loading toast appears only when
                // pR reports success.
                boolean success = redBagManager.pR(getActivity(), new OosC(1) {
                    @Override
                    public void run() {
                        redBagManager.xs(getActivity());
                        if (coins == 105) {
                            secondDialog.dismiss();
                        } else if (coins == 104) {
                            firstDialog.dismiss();
                        }
                    }
                });
                if (success){
                    fSO.xs(R.string.video_reward_loading);
                }
                return false;
            }
            if (null == taskDetail || taskDetail.getCurrentCount() >= taskDetail.getTaskMaxCount()) {
                XZFW.iL().pR(new MakeMoneyListRrefreshEvent(15));
            } else {
                idiomPresenter.loadIdiomBoard();
            }
            // failCount counts Us callbacks. Reaching extraRewardCoin exactly, or having no
            // positive extraRewardCoin, resets it and repositions the reward popup. With
            // extraRewardCoin at 3, the next qualifying code after the third counted Us resets it.
            if (extraRewardCoin <= 0 || failCount == extraRewardCoin) {
                failCount = 0;
                positionRewardPopup();
            }

            // Coin display: 999 flies five coins. 1 flies five only after a chest video or spid 1
            // set pendingReward; otherwise it rebinds the cached task detail. 104 flies two coins,
            // and 105 updates the count at once and runs the chest check instead of flying.
            if (coins == 999) {
                PBka.xs("ddd:", "999");
                updateCoinCount(idiomPresenter.refreshCurrentCoin(), true, 5);
            } else if (coins == 1 && pendingReward) {
                updateCoinCount(idiomPresenter.refreshCurrentCoin(), true, 5);
                pendingReward = false;
            } else if (coins == 1) {
                bindTaskDetail(taskDetail);
            } else {
                updateCoinCount(idiomPresenter.refreshCurrentCoin(), coins == 104, 2);
            }
        } else if (coins == 106) {
            if (firstDialog != null && firstDialog.isShowing()) {
                firstDialog.dismiss();
            }
            if (secondDialog != null && secondDialog.isShowing()) {
                secondDialog.dismiss();
            }
            if (null == taskDetail || taskDetail.getCurrentCount() >= taskDetail.getTaskMaxCount()) {
                XZFW.iL().pR(new MakeMoneyListRrefreshEvent(15));
            } else {
                idiomPresenter.loadIdiomBoard();
            }
            updateCoinCount(idiomPresenter.refreshCurrentCoin(), true, 2);
        }
        // After 104 or 105, the play guide is bound to its view and hidden unless checkPlayGuide
        // returns true.
        if (coins == 105 || coins == 104) {
            PlayGuideStrategyBeanManager.getInstance().bindGuideView("play_quiz", this.ivPlayGuide);
            if (!checkPlayGuide()) {
                ivPlayGuide.setVisibility(View.GONE);
            }
        }
        taskPresenter.iL();
        return false;
    }

    /**
     * A null detail is ignored. The board is requested only while the answer hint is not visible.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void xs(IdiomTaskDetail taskDetail) {
        if (taskDetail == null) {
            return;
        }
        GW(taskDetail.getCurrentCount());
        bindTaskDetail(taskDetail);
        if (rlGuideTips.getVisibility() != View.VISIBLE) {
            idiomPresenter.loadIdiomBoard();
        }
    }

    /**
     * Caches the detail and feeds its correct count to the reward-icon callback xs(int, boolean),
     * to pR and to dr. The icon state therefore follows the count and becomes claimable at each
     * nonzero multiple of 10. The stage index is computed from the first bound detail only.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void bindTaskDetail(IdiomTaskDetail taskDetail) {
        this.taskDetail = taskDetail;
        int correctCount = taskDetail.getCurrentCount();
        int count = taskDetail.getCurrentCount();
        xs(count, true);
        pR(count);
        dr(taskDetail.getCurrentCount());

        if (firstLoad) {
            computeStageIndex();
            firstLoad = false;
        }
    }

    /**
     * Posts nums coin flights 200 ms apart. Only the last passes true, so the wallet pop and chest
     * check run once. For nums 5, flights start at 0, 200, 400, 600 and 800 ms, and the fifth is
     * the one marked last.
     */
    private void scheduleCoinFly(final int nums) {
        for (int index = 1; index <= nums; index++) {
            final int index2 = index;
            ThreadPool.runUITask(new Runnable() {
                @Override
                public void run() {
                    if (index2 == nums) {
                        flyCoinToWallet(true, index2);
                    } else {
                        flyCoinToWallet(false, index2);
                    }
                }
            }, (index - 1) * 200);
        }

    }

    public void updateCoinCount(int coins, boolean onlyFlyCoin, int nums) {

        // The fly path runs only when the presenter's shouldFlyCoins agrees and the caller asked
        // for it. The count goes to mog.xs with 300, and the chest check waits for the last coin.
        // Otherwise the count is set at once and the chest check runs now.
        if (idiomPresenter.shouldFlyCoins() && onlyFlyCoin) {
            scheduleCoinFly(nums);
            mog.xs(tvCoinNumber, coins, 300);

        } else {

            mog.xs(tvCoinNumber, coins);
            // 检查是否应该触发宝箱
            if (pendingRewardIndex != -1 && pendingRewardIndex > stageIndex) {
                if (correctStreak <= 1) {
                    scrollView.fullScroll(NestedScrollView.FOCUS_UP);
                    stageIndex = pendingRewardIndex;
                    QGd.LP(stageIndex);
                    startTreasureFlight(pendingRewardIndex);
                }
            }
        }
    }

    @Override
    public void pR(int correctCount) {
        IdiomTaskDetail taskDetail = idiomPresenter.getTaskDetail();
        // The band lookup runs only when the presenter's detail has exactly three rewards, so
        // get(2) stays within the list.
        if (taskDetail != null && taskDetail.getRewardList() != null && taskDetail.getRewardList().size() == 3) {
            if (correctCount <= stageOneThreshold) {
                taskDetail.getRewardList().get(0).isWithDraw();
            } else if (correctCount <= stageTwoThreshold) {
                taskDetail.getRewardList().get(1).isWithDraw();
            } else if (correctCount <= stageThreeThreshold) {
                taskDetail.getRewardList().get(2).isWithDraw();
            }
        }
    }


    @Override
    public void RA(List<String> letters) {
        // Candidates that arrive before initView has created the adapter are dropped.
        if (alternativeAdapter == null) {
            return;
        }
        alternativeAdapter.setData(letters);
    }

    /**
     * Animates one coin image from near the fly-coin icon to just left of the wallet icon, with
     * positions measured relative to rlContainer in window coordinates. The path is a quadratic
     * curve whose control point sits at the horizontal midpoint and the start height, so the coin
     * leaves level and then bends toward the wallet.
     */
    private void flyCoinToWallet(final boolean isAnimationViewVisiable, int correctCount) {
        final ImageView iv = new ImageView(getActivity());
        final AnimationDrawable animationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.bg_fly_coin_anim);
        frameAnimations.add(animationDrawable);
        iv.setImageDrawable(animationDrawable);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rlContainer.addView(iv, lp);
        animationDrawable.start();
        int[] location = new int[2];
        rlContainer.getLocationInWindow(location);
        int[] coinBg = new int[2];
        ivFlyCoin.getLocationInWindow(coinBg);
        int[] walletLocation = new int[2];
        ivMyCoin.getLocationInWindow(walletLocation);
        // The start point is offset by vTOL.xs(44) up and left of the fly-coin icon. The end point
        // is 1.8 wallet widths left of the wallet icon and one wallet height above it.
        float startX = coinBg[0] - location[0] - vTOL.xs(44);
        float startY = coinBg[1] - location[1] - vTOL.xs(44);
        float endX = (float) (walletLocation[0] - location[0] - ivMyCoin.getWidth() * 1.8);
        float endY = walletLocation[1] - location[1] - ivMyCoin.getHeight();
        Path path2 = new Path();
        path2.moveTo(startX, startY);
        path2.quadTo((endX + startX) / 2, startY, endX, endY);
        pathMeasure = new PathMeasure(path2, false);
        // The animator runs over the path length, and getPosTan turns each distance into a point.
        // AccelerateInterpolator makes the coin speed up toward the wallet.
        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, pathMeasure.getLength());
        valueAnimator.setDuration(400);
        valueAnimator.setInterpolator(new AccelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float v = (float) animation.getAnimatedValue();
                pathMeasure.getPosTan(v, tempPosition, null);
                iv.setTranslationX(tempPosition[0]);
                iv.setTranslationY(tempPosition[1]);
            }
        });
        runningAnimators.add(valueAnimator);
        AnimatorSet animatorSet = new AnimatorSet();
        // The coin's flight number modulo 3 picks a scale and rotation variant. Flights 1 and 4
        // use case 1, flights 2 and 5 use case 2, and flights 3 and 6 use case 0.
        int cycleIndex = correctCount % 3;
        switch (cycleIndex) {
            case 1:
                animatorSet.playTogether(
                        ObjectAnimator.ofFloat(iv, "scaleX", 0.85f, 0.7f, 0.4f),
                        ObjectAnimator.ofFloat(iv, "scaleY", 0.85f, 0.7f, 0.4f),
                        ObjectAnimator.ofFloat(iv, "rotation", 0, 60f, 120f, 150f),
                        valueAnimator
                );
                break;
            case 2:
                animatorSet.playTogether(
                        ObjectAnimator.ofFloat(iv, "scaleX", 0.8f, 0.7f, 0.35f),
                        ObjectAnimator.ofFloat(iv, "scaleY", 0.8f, 0.7f, 0.35f),
                        ObjectAnimator.ofFloat(iv, "rotation", 25f, 50f, 75f, 150f),
                        valueAnimator
                );
                break;
            case 0:
                animatorSet.playTogether(
                        ObjectAnimator.ofFloat(iv, "scaleX", 1f, 0.85f, 0.45f),
                        ObjectAnimator.ofFloat(iv, "scaleY", 1f, 0.85f, 0.45f),
                        ObjectAnimator.ofFloat(iv, "rotation", 0, 45f, 90f, 150f),
                        valueAnimator
                );

        }
        // Setting the set's duration gives every child, including the path animator, the same 400
        // ms.
        animatorSet.setDuration(400);
        animatorSet.start();
        // When the coin finishes, it removes its list entries, frame animation and view, then pops
        // the wallet. Only the last coin of a batch passes true.
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                runningAnimators.remove(valueAnimator);
                mog.xs(animationDrawable);
                frameAnimations.remove(animationDrawable);
                rlContainer.removeView(iv);
                animateMyCoin(isAnimationViewVisiable);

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
     * With true, the wallet grows to 1.35 in 80 ms and shrinks back over 320 ms, and an extra-coin
     * frame animation plays over it; once its frame durations have passed, the chest check runs.
     * With false, the wallet only does a 160 ms pulse.
     */
    private void animateMyCoin(boolean correct) {
        if (correct) {
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(ivMyCoin, "scaleX", 1, 1.35f);
            scaleX.setDuration(80);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(ivMyCoin, "scaleY", 1, 1.35f);
            scaleY.setDuration(80);
            ObjectAnimator scaleXr = ObjectAnimator.ofFloat(ivMyCoin, "scaleX", 1.35f, 1);
            scaleXr.setDuration(320);
            ObjectAnimator scaleYr = ObjectAnimator.ofFloat(ivMyCoin, "scaleY", 1.35f, 1);
            scaleYr.setDuration(320);

            AnimatorSet swSet = new AnimatorSet();
            swSet.setInterpolator(new LinearInterpolator());
            swSet.play(scaleX).with(scaleY);
            AnimatorSet swrSet = new AnimatorSet();
            swrSet.setInterpolator(new LinearInterpolator());
            swrSet.play(scaleXr).with(scaleYr).after(swSet);
            swrSet.start();

            int[] location = new int[2];
            ivMyCoin.getLocationInWindow(location);
            final ImageView iv = new ImageView(getActivity());
            final AnimationDrawable animationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.bg_extra_coin_anim);
            frameAnimations.add(animationDrawable);
            iv.setImageDrawable(animationDrawable);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The overlay sits vTOL.xs(20) up and left of the wallet, and the wallet is raised
            // above it.
            int offset = vTOL.xs(20);
            lp.leftMargin = location[0] - offset;
            lp.topMargin = location[1] - offset;
            rlContainer.addView(iv, lp);
            ivMyCoin.bringToFront();
            animationDrawable.start();
            int totalDura = 0;
            // The delay is the sum of every frame's duration, so cleanup waits for one full pass
            // of the animation.
            for (int i = 0; i < animationDrawable.getNumberOfFrames(); i++) {
                totalDura += animationDrawable.getDuration(i);
            }
            ThreadPool.runUITask(new Runnable() {
                @Override
                public void run() {
                    mog.xs(animationDrawable);
                    frameAnimations.remove(animationDrawable);
                    // Stops if the container field has been cleared by the time the delayed task
                    // runs.
                    if (rlContainer == null) {
                        return;
                    }
                    rlContainer.removeView(iv);
                    // Same chest launch rule as the immediate branch of updateCoinCount.
                    if (pendingRewardIndex != -1) {
                        if (pendingRewardIndex > stageIndex) {
                            if (correctStreak <= 1) {
                                scrollView.fullScroll(NestedScrollView.FOCUS_UP);
                                stageIndex = pendingRewardIndex;
                                QGd.LP(stageIndex);
                                startTreasureFlight(pendingRewardIndex);
                            }
                        }
                    }

                }
            }, totalDura);
        } else {

            ObjectAnimator scaleX = ObjectAnimator.ofFloat(ivMyCoin, "scaleX", 1, 1.35f, 1);
            scaleX.setDuration(160);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(ivMyCoin, "scaleY", 1, 1.35f, 1);
            scaleY.setDuration(160);
            AnimatorSet swSet = new AnimatorSet();
            swSet.setInterpolator(new LinearInterpolator());
            swSet.playTogether(scaleX, scaleY);
            swSet.start();
        }
    }


    /**
     * Counts Us callbacks since the last reset in Ty.
     */
    private int failCount;

    /**
     * When the question adapter's submitAnswer returns false, a new board is requested.
     */
    @Override
    public void xs(String answer, boolean success) {
        if (!questionAdapter.submitAnswer(answer, success)) {
            idiomPresenter.loadIdiomBoard();
        }

    }

    @Override
    public void Ty() {
        fSO.xs(R.string.idiom_network_error);
    }

    /**
     * Clears answerPending so the next candidate can be submitted, and counts the callback. It
     * also refreshes the second coin label from QGd.zF() when that label is visible.
     */
    @Override
    public void Us() {
        answerPending = false;
        failCount++;
        if (tvCoinNumber2.getVisibility() == View.VISIBLE) {
            tvCoinNumber2.setText(String.valueOf(QGd.zF()));
        }
    }

    /**
     * Stores which grid cell the next character flies into, then hands the question to the
     * adapter. The call is dropped if the adapter is null.
     */
    @Override
    public void xs(List<String> data, int position) {
        if (questionAdapter == null) {
            return;
        }
        currentQuestion = position;
        questionAdapter.setQuestion(data, position);
    }

    /**
     * The parameter stageIndex, not the field, picks the chest art and Lottie asset: 0, 1 or 2,
     * with any other value leaving both unset. The old flying image is removed, and the question
     * grid is made unclickable before the flight.
     */
    private void startTreasureFlight(int stageIndex) {

        if (flyingCoinView != null) {
            mainLayout.removeView(flyingCoinView);
        }
        // Fresh arrays are made for each flight, because ViewPositionListener later writes into
        // questionLocation.
        questionLocation = new int[2];
        rvIdiomQuestion.getLocationOnScreen(questionLocation);
        rewardLocation = new int[2];

        flyingCoinView = new ImageView(this.getActivity());
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        flyingCoinView.setLayoutParams(lp1);

        ivRewardType.getLocationOnScreen(rewardLocation);

        halfFlyHeight = ivRewardType.getHeight() / 2;
        halfFlyWidth = ivRewardType.getWidth() / 2;
        // A one-element array lets the Lottie end listener null out the view it shares with
        // ViewMoveListener and ViewPositionListener.
        final LottieAnimationView[] lottieAni = {new LottieAnimationView(getActivity())};
        rvIdiomQuestion.setClickable(false);
        switch (stageIndex) {
            case 0:
                flyingCoinView.setImageResource(R.drawable.treasure_second);
                lottieAni[0].setImageAssetsFolder("second_treasure_lottie");
                lottieAni[0].setAnimation("second.json");
                break;
            case 1:
                flyingCoinView.setImageResource(R.drawable.treasure_third);
                lottieAni[0].setImageAssetsFolder("third_trasure_lottie");
                lottieAni[0].setAnimation("third.json");
                break;
            case 2:
                flyingCoinView.setImageResource(R.drawable.treasure_top);
                lottieAni[0].setImageAssetsFolder("max_treasure_lottie");
                lottieAni[0].setAnimation("max.json");
                break;
            default:

                break;
        }

        final AnimatorSet animatorSet = new AnimatorSet();

        final int halfTargetHeight = rvIdiomQuestion.getHeight() / 2;
        final int halfTargetWidth = rvIdiomQuestion.getWidth() / 2;
        mainLayout.addView(flyingCoinView);
        // The flight waits for the chest image's first layout, because its own size is needed to
        // center it. The listener removes itself so it runs once.
        flyingCoinView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                viewBg.setVisibility(View.VISIBLE);
                flyingCoinView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int halfFlyWidth2 = flyingCoinView.getWidth() / 2;
                int halfFlyHeight2 = flyingCoinView.getHeight() / 2;
                // Centers the chest on the grid: grid x, minus half the chest, plus half the grid.
                // A grid at 40 that is 600 wide, with a 120-wide chest, gives 40 - 60 + 300 = 280,
                // which puts the chest's center at 340, the grid's center. The start point centers
                // the chest on the reward icon the same way.
                questionLocation[0] = questionLocation[0] - halfFlyWidth2 + halfTargetWidth;
                questionLocation[1] = questionLocation[1] - halfFlyHeight2 + halfTargetHeight;

                rewardLocation[0] = rewardLocation[0] - halfFlyWidth2 + halfFlyWidth;
                rewardLocation[1] = rewardLocation[1] - halfFlyHeight2 + halfFlyHeight;


                // The chest grows from 0.23 to full size while it moves, and the dim background
                // fades in from 0.4 to 1, all over 400 ms.
                PropertyValuesHolder scaleXHolder = PropertyValuesHolder.ofFloat("ScaleX",
                        0.23f, 1f);

                PropertyValuesHolder scaleYHolder = PropertyValuesHolder.ofFloat("ScaleY",
                        0.23f, 1f);

                PropertyValuesHolder xTrans = PropertyValuesHolder.ofFloat("translationX",
                        rewardLocation[0], questionLocation[0]);

                PropertyValuesHolder yTrans = PropertyValuesHolder.ofFloat("translationY",
                        rewardLocation[1] + scrollOffset, questionLocation[1] + scrollOffset);

                ObjectAnimator showRewardTypeAnim = ObjectAnimator.ofPropertyValuesHolder(flyingCoinView, xTrans, yTrans);

                ObjectAnimator showTypeBg = ObjectAnimator.ofPropertyValuesHolder(flyingCoinView, scaleXHolder, scaleYHolder);
                PropertyValuesHolder alphaHolder = PropertyValuesHolder.ofFloat("Alpha",
                        0.4f, 1f);
                ObjectAnimator animBg = ObjectAnimator.ofPropertyValuesHolder(viewBg, alphaHolder);
                showTypeBg.setDuration(400);
                showRewardTypeAnim.setDuration(400);
                animBg.setDuration(400);

                animatorSet.playTogether(showRewardTypeAnim, showTypeBg, animBg);
                animatorSet.play(showRewardTypeAnim);

                animatorSet.start();


            }
        });
        // When the flight ends, ViewMoveListener attaches and positions the Lottie view, which
        // then plays.
        animatorSet.addListener(new ViewMoveListener(this, lottieAni, halfTargetWidth, halfTargetHeight));
        lottieAni[0].addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                rlContainer.removeView(lottieAni[0]);
                lottieAni[0] = null;
                // After the Lottie finishes it is detached. Stage 0 claims its reward directly
                // through submitAnswer, while stages 1 and 2 open the treasure dialog with the
                // reward amount at that list index.
                switch (stageIndex) {
                    case 0:

                        viewBg.setVisibility(View.GONE);
                        submitAnswer(stageIndex);
                        break;
                    case 1:

                        viewBg.setVisibility(View.GONE);
                        showTreasureDialog(taskDetail.getRewardList().get(1).getReward(), false);
                        break;
                    case 2:

                        viewBg.setVisibility(View.GONE);
                        showTreasureDialog(taskDetail.getRewardList().get(2).getReward(), false);
                        break;
                    default:

                        break;
                }
            }
        });
    }

    /**
     * Chest claim result. It rebinds the returned task config, sends chest-click analytics with
     * that stage's playStage value and the obtained coins, and opens the red-bag activity for
     * stages 0 to 2 unless crK.GW() is true.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void xs(int stageIndex, final IdiomToCoinResponse taskDetail) {
        this.taskDetail = taskDetail.getIdiomCfg();
        bindTaskDetail(taskDetail.getIdiomCfg());
        int coins = taskDetail.getObtainCoin();
        switch (stageIndex) {
            case 0:
                VpDZ.pR("playChestClick", "playMode", "quiz", "playStage", String.valueOf(firstStage), "rewardAmount", String.valueOf(coins));
                break;
            case 1:
                VpDZ.pR("playChestClick", "playMode", "quiz", "playStage", String.valueOf(chestStage), "rewardAmount", String.valueOf(coins));
                break;
            case 2:
                VpDZ.pR("playChestClick", "playMode", "quiz", "playStage", String.valueOf(lastStage), "rewardAmount", String.valueOf(coins));
                break;
            default:
                break;
        }
        if ((stageIndex == 0 || stageIndex == 1 || stageIndex == 2) && !crK.GW()) {
            IdiomRedBagActivity.launch(getContext(), 1);
        }
    }

    /**
     * Creates the video ad helper once. Its success callback claims the pending chest and sets
     * pendingReward, so a later Ty(1) flies five coins. Its failure callback dismisses the
     * treasure dialog and calls Ty(1) directly.
     */
    private void showCoinHelper(final int coins) {
        if (coinVideoAd == null) {
            coinVideoAd = new aNEN(getActivity(), CommercializeSDK.getInstance().getAdConfig().getVideoAdId(),
                    8388608L, uxK.class, null, "quizBoxVideoad", null);
            coinVideoAd.xs("coinGet", "playWheelBox");
            coinVideoAd.xs(new aNEN.iL() {
                @Override
                public void xs(int coins, int result, boolean traceResult) {
                    submitAnswer(pendingRewardIndex);
                    pendingReward = true;
                }

                @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                @Override
                public void xs(int failReason) {
                    if (treasureDialog != null) {
                        treasureDialog.dismissAllowingStateLoss();
                    }
                    Ty(1);
                }
            });
        }
        // Each call passes crK.Vf() to the helper, then passes 12 and the amount three times.
        coinVideoAd.xs(crK.Vf());
        coinVideoAd.xs(12, coins, coins, coins);
    }

    /**
     * spid 1 follows the same claim path as a finished chest video. Any other spid requests
     * doubleCoin off the UI thread after 500 ms, and asks for the task reward only when
     * doubleCoins is positive.
     */
    @Override
    public void xs(final int coins, final int spid, final int doubleCoins, final boolean reportTask) {
        if (spid == 1) {
            submitAnswer(pendingRewardIndex);
            pendingReward = true;
        } else {
            ThreadPool.runOnNonUIThread(new Runnable() {
                @Override
                public void run() {
                    doubleCoinPresenter.doubleCoin(coins, "观看视频翻倍", doubleCoins);
                    if (doubleCoins > 0) {
                        appTaskPresenter.requestTaskReward(reportTask);
                    }
                }
            }, 500L);
        }
    }

    /**
     * Adds coins to the presenter and updates the count without flying, which also runs the chest
     * check.
     */
    @Override
    public void xs(int coins, int corrects) {
        idiomPresenter.addCoins(coins);
        updateCoinCount(idiomPresenter.refreshCurrentCoin(), false, 2);
    }

    /**
     * 提交领取奖励的按钮发送请求。
     *
     * @param index
     */
    private void submitAnswer(int index) {
        // The index is pendingRewardIndex on the video paths, or the chest stage from the Lottie
        // end listener.
        idiomPresenter.showCoinReward(index);
    }

    @Override
    public int[] pR() {
        return new int[]{85, 0, 30, 0, 4};
    }

    @Override
    public void xs() {
    }

    @Override
    public void xs(boolean correct, boolean playAnim) {
    }

    @Override
    public void vo() {
        idiomPresenter.loadIdiomBoard();
    }

    @Override
    public void vx() {
        showToast(getString(R.string.s_get_reward_error_tips));
    }

    /**
     * Sets the reward-icon state; bindTaskDetail calls it with the correct count as stageIndex. It
     * resets correctStreak and pendingRewardIndex, then either marks the chest claimable or shows
     * how many answers remain. pause and isPaused need API level 19, which the annotation records.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void xs(int stageIndex, boolean resolve) {
        correctStreak = 0;
        pendingRewardIndex = -1;
        ivRewardType.setEnabled(false);
        // Claimable when the icon is already ready or the count is a nonzero multiple of 10: 20
        // qualifies, 0 does not. The bounce starts, the icon is enabled, correctStreak becomes 1
        // and pendingRewardIndex becomes 0.
        if (rewardReady || (stageIndex != 0 && (stageIndex % 10 == 0))) {

            rewardReady = true;
            if (rewardBounceAnimator != null) {
                rewardBounceAnimator.start();
            }
            ivRewardType.setEnabled(true);
            correctStreak++;
            ivRewardType.setImageResource(R.drawable.s_icon_reward_type_ing);
            tvRewardRedTips.setVisibility(View.GONE);
            tvRewardTips.setVisibility(View.VISIBLE);
            tvRewardTips.setText("可领取");
            pendingRewardIndex = 0;
        } else {
            tvRewardTips.setVisibility(View.VISIBLE);
            if (stageIndex == 0) {
                ivRewardType.setImageResource(R.drawable.s_icon_reward_type_ing);
                tvRewardTips.setText("答题10次可领取");
                ivRewardType.setEnabled(false);
                if (rewardBounceAnimator != null && !rewardBounceAnimator.isPaused()) {
                    rewardBounceAnimator.pause();
                }
            } else if (stageIndex % 10 != 0) {
                // Answers left to the next multiple of 10: a count of 23 gives 10 - 3 = 7.
                int remain = 10 - stageIndex % 10;
                ivRewardType.setImageResource(R.drawable.s_icon_reward_type_ing);
                tvRewardTips.setText("再答对" + remain + "题可领取");
                ivRewardType.setEnabled(false);
                if (rewardBounceAnimator != null && !rewardBounceAnimator.isPaused()) {
                    rewardBounceAnimator.pause();
                }
            } else {
                ivRewardType.setImageResource(R.drawable.s_icon_reward_type_ing);
                tvRewardTips.setText("答题10次可领取");
                ivRewardType.setEnabled(false);
                if (rewardBounceAnimator != null && !rewardBounceAnimator.isPaused()) {
                    rewardBounceAnimator.pause();
                }
            }
        }
    }
}
