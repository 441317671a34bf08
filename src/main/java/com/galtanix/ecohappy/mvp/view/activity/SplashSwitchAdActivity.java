/*
 * Shows a full-screen ad from the "switch" RvB presenter while a ProgressBar animates from 10 to
 * 95% of its max over 20 seconds. The screen finishes when the OosC callback runs, when xs reports
 * failure at once, or after a 5-second CountDownTimer if onFullscreenAdShow has not set adShown.
 * Each exit first calls finishWithLastTime with the lastTime extra, which may open
 * CashRedBagActivity. onDestroy cancels the timer and the animator.
 */
package com.galtanix.ecohappy.mvp.view.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;

import com.galtanix.ecohappy.R;
import com.components.BaseMvpActivity;
import com.evvemex.base.framework.BasePresenter;
import com.qq.e.comm.cfg.scda.HVK;
import com.qq.e.comm.cfg.scda.OosC;
import com.qq.e.comm.cfg.scda.RvB;
import com.qq.e.comm.cfg.scda.Tux;
import com.qq.e.comm.cfg.scda.lgB;
import com.qq.e.comm.cfg.scda.tuV;

import java.util.List;

public class SplashSwitchAdActivity extends BaseMvpActivity implements lgB {

    private RvB switchAd;
    private CountDownTimer countDownTimer;
    private ObjectAnimator progressAnimator;
    private ProgressBar progressBar;
    private boolean adShown;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash_ad;
    }

    @Override
    public void createPresenter(List<BasePresenter> presenterList) {
        switchAd = tuV.iL().xs("switch");
        presenterList.add(switchAd);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // Defaults to 0 when the extra is missing, so finishWithLastTime then never opens
        // CashRedBagActivity.
        final long lastTime = intent.getLongExtra("lastTime", 0);
        progressBar = findViewById(R.id.progress_bar);
        // The cast truncates: a max of 100 gives 95, and a max of 1000 gives 950.
        final int endIndex = (int) (progressBar.getMax() * 0.95f);
        progressAnimator = ObjectAnimator.ofInt(progressBar, "progress", 10, endIndex);
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.setDuration(20000);
        progressAnimator.start();
        boolean success = switchAd.xs(this, new OosC(1) {
            @Override
            public void run() {
                finishWithLastTime(lastTime);
                SplashSwitchAdActivity.this.finish();
            }
        });
        // After an immediate failure the timer below is still created and started. onDestroy
        // cancels it, and onFinish also returns early once the activity is destroyed.
        if (!success) {
            finishWithLastTime(lastTime);
            finish();
        }
        countDownTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                // Guards the case where onFinish still fires after teardown, so finishWithLastTime
                // cannot start another screen then.
                if (isDestroyed()) {
                    return;
                }
                if (!adShown) {
                    finishWithLastTime(lastTime);
                    finish();
                }
            }
        };
        countDownTimer.start();
    }

    private void finishWithLastTime(long lastTime) {
        // The threshold is 300000 ms and the comparison is inclusive: 300000 qualifies and 299999
        // does not. Tux.vx().xs() must also be true before CashRedBagActivity opens.
        if (lastTime >= 60 * 5 * 1000) {
            //时间超过5分钟
            if (Tux.vx().xs()) {
                HVK.pR().xs(false);
                CashRedBagActivity.startActivity(this);
            }
        }
    }

    @Override
    public void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onAdLoad(String s) {

    }

    @Override
    public void onFullscreenAdShow(String s) {
        //广告展示后，取消倒计时
        adShown = true;
        // Only stops the 5-second exit. The screen then stays until the OosC callback finishes it.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onAdClick(String s) {

    }

}
