/*
 * Shows an exit ad and then finishes, posting an HoS event with pR(true) on XZFW.iL(). This
 * happens in three cases: the ad callback runs, adPresenter.xs returns false, or an 8-second timer
 * expires while adClosed is false. Each case first checks isDestroyed. Back presses are ignored so
 * the ad cannot be skipped that way.
 */
package com.galtanix.ecohappy.mvp.view.activity;

import android.os.CountDownTimer;

import com.galtanix.ecohappy.R;
import com.components.BaseMvpActivity;
import com.evvemex.base.framework.BasePresenter;
import com.qq.e.comm.cfg.scda.HoS;
import com.qq.e.comm.cfg.scda.OosC;
import com.qq.e.comm.cfg.scda.RvB;
import com.qq.e.comm.cfg.scda.XZFW;
import com.qq.e.comm.cfg.scda.lgB;

import java.util.List;

public class ExitAppAdActivity extends BaseMvpActivity implements lgB {
    public RvB adPresenter;
    public CountDownTimer countdownTimer;
    public boolean adClosed;

    @Override
    public int getLayoutId() {
        return R.layout.activity_v3_splash_ad;
    }

    @Override
    public void createPresenter(List<BasePresenter> list) {
        // This activity is passed as the lgB listener, together with a numeric id and two string
        // tags.
        adPresenter = new RvB(this,
            34359738368L, "exit_splash", "app_exit");
        list.add(adPresenter);
    }

    @Override
    public void initView() {
        // When xs returns true, the OosC callback closes the screen later. When it returns false,
        // the screen closes here at once.
        if (!adPresenter.xs(ExitAppAdActivity.this, new OosC(1) {
            @Override
            public void run() {
                if (!isDestroyed()) {
                    finish();
                    XZFW bus = XZFW.iL();
                    HoS event = new HoS();
                    event.pR(true);
                    bus.pR(event);
                }
            }
        }) && !isDestroyed()) {
            finish();
            XZFW bus = XZFW.iL();
            HoS event = new HoS();
            event.pR(true);
            bus.pR(event);
        }
        // 超时关闭广告
        countdownTimer = new CountDownTimer(8000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if (!isDestroyed() && !adClosed) {
                    finish();
                    XZFW bus = XZFW.iL();
                    HoS event = new HoS();
                    event.pR(true);
                    bus.pR(event);
                }
            }
        };
        countdownTimer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is cancelled so onFinish cannot fire after the activity is destroyed.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    @Override
    public void onBackPressed() {
    }

    /**
     * All three ad listener callbacks are empty.
     */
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
