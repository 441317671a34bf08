/*
 * Drives the turntable tab from two presenters: presenter supplies the coin balance and the visit
 * report, and luckyPresenter runs the exchange, the landing and the prize. The day's spin count
 * lives in SharedPreferences under a key for today's date, so it starts over each day and is
 * capped at DAILY_SPINS. rotationAnimator doubles as the busy flag: it is non-null from the start
 * of a spin until the landing ends or Vf runs, and startSpin does nothing while it is set.
 * Automatic mode chains spins through onResultClosed until the spins run out or a spin brings no
 * prize.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.constraint.motion.MotionLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.bean.event.EventUpdateMoney;
import com.galtanix.ecohappy.bean.response.ExCsResponse;
import com.galtanix.ecohappy.mvp.presenter.LuckyTurntablePresenter;
import com.galtanix.ecohappy.mvp.presenter.TurntablePresenter;
import com.galtanix.ecohappy.widget.DrawEntranceView;
import com.galtanix.ecohappy.widget.TurntableProgressView;
import com.qq.e.comm.cfg.scda.TurntableView;
import com.qq.e.comm.cfg.scda.XZFW;
import com.qq.e.comm.cfg.scda.dzof;
import com.qq.e.comm.cfg.scda.ixF;
import com.qq.e.comm.cfg.scda.yHP;
import com.qq.e.comm.cfg.scda.zIw;

import org.greenrobot.eventbus.ThreadMode;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The turntable tab. The wheel works like LuckyTurntableFragment's (same LuckyTurntablePresenter):
 * a tap reports the visit and asks the server for the prize (the turntable exchange), the wheel
 * spins freely until the prize comes, then turns to the prize's angle; the coins, the cash won, the
 * spins left today and the progress bar are refreshed and a prize opens LuckyCsResultFragment.
 */
public class TurntableFragment extends BaseMvpFragment implements ixF, TurntableView {
    /** Spins a day; the server answers 803 once they are used. */
    public static final int DAILY_SPINS = 3;
    /**
     * Passed to both exchangeCoins and LuckyCsResultFragment.show, so the two calls name the same
     * turntable.
     */
    public static final String UB = "luck_turntable";

    public ImageView ivGuide;
    public ImageView img_click_lottery_btn;
    public TextView tvMyCoinNumber;
    public RelativeLayout rlMyCoin;
    public ImageView ivLuckTurntable;
    public ImageView ivStart;
    public ViewGroup adContainerView;
    public TextView tvRuleTitle;
    public RelativeLayout rlRule;
    public TextView tvRules;
    public MotionLayout ivPlayGuide;
    public DrawEntranceView rl_entrance;
    public LottieAnimationView ivViewEntrance;
    public TextView mTvEntranceCoin;
    public TextView mTvEntranceValue;
    public TextView mTvEntranceDes;
    public TextView tvCount;
    public RelativeLayout rlStart;
    public ImageView ivCoinLab;
    public RelativeLayout rlContainer;
    public ImageView ivMyCoin;
    public View viewBg;
    public RelativeLayout rlFlyCoin;
    public ImageView ivBgTurntable;
    public TurntableProgressView mTurntableProgressView;
    public LinearLayout llAutoView;
    public ImageView ivAutoIcon;

    public TurntablePresenter presenter;
    public LuckyTurntablePresenter luckyPresenter;
    /**
     * Holds either the endless waiting spin or the landing spin, never both, because each new
     * animator replaces the one before it.
     */
    public ObjectAnimator rotationAnimator;
    /** -99 until the server's prize for the running spin has come. */
    public int currentQuota = -99;
    /**
     * Cleared through setAutoSpin(false) when the spins run out, a spin brings nothing, or the
     * exchange fails.
     */
    public boolean autoSpin;

    public static TurntableFragment newInstance() {
        TurntableFragment fragment = new TurntableFragment();
        // An empty Bundle, so getArguments is non-null even though nothing is read from it.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_turntable;
    }

    @Override
    public void createPresenter(List<BasePresenter> presenters) {
        presenter = new TurntablePresenter(getContext());
        presenters.add(presenter);
        luckyPresenter = new LuckyTurntablePresenter(getContext());
        presenters.add(luckyPresenter);
    }

    @Override
    public void initView(View root) {
        // Draws the counts from stored values right away. updateViews returns early if the views
        // are not set yet.
        updateViews();
    }

    @Override
    public void initListener(View root) {
    }

    @Override
    public void initData() {
        // The visit is reported once, when data loads, not on every spin.
        presenter.reportTurntableBehavior();
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.llAutoView) {
            // Turning automatic mode on also starts a spin. Turning it off does not stop a running
            // spin, but it keeps onResultClosed from starting another.
            setAutoSpin(!autoSpin);
            if (autoSpin) {
                startSpin();
            }
        } else if (id == R.id.rlStart || id == R.id.img_click_lottery_btn) {
            startSpin();
        }
    }

    /** Starts a spin unless one is running or today's spins are used up. */
    public void startSpin() {
        // A tap during a spin is ignored, so one spin never asks the server twice.
        if (rotationAnimator != null) {
            return;
        }
        // Checked against today's stored count before the server is asked. With 3 spins used,
        // getSpinsLeft is 0 and the toast reports 0 left.
        if (getSpinsLeft() <= 0) {
            setAutoSpin(false);
            showToast(getString(R.string.turntable_count_left, 0));
            return;
        }
        currentQuota = -99;
        luckyPresenter.exchangeCoins(UB);
        // The start angle is taken modulo 360 so the rotation value stays small across spins, so a
        // wheel at 725 degrees restarts from 5.
        float startAngle = ivLuckTurntable.getRotation() % 360f;
        rotationAnimator = ObjectAnimator.ofFloat(ivLuckTurntable, "rotation", startAngle, startAngle + 360f);
        rotationAnimator.setDuration(1000);
        rotationAnimator.setInterpolator(new LinearInterpolator());
        // Repeats without end at one turn per second until Hr or Vf cancels it.
        rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotationAnimator.start();
    }

    /**
     * The server's prize for the spin. Null when the exchange failed (the daily cap 803 with its
     * toast, or any other error): a zero result that stops the wheel and automatic mode, with the
     * count left as it is, so that the next tap asks the server again.
     */
    @Override
    public void xs(ExCsResponse response) {
        if (response == null) {
            // Set to 0 so the failed spin no longer reads as waiting for its prize.
            currentQuota = 0;
            // Vf(0) stops the waiting spin, redraws the views and ends automatic mode without
            // showing a result.
            Vf(0);
            return;
        }
        // A negative quota is taken as 0.
        currentQuota = Math.max(0, response.getCurrent_ext_quota());
        zIw.XR().pR(response.getExt_quota());
        // The spin is counted as soon as the prize arrives, before the wheel lands. setSpinsUsed
        // caps the stored value at DAILY_SPINS.
        setSpinsUsed(getSpinsUsed() + 1);
        XZFW.iL().pR(new EventUpdateMoney());
        luckyPresenter.spinTo(currentQuota);
    }

    @Override
    public void RA(int index) {
    }

    /** Turns the wheel to the prize's angle, then asks the presenter for the prize to show. */
    @Override
    public void Hr(int degrees) {
        if (rotationAnimator != null) {
            // Cancelling the waiting spin triggers no callback of this fragment, because that
            // animator has no listener.
            rotationAnimator.cancel();
        }
        // Runs from the current angle modulo 360 to degrees as given, so larger values add full
        // turns before the stop: from 0 to 1890 is five full turns and a quarter.
        rotationAnimator = ObjectAnimator.ofFloat(ivLuckTurntable, "rotation", ivLuckTurntable.getRotation() % 360f, degrees);
        // Three seconds with easing in and out, so the wheel slows into the prize.
        rotationAnimator.setDuration(3000);
        rotationAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        rotationAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Cleared first, so the spin counts as finished before the presenter is asked for
                // the prize and a later startSpin is not blocked.
                rotationAnimator = null;
                luckyPresenter.showCurrentPrize();
            }
        });
        rotationAnimator.start();
    }

    /** Shows the prize (1/10000 yuan) and refreshes the counts, coins and progress. */
    @Override
    public void Vf(int prize) {
        // The cancelled animator is also dropped, which frees startSpin again.
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
            rotationAnimator = null;
        }
        updateViews();
        // Only a positive prize opens the result, and automatic mode then continues from
        // onResultClosed. A prize of 0 ends automatic mode here, because no result will close to
        // restart it.
        if (prize > 0) {
            LuckyCsResultFragment.show(getActivity(), UB, prize);
        } else {
            setAutoSpin(false);
        }
    }

    /**
     * The prize's result closed: in automatic mode the next spin starts, or the mode ends when no
     * spins are left.
     */
    @dzof(threadMode = ThreadMode.MAIN)
    public void onResultClosed(yHP event) {
        // Runs on the main thread (ThreadMode.MAIN), so startSpin may touch the views. It checks
        // the spins left as well, so the day's last spin ends automatic mode instead of calling
        // startSpin just to show its toast.
        if (autoSpin && getSpinsLeft() > 0) {
            startSpin();
        } else {
            setAutoSpin(false);
        }
    }

    /** Automatic mode and its switch's icon go together. */
    public void setAutoSpin(boolean on) {
        autoSpin = on;
        // The icon may still be unset before the views are bound, and the mode changes either way.
        if (ivAutoIcon != null) {
            ivAutoIcon.setSelected(on);
        }
    }

    public void updateViews() {
        // The other views are used without a check, so they are expected to be set whenever
        // tvMyCoinNumber is.
        if (tvMyCoinNumber == null) {
            return;
        }
        int coins = presenter.getGoldCoinNumber();
        tvMyCoinNumber.setText(String.valueOf(coins));
        mTvEntranceCoin.setText(String.valueOf(coins));
        // The value from zIw.XR().RA() is divided by 10000 and shown with at most two decimals, so
        // 15000 gives "1.5" and 20000 gives "2".
        mTvEntranceValue.setText(getString(R.string.turntable_entrance_value,
                new DecimalFormat("0.##").format(zIw.XR().RA() / 10000f)));
        tvCount.setText(getString(R.string.turntable_count_left, getSpinsLeft()));
        // Shows the used count out of DAILY_SPINS, such as 2 of 3.
        mTurntableProgressView.setProgress(getSpinsUsed(), DAILY_SPINS);
    }

    public int getSpinsLeft() {
        // Floored at 0, so 3 spins used gives 0 left.
        return Math.max(0, DAILY_SPINS - getSpinsUsed());
    }

    public SharedPreferences prefs() {
        // Uses a private preferences file. getContext must be non-null, so these helpers work only
        // while the fragment is attached.
        return getContext().getSharedPreferences("turntable", Context.MODE_PRIVATE);
    }

    public String today() {
        // The device's local date in digits, with Locale.ROOT so the key does not change with the
        // language setting. A new day gives a new key, so its count starts at 0.
        return new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date());
    }

    public int getSpinsUsed() {
        // A missing key, as on the first spin of a day, reads as 0.
        return prefs().getInt("spins_" + today(), 0);
    }

    public void setSpinsUsed(int used) {
        // Values above DAILY_SPINS are stored as DAILY_SPINS, so 4 becomes 3. apply writes in the
        // background.
        prefs().edit().putInt("spins_" + today(), Math.min(used, DAILY_SPINS)).apply();
    }

    @Override
    public void onDestroyView() {
        if (rotationAnimator != null) {
            // The listeners are removed first because cancel ends the animation, which would
            // otherwise call showCurrentPrize after the view is gone.
            rotationAnimator.removeAllListeners();
            rotationAnimator.cancel();
            rotationAnimator = null;
        }
        super.onDestroyView();
    }
}
