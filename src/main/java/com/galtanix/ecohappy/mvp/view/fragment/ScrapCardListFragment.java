/*
 * Shows a vertical list of scratch cards, opens a card page when a row is tapped, and animates
 * coins flying to the coin icon after a card is scratched. The two presenters made in
 * createPresenter report back through the ScrapCardListView callbacks: onCardListLoaded fills the
 * adapter, while updateCardCount and updateCountdownText refresh the header labels. Event
 * subscribers handle scratch results, user level changes and the retain dialog's back action. A
 * scratch event removes the row recorded in selectedPosition, which every click path sets before
 * navigating, and then starts flyCoins. Coin flight animators are kept in runningAnimators so
 * onDestroyView can cancel them.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.constraint.motion.MotionLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.bean.PlayGuideStrategyBeanManager;
import com.galtanix.ecohappy.bean.response.CardListBean;
import com.galtanix.ecohappy.mvp.presenter.ScrapCardListPresenter;
import com.components.BaseMvpActivity;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zentetec.common.utils.thread.ThreadPool;
import com.qq.e.comm.cfg.scda.AdListener;
import com.qq.e.comm.cfg.scda.AdManager;
import com.qq.e.comm.cfg.scda.AnalyticsManager;
import com.qq.e.comm.cfg.scda.BaseItemAdapter;
import com.qq.e.comm.cfg.scda.ClickCounter;
import com.qq.e.comm.cfg.scda.CoinConverter;
import com.qq.e.comm.cfg.scda.CountDownManager;
import com.qq.e.comm.cfg.scda.DelayedTask;
import com.qq.e.comm.cfg.scda.DeviceUtils;
import com.qq.e.comm.cfg.scda.EventReporter;
import com.qq.e.comm.cfg.scda.FullScreenAdPresenter;
import com.qq.e.comm.cfg.scda.PrefManager;
import com.qq.e.comm.cfg.scda.RetainDialogBackEvent;
import com.qq.e.comm.cfg.scda.RetainDialogManager;
import com.qq.e.comm.cfg.scda.ScrapCardAdapter;
import com.qq.e.comm.cfg.scda.ScrapCardEvent;
import com.qq.e.comm.cfg.scda.ScrapCardListView;
import com.qq.e.comm.cfg.scda.ScreenUtils2;
import com.qq.e.comm.cfg.scda.Subscriber;
import com.qq.e.comm.cfg.scda.ToastUtils;
import com.qq.e.comm.cfg.scda.UserLevelChangeEvent;
import com.qq.e.comm.cfg.scda.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * The AdListener callbacks at the end of the class are all empty, so ad results are handled only
 * through the showAd and loadAd calls.
 */
public class ScrapCardListFragment extends BaseMvpFragment implements ScrapCardListView, AdListener {

    @BindView(R.id.iv_my_coin) public ImageView ivMyCoin;
    @BindView(R.id.tv_card_num_left) public TextView mTvCardNumLeft;
    @BindView(R.id.tv_card_time_left) public TextView mTvCardTimeLeft;
    @BindView(R.id.tv_card_time_left_no_card) public TextView mTvCardTimeLeftNoCard;
    @BindView(R.id.rv_card_list) public RecyclerView mRvCardList;
    @BindView(R.id.tv_total_coin) public TextView mTvTotalCoin;
    @BindView(R.id.tv_total_money) public TextView mTvTotalMoney;
    @BindView(R.id.card_no_card_layout) public View mNoCardLayout;
    @BindView(R.id.sv_scroll_view) public ScrollView mScrollView;
    @BindView(R.id.layout_bonus_loading) public View mLoadingLayout;

    @BindView(R.id.rl_container) public RelativeLayout rlContainer;
    @BindView(R.id.iv_fly_coin) public ImageView ivFlyCoin;

    @BindView(R.id.deliver_new_guide_item) public ImageView mIvNewGuide;
    @BindView(R.id.iv_guide) public ImageView ivGuide;
    @BindView(R.id.deliver_new_guide_layout) public RelativeLayout mNewGuideLayout;

    public ScrapCardAdapter cardAdapter;
    /**
     * removeSelectedCard and onCardScratched change this list in place and then only notify the
     * adapter. It must stay the same list that onCardListLoaded passed to setNewData.
     */
    public List<CardListBean> cardList;
    /**
     * Set only through updateCardCount, which never stores a negative value. onCardScratched
     * lowers it by one, and tryExit reads it.
     */
    public int cardsLeft;
    public int cardsTotal;

    public AnimationDrawable guideAnimation;

    /**
     * Index of the row being opened. A click sets it before navigating; removeSelectedCard uses it
     * and then resets it to -1, so a second removal does nothing.
     */
    public int selectedPosition;

    /**
     * Holds the frame animations of coin views that are still on screen. Each entry is removed at
     * the same time its view is removed from rlContainer.
     */
    public List<AnimationDrawable> flyingCoinAnimations = new ArrayList<>();
    public ScrapCardListPresenter scrapCardPresenter;
    public FullScreenAdPresenter countDownPresenter;

    /**
     * Rebuilt by every flyCoinAnimation call. pathPosition is a reused two-element buffer that
     * getPosTan fills with x and y.
     */
    public PathMeasure pathMeasure;
    public float[] pathPosition = new float[2];
    public List<ValueAnimator> runningAnimators = new ArrayList<>();

    /**
     * The arguments bundle is empty; the fragment takes no parameters.
     */
    public static ScrapCardListFragment newInstance() {
        Bundle args = new Bundle();
        ScrapCardListFragment fragment = new ScrapCardListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_scrap_card_list;
    }

    @Override
    public void createPresenter(List<BasePresenter> presenters) {
        scrapCardPresenter = new ScrapCardListPresenter(getActivity());
        presenters.add(scrapCardPresenter);

        // Despite its name, this presenter is used only through loadAd and showAd, for full-screen
        // ads.
        countDownPresenter = AdManager.getInstance().createFullScreenAdPresenter();
        presenters.add(countDownPresenter);
    }

    @Override
    public void initData() {
        // The loading layout stays visible until onCardListLoaded hides it.
        showLoading2(true);
        scrapCardPresenter.iL();
        // Loads an ad up front so that one can be ready for the first showAd check in the item
        // click handler.
        countDownPresenter.loadAd(getActivity());
    }

    @Override
    public void initView(View view) {
        // Placeholder header values until the presenter reports real ones.
        updateCardCount(0, 0);
        updateCountdownText("00:00:00");
        updateTotalCoin();

        // On tablets the scroll content is pushed down by 20 dp.
        if (DeviceUtils.isTablet(getActivity())) {
            mScrollView.setPadding(0, ScreenUtils2.dp2px(20.0F) , 0, 0);
        }

        cardAdapter = new ScrapCardAdapter(new ArrayList<CardListBean>());
        mRvCardList.setAdapter(cardAdapter);

        mRvCardList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            //去除自身的ScrollView
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        cardAdapter.setOnItemClickListener(new BaseItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseItemAdapter adapter, View view, int position) {
                long delay = 0;
                int count = ClickCounter.getCount();
                // The ad branch runs only when the click count is at least RA() and a multiple of
                // it. For example, if RA() returns 3, counts 3, 6 and 9 qualify but 4 does not.
                // showAd is evaluated last, so it is tried only in that case. When it returns
                // true, a toast appears and navigation waits 200 ms; the DelayedTask then reloads
                // an ad.
                if(count >= scrapCardPresenter.RA()
                    && count % scrapCardPresenter.RA() == 0
                    && countDownPresenter.showAd(getActivity(), new DelayedTask(1) {
                    @Override
                    public void run() {
                        countDownPresenter.loadAd(getActivity());
                    }
                })) {
                    ToastUtils.showToast(R.string.welfare_task_wait_tip);
                    delay = 200;
                }
                // Recorded before the possibly delayed navigation so that a later scratch event
                // removes this row.
                selectedPosition = position;

                // Runs after 0 ms or 200 ms, depending on whether an ad was shown. The report's
                // last pair uses "cardplace" as key and the row index as value.
                ThreadPool.runUITask(new Runnable() {
                    @Override
                    public void run() {
                        ((BaseMvpActivity)getActivity()).goToNextFragment(ScrapCardListFragment.this, ScrapCardFragment.newInstance(cardAdapter.getItem(position)));
                        String source = "cardplace";
                        EventReporter.report("cardClick", "cardname", cardAdapter.getItem(position).getTitle(),
                                "winIconnumber", String.valueOf(cardAdapter.getItem(position).getWinningCardCount()),
                                source, String.valueOf(position));
                    }
                }, delay);
            }
        });

        AnalyticsManager.getInstance().trackEvent("page", new String[]{"page", "page_scratch_card_list"});
    }

    @Override
    public void initListener(View view) {

    }

    @OnClick(R.id.iv_close)
    public void onBackClick() {
        // Leaving may be blocked by a retain dialog; see tryExit.
        tryExit();
    }

    @Override
    public void onDestroyView() {
        // Cleanup runs before super.onDestroyView, while the fields still refer to the old views
        // and animations.
        if (scrapCardPresenter != null) {
            scrapCardPresenter.xs();
        }

        if (guideAnimation != null && guideAnimation.isRunning()) {
            guideAnimation.stop();
        }

        // Listeners are removed before cancel because cancelling fires onAnimationEnd, which would
        // remove views from rlContainer and start playCoinCollect on a view being destroyed.
        if (runningAnimators != null && runningAnimators.size() != 0) {
            for (ValueAnimator animator : runningAnimators) {
                animator.removeAllUpdateListeners();
                animator.removeAllListeners();
                animator.cancel();
            }
        }
        super.onDestroyView();
    }

    /**
     * The guide overlay shows a copy of row 0, so tapping it opens the first card. Unlike a row
     * click, it skips the ad check and the delay.
     */
    @OnClick(R.id.deliver_new_guide_item)
    public void onNewGuideItemClick() {
        selectedPosition = 0;
        ((BaseMvpActivity)getActivity()).goToNextFragment(this, ScrapCardFragment.newInstance(cardAdapter.getItem(0)));
        hideNewGuide();

        String source = "cardplace";
        EventReporter.report("cardClick", "cardname", cardAdapter.getItem(0).getTitle(),
                "winIconnumber", String.valueOf(cardAdapter.getItem(0).getWinningCardCount()),
                source, String.valueOf(0));
    }

    @OnClick(R.id.deliver_new_guide_layout)
    public void onNewGuideLayoutClick() {
        hideNewGuide();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the page countdown on return whenever the no-card layout is showing, as
        // showNoCardLayout(true) would.
        if (mNoCardLayout != null && mNoCardLayout.getVisibility() == View.VISIBLE) {
            CountDownManager.getInstance().startCountDown("cardsCountDownPage");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Starts the page countdown when this fragment becomes visible with its view already
        // created and the no-card layout showing.
        if (getView() != null && isVisibleToUser
                && mNoCardLayout != null && mNoCardLayout.getVisibility() == View.VISIBLE) {
            CountDownManager.getInstance().startCountDown("cardsCountDownPage");
        }
    }

    @Subscriber (threadMode = ThreadMode.MAIN)
    public void onRetianDialogBackClick(RetainDialogBackEvent event) {
        backTo();
    }

    @Subscriber(threadMode = ThreadMode.MAIN)
    public void onScrapCardEvent(final ScrapCardEvent event) {
        // The scratch result is handled 150 ms later on the UI thread, using the index carried by
        // the event.
        ThreadPool.runUITask(new Runnable() {
            @Override
            public void run() {
                onCardScratched(event.index);
            }
        }, 150);
    }

    @Subscriber(threadMode = ThreadMode.MAIN)
    public void onUserLevelChangeEvent(UserLevelChangeEvent event) {
        scrapCardPresenter.iL();
    }

    public void onCardScratched(int index) {
        // Pre-decrement passes the new value. For example, cardsLeft 3 of total 5 becomes 2 and
        // the label shows 2 and 5.
        updateCardCount(--cardsLeft, cardsTotal);
        // Removes the row that was opened, before xs(index) is called with the event's index.
        removeSelectedCard();

        scrapCardPresenter.xs(index);

        // When the last card is used, the list is emptied and the no-card layout, with its
        // countdown, takes over.
        if (cardsLeft == 0) {
            showNoCardLayout(true);
            cardList.clear();
            cardAdapter.notifyDataSetChanged();
        }

        // Restarts the click count that drives the ad check in the item click handler.
        ClickCounter.reset();
        flyCoins(2);
        PlayGuideStrategyBeanManager.getInstance().setGuideView("play_card", (MotionLayout) null);
        if (PlayGuideStrategyBeanManager.getInstance().shouldShowGuide("play_card")) {
            PlayGuideStrategyBeanManager.getInstance().showGuide(getActivity(), "playinside", "play_card", null);
        }
    }

    /**
     * Starts one coin every 200 ms. With count 2, coin 1 starts at 0 ms and coin 2 at 200 ms. Only
     * the final coin passes isLast as true, so the large collect effect plays once.
     */
    public final void flyCoins(final int count) {
        for (int i = 1; i <= count; i++) {
            final int step = i;
            ThreadPool.runUITask(new Runnable() {
                @Override
                public void run() {
                    // Skips the animation when the bound container is gone by the time the delayed
                    // task runs.
                    if (rlContainer == null) {
                        return;
                    }
                    if (step == count) {
                        flyCoinAnimation(true, step);
                    } else {
                        flyCoinAnimation(false, step);
                    }
                }
            }, (i -1 ) *200);
        }
    }

    /**
     * Start and end points come from window coordinates minus rlContainer's window position, which
     * makes them relative to the container. The new view is added with no layout rules, so its
     * translation equals its position inside the container.
     */
    public final void flyCoinAnimation(final boolean isLast, final int index) {
        final ImageView flyCoin = new ImageView(getContext());
        final AnimationDrawable coinAnimation = (AnimationDrawable) getResources().getDrawable(R.drawable.bg_fly_coin_anim);
        flyingCoinAnimations.add(coinAnimation);
        flyCoin.setImageDrawable(coinAnimation);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        rlContainer.addView(flyCoin, params);

        coinAnimation.start();

        int[] rlLocation = new int[2];
        rlContainer.getLocationInWindow(rlLocation);

        int[] ivFlyLocation = new int[2];
        ivFlyCoin.getLocationInWindow(ivFlyLocation);

        int[] ivMyLocation = new int[2];
        ivMyCoin.getLocationInWindow(ivMyLocation);

        // Starts 44 dp up and to the left of ivFlyCoin, and ends 1.6 icon widths left of ivMyCoin
        // and one icon height above it.
        float startX = ivFlyLocation[0] - rlLocation[0] - ScreenUtils2.dp2px(44.0F);
        float startY = ivFlyLocation[1] - rlLocation[1] - ScreenUtils2.dp2px(44.0F);
        float endX = (float) (ivMyLocation[0] - rlLocation[0] - ivMyCoin.getWidth() * 1.6);
        float endY = ivMyLocation[1] - rlLocation[1] - ivMyCoin.getHeight();

        Path path = new Path();
        path.moveTo(startX, startY);
        // The control point sits at the middle x and the start y, so the coin first moves sideways
        // and then bends toward the end. For example, start (100, 800) and end (500, 100) give
        // control (300, 800).
        path.quadTo((startX + endX) / 2, startY, endX, endY);

        pathMeasure = new PathMeasure(path, false);
        // Animates the distance along the curve from 0 to its full length; getPosTan turns each
        // distance into an x and y point.
        final ValueAnimator moveAnimator = ValueAnimator.ofFloat(0.0f, pathMeasure.getLength());
        moveAnimator.setDuration(400);
        moveAnimator.setInterpolator(new AccelerateInterpolator());
        moveAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                pathMeasure.getPosTan(value, pathPosition, null);
                flyCoin.setTranslationX(pathPosition[0]);
                flyCoin.setTranslationY(pathPosition[1]);
            }
        });
        runningAnimators.add(moveAnimator);

        AnimatorSet animatorSet = new AnimatorSet();
        // The coin index picks one of three scale and rotation variants. flyCoins passes 1 to
        // count, so with two coins, cases 1 and 2 run; case 0 first appears for the third coin.
        switch (index % 3) {
            case 0:
                ObjectAnimator scaleXAnim0 = ObjectAnimator.ofFloat(flyCoin, "scaleX", 1.0f, 0.85f, 0.45f);
                ObjectAnimator scaleYAnim0 = ObjectAnimator.ofFloat(flyCoin, "scaleY", 1.0f, 0.85f, 0.45f);
                ObjectAnimator rotateAnim0 = ObjectAnimator.ofFloat(flyCoin, "rotation", 0f, 45f, 90f, 150f);
                animatorSet.playTogether(scaleXAnim0, scaleYAnim0, rotateAnim0, moveAnimator);
                break;
            case 1:
                ObjectAnimator scaleXAnim1 = ObjectAnimator.ofFloat(flyCoin, "scaleX", 0.85f, 0.7f, 0.4f);
                ObjectAnimator scaleYAnim1 = ObjectAnimator.ofFloat(flyCoin, "scaleY", 0.85f, 0.7f, 0.4f);
                ObjectAnimator rotateAnim1 = ObjectAnimator.ofFloat(flyCoin, "rotation", 0f, 60f, 120f, 150f);
                animatorSet.playTogether(scaleXAnim1, scaleYAnim1, rotateAnim1, moveAnimator);
                break;
            case 2:
                ObjectAnimator scaleXAnim2 = ObjectAnimator.ofFloat(flyCoin, "scaleX", 0.8f, 0.7f, 0.35f);
                ObjectAnimator scaleYAnim2 = ObjectAnimator.ofFloat(flyCoin, "scaleY", 0.8f, 0.7f, 0.35f);
                ObjectAnimator rotateAnim2 = ObjectAnimator.ofFloat(flyCoin, "rotation", 25f, 50f, 75f, 150f);
                animatorSet.playTogether(scaleXAnim2, scaleYAnim2, rotateAnim2, moveAnimator);
                break;
            default:
                break;
        }
        // The set's duration overrides every child's, so all four animators run for 400 ms
        // together.
        animatorSet.setDuration(400);
        animatorSet.start();
        // Cleanup is tied to the move animator's end. It removes the view and its drawable from
        // the tracking lists, then runs the icon bump.
        moveAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                runningAnimators.remove(moveAnimator);
                ViewUtils.stopDrawable(coinAnimation);
                flyingCoinAnimations.remove(coinAnimation);
                rlContainer.removeView(flyCoin);
                //结束动画后开始金币增长动画
                playCoinCollect(isLast);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    public final void playCoinCollect(boolean isLast) {
        // The last coin gets a two-step bump: scale to 1.35 over 80 ms, then back to 1 over 320
        // ms, followed by a rising frame animation and the total refresh.
        if (isLast) {
            ObjectAnimator scaleXChangeAnim1 = ObjectAnimator.ofFloat(ivMyCoin, "scaleX", 1.f, 1.35f);
            scaleXChangeAnim1.setDuration(80);
            ObjectAnimator scaleYChangeAnim1 = ObjectAnimator.ofFloat(ivMyCoin, "scaleY", 1.f, 1.35f);
            scaleYChangeAnim1.setDuration(80);

            ObjectAnimator scaleXChangeAnim2 = ObjectAnimator.ofFloat(ivMyCoin, "scaleX", 1.35f, 1.f);
            scaleXChangeAnim2.setDuration(320);
            ObjectAnimator scaleYChangeAnim2 = ObjectAnimator.ofFloat(ivMyCoin, "scaleY", 1.35f, 1.f);
            scaleYChangeAnim2.setDuration(320);

            AnimatorSet enLargeAnim = new AnimatorSet();
            enLargeAnim.setInterpolator(new LinearInterpolator());
            enLargeAnim.play(scaleXChangeAnim1).with(scaleYChangeAnim1);

            AnimatorSet restoreAnim = new AnimatorSet();
            restoreAnim.setInterpolator(new LinearInterpolator());
            // after() adds enLargeAnim to restoreAnim, so starting restoreAnim alone plays the
            // enlarge step first and the restore step next.
            restoreAnim.play(scaleXChangeAnim2).with(scaleYChangeAnim2).after(enLargeAnim);

            restoreAnim.start();

            final int[] locations = new int[2];
            ivMyCoin.getLocationInWindow(locations);
            final ImageView ivCollect = new ImageView(getContext());
            final AnimationDrawable drawable = (AnimationDrawable) getResources().getDrawable(R.drawable.anim_up);
            flyingCoinAnimations.add(drawable);
            ivCollect.setImageDrawable(drawable);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // The rising animation is placed 20 dp up and to the left of the coin icon's window
            // position.
            params.leftMargin = locations[0] - ScreenUtils2.dp2px(20.0F);
            params.topMargin = locations[1] - ScreenUtils2.dp2px(20.0F);

            rlContainer.addView(ivCollect, params);
            ivMyCoin.bringToFront();
            drawable.start();

            //动画时长
            int duration = 0;
            // The frames' durations are summed to get the total play time. For example, 10 frames
            // of 50 ms give 500 ms, after which the view is removed and the coin total is
            // refreshed.
            for (int i = 0; i < drawable.getNumberOfFrames(); i++) {
                duration += drawable.getDuration(i);
            }

            ThreadPool.runUITask(new Runnable() {
                @Override
                public void run() {
                    // Skips cleanup when the bound container is gone by the time the delayed task
                    // runs.
                    if (rlContainer == null) {
                        return;
                    }
                    ViewUtils.stopDrawable(drawable);
                    flyingCoinAnimations.remove(drawable);
                    rlContainer.removeView(ivCollect);
                    updateTotalCoin();
                }
            }, duration);
        } else {
            // Earlier coins get a single 160 ms pulse, from 1 to 1.35 and back to 1.
            ObjectAnimator scaleXChangeAnim1 = ObjectAnimator.ofFloat(ivMyCoin, "scaleX", 1.f, 1.35f, 1.f);
            scaleXChangeAnim1.setDuration(160);
            ObjectAnimator scaleYChangeAnim1 = ObjectAnimator.ofFloat(ivMyCoin, "scaleY", 1.f, 1.35f, 1.f);
            scaleYChangeAnim1.setDuration(160);

            AnimatorSet set = new AnimatorSet();
            set.setInterpolator(new LinearInterpolator());
            set.playTogether(scaleXChangeAnim1, scaleYChangeAnim1);

            set.start();
        }
    }

    @Override
    public void onCardListLoaded(List<CardListBean> data) {
        // An empty result shows the no-card layout, and through it starts the countdown; the
        // adapter keeps its previous rows.
        if (data.isEmpty()) {
            showLoading2(false);
            showNoCardLayout(true);
        } else {
            showLoading2(false);
            showNoCardLayout(false);

            if (cardAdapter != null) {
                mScrollView.smoothScrollTo(0, 0);
                // Copies the data so that later removals change only this fragment's list, not the
                // list passed in.
                cardList = new ArrayList<>(data);
                cardAdapter.setNewData(cardList);
                // The guide waits 200 ms so the new rows have a chance to be laid out before the
                // first attached row is measured and captured.
                mRvCardList.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showNewGuideOn(mRvCardList.getChildAt(0));
                    }
                }, 200);
            }
        }
    }

    @Override
    public void updateCardCount(final int left, final int total) {
        cardsTotal = total;
        cardsLeft = left;

        // Clamps at zero. A scratch arriving when cardsLeft is 0 passes -1 here and stores 0.
        if (cardsLeft < 0) {
            cardsLeft = 0;
        }
        if (mTvCardNumLeft != null) {
            mTvCardNumLeft.setText(getString(R.string.fragment_scrap_card_overview, cardsLeft, cardsTotal));
        }
    }

    public void updateTotalCoin() {
        if (mTvTotalCoin != null) {
            // The value from pR() is animated into the coin label, and its CoinConverter.toMoney
            // result fills the money label.
            int coinCount = scrapCardPresenter.pR();
            ViewUtils.countUpText(mTvTotalCoin, coinCount);
            mTvTotalMoney.setText(getString(R.string.scrap_total_money, String.valueOf(CoinConverter.toMoney(coinCount))));
        }
    }

    @Override
    public void updateCountdownText(String text) {
        if (mTvCardTimeLeft != null) {
            mTvCardTimeLeft.setText(getString(R.string.home_page_scrap_card_refresh_time, text));
        }
        if (mTvCardTimeLeftNoCard != null) {
            // The no-card label is updated only while it is visible. The other label wraps the
            // text in a format string; this one shows it bare.
            if (mTvCardTimeLeftNoCard.getVisibility() == View.VISIBLE) {
                mTvCardTimeLeftNoCard.setText(text);
            }
        }
    }

    public void removeSelectedCard() {
        if (selectedPosition >= 0 && cardAdapter != null) {
            // notifyItemRangeChanged rebinds the rows after the removed one so they pick up their
            // shifted positions. For example, removing row 1 of 4 leaves 3 rows and rebinds from
            // index 1.
            cardList.remove(selectedPosition);
            cardAdapter.notifyItemRemoved(selectedPosition);
            cardAdapter.notifyItemRangeChanged(selectedPosition, cardList.size());
        }
        selectedPosition = -1;
    }

    public void showNoCardLayout(boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        mNoCardLayout.setVisibility(visibility);
        // VdsAgent is GrowingIO's tracking agent; every visibility change here is mirrored to it.
        VdsAgent.onSetViewVisibility(mNoCardLayout, visibility);
        if (show) {
            // Showing the layout starts the page countdown and reports "nocardShow"; hiding it
            // stops the countdown.
            CountDownManager.getInstance().startCountDown("cardsCountDownPage");

            EventReporter.report("nocardShow");
        } else {
            CountDownManager.getInstance().stopCountDown();
        }
    }

    public void showLoading2(boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        mLoadingLayout.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(mLoadingLayout, visibility);
    }

    public void tryExit() {
        // Leaves at once when no cards remain or canShowDialog returns false. Otherwise the page
        // stays, and leaving then comes through onRetianDialogBackClick.
        if (cardsLeft <= 0 || !RetainDialogManager.getInstance().canShowDialog(getActivity(), cardsLeft)) {
            backTo();
        }
    }

    public void hideNewGuide() {
        // The guide animation is stopped only when the layout is bound; otherwise nothing changes.
        if (mNewGuideLayout != null) {
            mNewGuideLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mNewGuideLayout, View.GONE);
            if (guideAnimation != null) {
                guideAnimation.stop();
            }
        }
    }

    public void showNewGuideOn(View view) {
        // The preference flag defaults to true and is cleared before the guide is shown, so the
        // guide appears at most once while the stored value stays false.
        if(PrefManager.getInstance().getBoolean("sp_show_card_guide", true)) {
            if (mNewGuideLayout != null) {
                PrefManager.getInstance().putBoolean("sp_show_card_guide", false);
                mNewGuideLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mNewGuideLayout, View.VISIBLE);
                int[] location = new int[2];
                view.getLocationOnScreen(location);

                // The guide image is placed at the row's screen y and sized like the row, then
                // given the row's drawing cache bitmap, so it looks like the row itself.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mIvNewGuide.getLayoutParams();
                lp.topMargin = location[1];
                lp.width = view.getWidth();
                lp.height = view.getHeight();
                mIvNewGuide.setLayoutParams(lp);
                view.setDrawingCacheEnabled(true);
                view.buildDrawingCache();
                Bitmap bitmap = view.getDrawingCache();
                mIvNewGuide.setImageBitmap(bitmap);

                ivGuide.setVisibility(View.VISIBLE);
                // The pointer animation is ivGuide's background, which is expected to be an
                // AnimationDrawable; it starts only if not already running.
                guideAnimation = (AnimationDrawable) ivGuide.getBackground();
                if (!guideAnimation.isRunning()) {
                    guideAnimation.start();
                }
            }
        }
    }

    @Override
    public void onAdLoad(String adType) {

    }

    @Override
    public void onFullscreenAdShow(String adType) {

    }

    @Override
    public void onAdClick(String adType) {

    }
}
