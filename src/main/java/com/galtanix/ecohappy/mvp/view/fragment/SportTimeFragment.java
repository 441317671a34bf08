/*
 * Runs an exercise-session screen with a once-per-second timer shown as HH:MM:SS and a bound step
 * service polled for steps, distance and calories for this session. initView starts the timer and
 * binds the service. On connection the first service reading becomes baseSteps and a
 * self-repeating handler message starts polling. The pause button toggles isRunning, which stops
 * the timer and makes the poll skip updates. The difference between the readings at pause and at
 * resume is added to accumulatedSteps, which keeps steps taken while paused out of the count.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.stepcounter.TodayStepService;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.qq.e.comm.cfg.scda.pwwH;

import java.util.List;

/**
 * 运动时长
 */
public class SportTimeFragment extends BaseMvpFragment {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.tv_kmCount)
    public TextView tvKmCount;
    @BindView(R.id.tv_timeCount)
    public TextView tvTimeCount;
    @BindView(R.id.tv_stepCount)
    public TextView tvStepCount;
    @BindView(R.id.tv_calorieCount)
    public TextView tvCalorieCount;
    @BindView(R.id.iv_pause)
    public ImageView ivPause;
    @BindView(R.id.iv_finish)
    public ImageView ivFinish;

    /**
     * Counts up from zero. The timer shows the value before incrementing it, so the first display
     * is 00:00:00.
     */
    public int elapsedSeconds = 0;
    public boolean isRunning = true;
    public Handler timerHandler;

    /**
     * Delay in milliseconds between step polls in StepMessageCallback.
     */
    public long updateIntervalMs = 1000L;
    private static final int WHAT_UPDATE = 2;
    public pwwH stepService;  // AIDL interface for the step service
    /**
     * Service reading taken at connection; later readings are shown relative to it.
     */
    public int baseSteps;
    public Handler stepHandler;

    public int currentSteps; // 本次运动步数
    public int accumulatedSteps ;// 因暂停运动种种原因导致未累计到本次运动的步数
    public int lastSteps;// 暂停时的当天总步数
    private ServiceConnection stepConnection;

    @Override
    public int getLayoutId() {
        return R.layout.frag_sporttime;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener(View view) {
    }

    @Override
    public void createPresenter(List<BasePresenter> presenters) {

    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarView(R.id.status_bar_view).statusBarDarkFont(true).init();
    }

    @Override
    public void initView(View view) {
        timerHandler = new Handler();
        // stepHandler must exist before bindStepService, because onServiceConnected sends the
        // first WHAT_UPDATE through it.
        stepHandler=new Handler(new StepMessageCallback());
        timerHandler.post(timerRunnable);

        bindStepService();
    }

    /**
     * Removing WHAT_UPDATE ends the self-rescheduling poll loop. stepConnection is set to null
     * after unbinding, so a later call skips unbindService.
     */
    @Override
    public void onDestroy() {
        if (isRunning) {
            if(timerHandler!=null){
                timerHandler.removeCallbacks(timerRunnable);
            }
        }
        if (stepConnection != null && getActivity() != null) {
            getActivity().unbindService(stepConnection);
            stepConnection = null;
        }
        if(stepHandler!=null){
            stepHandler.removeMessages(WHAT_UPDATE);
        }

        super.onDestroy();
    }

    public Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            if (isRunning) {
                // For example, 3725 s gives 3725/3600 = 1 hour, (3725 % 3600)/60 = 2 minutes and
                // 3725 % 60 = 5 seconds, shown as 01:02:05. Hours wrap after 24.
                int hours = (elapsedSeconds / 3600) % 24;
                int minutes = (elapsedSeconds % 3600) / 60;
                int seconds = elapsedSeconds % 60;

                String timeString = String.format("%02d:%02d:%02d", hours, minutes, seconds);

                tvTimeCount.setText(timeString);

                elapsedSeconds++;

                // Reschedules itself only while running. Pause also removes the pending run, and
                // resume posts it again, continuing from the stored elapsedSeconds.
                timerHandler.postDelayed(this, 1000);
            }
        }
    };

    @OnClick({R.id.iv_back, R.id.iv_pause, R.id.iv_finish})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            // Back and finish both leave through backTo. Finish is shown only while paused.
            case R.id.iv_finish:
                backTo();
                break;
            case R.id.iv_pause:
                if (isRunning) {//计时器暂停运动
                    isRunning = false;

                    if(stepService!=null){
                        try {
                            // If the service is not yet connected or the call throws, lastSteps
                            // keeps its previous value.
                            lastSteps=stepService.RA();
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }

                    ivPause.setImageResource(R.mipmap.ic_sport_play);
                    ivFinish.setVisibility(View.VISIBLE);
                    timerHandler.removeCallbacks(timerRunnable);
                } else {
                    isRunning = true;

                    if(stepService!=null){
                        try {
                            // For example, a reading of 500 at pause and 530 at resume adds 30 to
                            // accumulatedSteps, and updateSteps subtracts those 30 steps.
                            int amountSteps=stepService.RA()-lastSteps;
                            accumulatedSteps+=amountSteps;
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }

                    ivPause.setImageResource(R.mipmap.ic_sport_pause);
                    ivFinish.setVisibility(View.GONE);
                    timerHandler.post(timerRunnable);
                }
                break;
        }
    }


    /**
     * Starts the service, then binds to it with BIND_AUTO_CREATE. onServiceDisconnected does
     * nothing, so stepService keeps its last value.
     */
    public void bindStepService() {
        Intent intent = new Intent(getActivity(), TodayStepService.class);
        getActivity().startService(intent);

        getActivity().bindService(intent, stepConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                stepService = pwwH.xs.xs(service);

                try {
                    baseSteps = stepService.RA();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }

                stepHandler.sendEmptyMessage(WHAT_UPDATE);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        }, Context.BIND_AUTO_CREATE);
    }

    public class StepMessageCallback implements Handler.Callback {

        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == WHAT_UPDATE) {
                if (stepService != null && isRunning) {
                    try {
                        int currentSteps = stepService.RA();
                        updateSteps(currentSteps);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }

                // The next poll is scheduled even when paused or disconnected, so the loop runs
                // until onDestroy removes WHAT_UPDATE. Returning false lets the Handler also run
                // its own handleMessage, which does nothing by default.
                stepHandler.sendEmptyMessageDelayed(WHAT_UPDATE, updateIntervalMs);
            }

            return false;
        }
    }

    public void updateSteps(int steps) {
        // Session steps = reading - baseSteps - accumulatedSteps, for example 2030 - 1000 - 30 =
        // 1000. A result of zero or less leaves the labels unchanged.
        currentSteps=steps - baseSteps-accumulatedSteps;
        if (currentSteps > 0) {
            // 1步 约等于65厘米 (0.65米）

            double stepDistant = currentSteps * 0.65 / 1000;
            double consumeCalorie = currentSteps * 0.02;

            // For example, 1000 session steps show 0.65 km and 20.00 calories, each with two
            // decimals.
            tvKmCount.setText(String.format("%.2f", stepDistant));
            tvStepCount.setText(String.valueOf(currentSteps));
            tvCalorieCount.setText(String.format("%.2f", consumeCalorie));

        }

    }

}
