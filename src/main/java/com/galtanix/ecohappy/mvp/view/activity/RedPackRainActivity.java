/*
 * Runs a timed red-packet rain page as a chain of stages, each started when the one before it
 * ends. initView plays the first Lottie clip. The clip's end starts a guide countdown, and that
 * countdown's completion shows the drop stage, which starts a ten-second text timer and hands
 * thirty items to rainController. playSecondAnimation shows the result sentence and the open
 * button, and a tap on that button hands adPresenter an OosC whose run calls loadRedBag. The
 * timers, animations and Lottie listeners are shared fields; onDestroy stops them, null-checking
 * each one that exists only once its stage was reached.
 */
package com.galtanix.ecohappy.mvp.view.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.support.constraint.ConstraintLayout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.bean.event.Http801Event;
import com.galtanix.ecohappy.bean.event.showNewGuideEvent;
import com.galtanix.ecohappy.mvp.presenter.IBaseRedBagPresenter;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.qq.e.comm.cfg.scda.BbX;
import com.qq.e.comm.cfg.scda.MamF;
import com.qq.e.comm.cfg.scda.OosC;
import com.qq.e.comm.cfg.scda.PBka;
import com.qq.e.comm.cfg.scda.QGd;
import com.qq.e.comm.cfg.scda.VpDZ;
import com.qq.e.comm.cfg.scda.XMh;
import com.qq.e.comm.cfg.scda.XZFW;
import com.qq.e.comm.cfg.scda.YNb;
import com.qq.e.comm.cfg.scda.anl;
import com.qq.e.comm.cfg.scda.dzof;
import com.qq.e.comm.cfg.scda.eeK;
import com.qq.e.comm.cfg.scda.grRR;
import com.qq.e.comm.cfg.scda.sfD;
import com.qq.e.comm.cfg.scda.tuV;
import com.qq.e.comm.cfg.scda.vTOL;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 红包雨页面
 */
public class RedPackRainActivity extends BaseRedBagActivity implements MamF.xs, BbX, sfD {
    @BindView(R.id.constraint_second)
    public ConstraintLayout mConstraintSecond;
    @BindView(R.id.tv_timer)
    public TextView mTvTimer;
    @BindView(R.id.tv_count)
    public TextView mTvCount;
    @BindView(R.id.iv_count)
    public ImageView mIvCount;
    @BindView(R.id.iv_guide)
    public ImageView mIvGuide;
    @BindView(R.id.iv_timer)
    public ImageView mIvTimer;
    @BindView(R.id.constraint_result)
    public ConstraintLayout mConstraintResult;
    @BindView(R.id.lottie_first)
    public LottieAnimationView mLottieFirst;
    @BindView(R.id.lottie_second)
    public LottieAnimationView mLottieSecond;
    @BindView(R.id.tv_result)
    public TextView mTvResult;
    @BindView(R.id.tv_open_pack)
    public TextView mTvOpenPack;
    @BindView(R.id.tv_result_title)
    public TextView mTvResultTitle;
    @BindView(R.id.iv_btn_light)
    public ImageView mIvBtnLight;
    @BindView(R.id.rl_ad_container)
    public FrameLayout mRlAdContainer;
    /**
     * Created only when the second Lottie clip ends, so it stays null before that; the open button
     * and onDestroy both check it before cancelling.
     */
    public TranslateAnimation lightAnimation;
    /**
     * Number placed into the result sentence; the count of its digits sets where the colour and
     * size spans end.
     */
    public int collectedCount;

    //红包雨
    public IBaseRedBagPresenter redBagPresenter;
    /**
     * Created in createPresenter; startRedPackRain and onDestroy both call its xs().
     */
    public anl rainController;
    /**
     * Taken from mIvGuide's background in startGuideCountdown; it stays null until then, which
     * onDestroy checks.
     */
    public AnimationDrawable guideAnimation;
    /**
     * Subscriptions kept so that onDestroy can dispose any that are still running.
     */
    public Disposable guideDisposable;
    public Disposable timerDisposable;
    public Disposable adDisposable;
    /**
     * Built in createPresenter and called once there with 1; the open button calls it again with 2
     * and a callback.
     */
    public eeK adPresenter;

    public static void startActivity(Context context) {
        startNewTask(context, RedPackRainActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_red_pack_rain;
    }

    /**
     * Builds rainController and the ad presenter and registers both presenters in mPresenterList.
     * It then makes a first adPresenter.xs call with 1 and no callback.
     */
    @Override
    public void createPresenter(List<BasePresenter> mPresenterList) {
        // The ad presenter is created with 2048L, the same value getAdSpaceId() returns.
        rainController = new anl(this);
        adPresenter = tuV.iL().xs(2048L, "redRain", "redRain");
        mPresenterList.add(adPresenter);
        adPresenter.xs(this, 1, true, true, null);

        redBagPresenter = new IBaseRedBagPresenter(this);
        mPresenterList.add(redBagPresenter);
    }

    @Override
    public BaseMvpFragment createFragment() {
        return null;
    }

    @Override
    public void initImmersionBar() {
        // Hides the status bar so the rain stages fill the screen.
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                .init();
    }

    /**
     * Tags redBagPresenter with the "limited_red_rain" behavior, records page events, then starts
     * the stage chain with the first Lottie clip.
     */
    @Override
    public void initView() {
        redBagPresenter.setBehavior("limited_red_rain");
        VpDZ.pR("redEnvelopeShow");
        playFirstAnimation();
        grRR.Us().pR("page", new String[]{"page", "page_red_rain"});
        QGd.iL();
    }

    /**
     * Stops everything before super.onDestroy, so the fields are still set. Each optional resource
     * is null-checked because it exists only if its stage was reached; for example, lightAnimation
     * exists only after the second clip ends.
     */
    @Override
    public void onDestroy() {
        XZFW.iL().pR(new showNewGuideEvent());//通知显示引导用户动画
        rainController.xs();
        if (lightAnimation != null) {
            lightAnimation.cancel();
        }
        if (guideAnimation != null) {
            guideAnimation.stop();
        }
        if (guideDisposable != null && !guideDisposable.isDisposed()) {
            guideDisposable.dispose();
        }
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        if (adDisposable != null && !adDisposable.isDisposed()) {
            adDisposable.dispose();
        }
        // Removing the Lottie listeners keeps a late onAnimationEnd from starting the countdown or
        // changing views after teardown.
        if (null != mLottieFirst) {
            mLottieFirst.removeAllAnimatorListeners();
        }
        if (null != mLottieSecond) {
            mLottieSecond.removeAllAnimatorListeners();
        }
        super.onDestroy();
    }

    @Override
    public boolean canBackFinish() {
        return true;
    }

    /**
     * Calls rainController.xs() first, then waits 500 ms on the decor view. After the wait it
     * builds thirty items numbered 0 to 29 and labelled "ice 0" to "ice 29", and passes them with
     * 0 and a YNb bound to this activity.
     */
    public void startRedPackRain() {
        rainController.xs();
        getWindow().getDecorView().postDelayed(() -> {
            List<XMh> redRainResultAllItemList = new ArrayList<>();
            // A fresh list is built on each run, so a repeated call never adds to an earlier
            // batch.
            for (int i = 0; i < 30; i++) {
                XMh item = new XMh();
                item.xs(i);
                item.xs("ice " + i);
                redRainResultAllItemList.add(item);
            }
            rainController.xs(0, redRainResultAllItemList, new YNb(RedPackRainActivity.this));
        }, 500);

    }

    /**
     * 播放第一阶段动画
     */
    public final void playFirstAnimation() {
        mLottieFirst.setVisibility(View.VISIBLE);

        mLottieFirst.setAnimation("red_rain_first.json");
        mLottieFirst.setImageAssetsFolder("red_rain_first");
        // The listener is added before playAnimation, so the clip's end is always seen and moves
        // on to startGuideCountdown.
        mLottieFirst.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // 动画结束后执行逻辑
                startGuideCountdown();
            }
        });
        mLottieFirst.playAnimation();
    }

    /**
     * 开始倒数计时
     */
    public final void startGuideCountdown() {
        mLottieFirst.setVisibility(View.GONE);
        mConstraintSecond.setVisibility(View.VISIBLE);
        // The cast requires mIvGuide's background to be an AnimationDrawable; any other background
        // throws ClassCastException here.
        guideAnimation = (AnimationDrawable) mIvGuide.getBackground();
        if (!guideAnimation.isRunning()) {
            guideAnimation.start();//播放引导用户动画
        }

        // Emits 0 to 4 one second apart, the first at once. Ticks 0 to 3 show the 3, 2, 1 and 0
        // images, and tick 4 changes nothing. So the 0 image stays up a full second, and
        // completion calls showDropStage about four seconds after the start.
        guideDisposable = Flowable.intervalRange(0, 5, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {

                        if (aLong == 0L) {
                            mIvTimer.setImageResource(R.drawable.ic_rain_timer_3);
                        } else if (aLong == 1L) {
                            mIvTimer.setImageResource(R.drawable.ic_rain_timer_2);
                        } else if (aLong == 2L) {
                            mIvTimer.setImageResource(R.drawable.ic_rain_timer_1);
                        } else if (aLong == 3L) {
                            mIvTimer.setImageResource(R.drawable.ic_rain_timer_0);
                        }
                    }
                })
                .doOnComplete(new Action() {

                    @Override
                    public void run() throws Exception {
                        PBka.pR("wsLog", "完成");
                        showDropStage();
                    }

                })
                .subscribe();
        VpDZ.pR("TimeLimitRedPacketRecShow", "ifFirst", QGd.NN());
    }

    /**
     * Starts the text timer before the views are swapped, so it runs alongside the rain. Hiding
     * the ad container here makes getAdContainerView return null from then on.
     */
    public final void showDropStage() {
        startCountdown();
        mRlAdContainer.setVisibility(View.GONE);
        mConstraintSecond.setVisibility(View.GONE);
        mTvTimer.setVisibility(View.VISIBLE);
        mTvCount.setVisibility(View.VISIBLE);
        mIvCount.setVisibility(View.VISIBLE);
        VpDZ.pR("TimeLimitRedPacketDropShow");
        startRedPackRain();
    }

    public final void startCountdown() {
        // Emits 0 to 10 once a second, starting now. Each tick shows 10 minus the tick, so the
        // label runs from 10 down to 0 over ten seconds; for example, tick 3 shows 7.
        timerDisposable = Flowable.intervalRange(0, 11, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @SuppressLint("DefaultLocale")
                    @Override
                    public void accept(Long aLong) throws Exception {
                        long time = 10L - aLong;
                        mTvTimer.setText(String.format("倒计时：%d秒", time));
                    }
                })
                .doOnComplete(new Action() {

                    @Override
                    public void run() throws Exception {
                    }

                })
                .subscribe();
    }

    /**
     * Hides the timer and the count icon and plays the banner clip. When the clip ends, the result
     * sentence, title, open button and sweeping light appear.
     */
    public final void playSecondAnimation() {
        mTvTimer.setVisibility(View.GONE);
        mIvCount.setVisibility(View.GONE);
        mLottieSecond.setAnimation("red_rain_second.json");
        mLottieSecond.setImageAssetsFolder("red_rain_second");
        VpDZ.pR("TimeLimitRedPacketPlusAnimation", "ifFirst", QGd.hr());
        mLottieSecond.playAnimation();//播放横幅动画
        mLottieSecond.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // 动画结束后执行逻辑
                if (isFinishing()) {
                    return;
                }
                mTvCount.setVisibility(View.GONE);
                mTvResult.setVisibility(View.VISIBLE);
                mTvResultTitle.setVisibility(View.VISIBLE);
                mTvOpenPack.setVisibility(View.VISIBLE);

                mIvBtnLight.setVisibility(View.VISIBLE);

                // Slides the light along x only, from its own position to vTOL.xs(150.0F). Each
                // 600 ms cycle restarts from the beginning and repeats until the open button or
                // onDestroy cancels it.
                lightAnimation = new TranslateAnimation(
                        0,
                        vTOL.xs(150.0F),
                        0,
                        0);

                lightAnimation.setRepeatCount(-1);// 重复次数，“-1”代表无限次
                lightAnimation.setRepeatMode(Animation.RESTART);// "Animation.RESTART"表示每次从头重新开始
                lightAnimation.setDuration(600);// 一次动画的时间(毫秒数)
                lightAnimation.setStartOffset(100);
                lightAnimation.setInterpolator(new LinearInterpolator());
                mIvBtnLight.startAnimation(lightAnimation);

                // With collectedCount 12 the text is "已获得12个现金红包". Both spans cover indices 3 to
                // 5, just the digits after the three-character prefix, and they widen for more
                // digits.
                String result = "已获得" + collectedCount + "个现金红包";
                SpannableString builder = new SpannableString(result);
                /**
                 * 改变一部分文字颜色
                 */
                ForegroundColorSpan greenSpan = new ForegroundColorSpan(Color.parseColor("#FFFAAB"));
                builder.setSpan(greenSpan, 3, String.valueOf(collectedCount).length() + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                // The size is vTOL.pR(38.0F) truncated to int, which AbsoluteSizeSpan reads as
                // pixels.
                int sp25 = (int) vTOL.pR(38.0F);
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(sp25);
                builder.setSpan(sizeSpan, 3, String.valueOf(collectedCount).length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvResult.setText(builder);
                VpDZ.pR("TimeLimitRedPacketRecPopup");
            }
        });
    }

    /**
     * Hides the whole result screen and disables the button, so a second tap cannot start another
     * adPresenter call. It then passes 2 and an OosC whose run logs an event and calls loadRedBag
     * for "redRain" with false.
     */
    @OnClick(R.id.tv_open_pack)
    public void onTvOpenPackClick(View view) {
        VpDZ.pR("redEnvelopeClick");
        mIvBtnLight.setVisibility(View.GONE);
        if (lightAnimation != null) {
            lightAnimation.cancel();
        }
        mConstraintResult.setVisibility(View.GONE);
        mLottieSecond.setVisibility(View.GONE);
        mTvResult.setVisibility(View.GONE);
        mTvResultTitle.setVisibility(View.GONE);
        mTvOpenPack.setVisibility(View.GONE);
        view.setEnabled(false);

        adPresenter.xs(this, 2, true, true, new OosC(1) {
            @Override
            public void run() {
                VpDZ.pR("TimeLimitRedPacketADRecShow", "ifFirst", QGd.OY());
                loadRedBag("redRain", "TimeLimitRedPacketResultPopup", false);
            }
        });
    }

    /**
     * Closes the page when an Http801Event is delivered; ThreadMode.MAIN asks for delivery on the
     * main thread, where finish belongs.
     */
    @dzof(threadMode = ThreadMode.MAIN)
    public void acceptHttp801Exception(Http801Event event) {
        finish();
    }

    @Override
    public boolean isDirectMode() {
        return false;
    }

    @Override
    public int RA() {
        return R.layout.layout_ad_result;
    }

    @Override
    public ViewGroup No() {
        return null;
    }

    @Override
    public long getAdSpaceId() {
        return 2048;
    }

    /**
     * Offers mRlAdContainer only while it is visible; once showDropStage hides it, this returns
     * null.
     */
    @Override
    public ViewGroup getAdContainerView() {
        ViewGroup red;
        if (mRlAdContainer.getVisibility() == View.VISIBLE) {
            red = mRlAdContainer;
        } else {
            red = null;
        }
        return red;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void pZ(int progress) {

    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void showRedBagResult(long money, String token, String konyakCode) {

    }

    @Override
    public int[] pR() {
        return new int[]{85, 0, 30, 0, 4};
    }

    @Override
    public void xs() {

    }

    @Override
    public void xs(boolean isPlaying, boolean isPaused, int countdown) {

    }

    @Override
    public void uA() {

    }

    @Override
    public void xs(int type, int num, int confirmNum, boolean last) {

    }

    @Override
    public void onAdClose() {

    }

    /**
     * Finishes whatever clickType is passed.
     */
    @Override
    public void closeActivity(int clickType) {
        finish();
    }

    /**
     * Finishes the page for any page value and always returns false.
     */
    @Override
    public boolean Ty(int page) {
        finish();
        return false;
    }

    @Override
    public void onError(Throwable error) {

    }

}
