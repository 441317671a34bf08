/*
 * Full-screen ad activity built on Ada. It picks the ad layout from the launching intent. For ad
 * keys matched by Oluo.iL().Hr or Vf, it shows a white background and a five-second countdown that
 * closes the screen when it ends. If the parent's initData fails, the screen closes at once. On
 * destroy, the ad container is hidden before the parent tears down.
 */
package com.components;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.gyf.immersionbar.ImmersionBar;
import com.zentetec.xy.R;
import com.qq.e.comm.cfg.scda.Oluo;
import com.qq.e.comm.cfg.scda.vgoi;
import com.ui.Ada;

public class Nasa extends Ada {

    public CountDownTimer mCountDownTimer;
    public TextView mCountDown;

    @Override
    public int getLayoutId() {
        return R.layout.commercialize_ad_activity_new_full_screen;
    }

    @Override
    public void initView() {
        if (isFinishing()) {
            return;
        }
        super.initView();
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }


    @Override
    public int getAdLayoutId(Intent intent) {
        // A missing or zero extra falls back to the default full-screen layout.
        int layoutId = intent.getIntExtra(vgoi.RA, 0);
        if (layoutId == 0) {
            layoutId = R.layout.commercialize_ad_full_screen;
        }
        return layoutId;
    }

    @Override
    public boolean initData(Intent intent) {
        if (isFinishing()) {
            return false;
        }
        if (!super.initData(intent)) {
            onCloseClick();
            return false;
        }
        if (Oluo.iL().Hr(mAdKey) || Oluo.iL().Vf(mAdKey)) {
            mAdLayoutContainer.setBackgroundResource(android.R.color.white);
            mCountDown = findViewById(R.id.tv_countdown);
            if (mCountDown != null) {
                mCountDown.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mCountDown, View.VISIBLE);
                mCountDown.setText("5s");
            }
            if (mCountDownTimer == null) {
                // Counts 5000 ms in 1000 ms ticks. onTick shows whole seconds left by integer
                // division, so 3999 ms displays "3s", and onFinish calls onCloseClick. The timer
                // is built once and restarted on later calls.
                mCountDownTimer = new CountDownTimer(5000, 1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (mCountDown != null) {
                            mCountDown.setText(millisUntilFinished / 1000 + "s");
                        }
                    }

                    @Override
                    public void onFinish() {
                        onCloseClick();
                    }

                };
            }
            mCountDownTimer.start();
        }
        return true;
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onDestroy() {
        // Hides the container before super.onDestroy and reports the change to VdsAgent, as the
        // other visibility changes do.
        ViewGroup mAdLayoutContainer = this.mAdLayoutContainer;
        if (mAdLayoutContainer != null) {
            mAdLayoutContainer.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mAdLayoutContainer, View.GONE);
        }
        super.onDestroy();
    }


}
