/*
 * Shows a battery and charging screen with reminder settings: battery level, a looping charge
 * progress bar, charge start time and duration, estimated times and editable reminder values.
 * initView finds every view and fills the first values. It then registers a ReminderManager
 * listener and asks the manager to push the current charging state. The listener switches between
 * the charging-on and charging-off panels, starts or stops the progress loop, and may show a
 * ChargingReminderDialog. The edit icons open ChargeEditDialog, and each confirm calls updateView,
 * which rebuilds the texts from ReminderManager and eoM.
 */
package com.example.ui.fragment;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.libmarketui.R;
import com.example.manager.ReminderManager;
import com.example.ui.activity.RemindActivity;
import com.example.ui.dialog.CalendarDialog;
import com.example.ui.dialog.ChargeEditDialog;
import com.example.ui.dialog.ChargingReminderDialog;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.qq.e.comm.cfg.scda.Rvf;
import com.qq.e.comm.cfg.scda.UyD;
import com.qq.e.comm.cfg.scda.eoM;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class ReminderFragment extends BaseMvpFragment {

    public TextView calendarAlarmText;
    public TextView powerText;
    public TextView powerValueText;
    public TextView chargeTimeText;
    public TextView startTimeText;
    public ImageView savingReminderEditView;
    public TextView savingReminderTimeText;
    public ImageView kilometersEditView;
    public TextView forgotReturnKilometersText;
    public ImageView timeEditView;
    public TextView forgotReturnTimeText;
    public LinearLayout moneyLayout;
    public ProgressBar progressBar;
    public ImageView redProgressView;
    public TextView progressPowerText;
    public TextView expectedAvailabilityText;
    /**
     * The single looping progress animator; startProgressAnimation replaces it and cancelAnimation
     * stops it, and it stays null until charging below 100% is first reported.
     */
    public ValueAnimator animator;
    /**
     * Last charging state seen by the listener, so that onChargingChanged can tell a real
     * transition from a repeated report; it starts false.
     */
    public boolean isCharging = false;
    public LinearLayout chargingOnLayout;
    public LinearLayout chargingOffLayout;
    public ChargingReminderDialog chargingReminderDialog;
    public ReminderManager.ReminderListener reminderListener;

    public ImageView chargingStateView;

    public ReminderFragment() {
        int[] icons = {R.drawable.icon_charging_off, R.drawable.icon_charging_on};
    }

    public static ReminderFragment newInstance() {
        Bundle args = new Bundle();
        ReminderFragment reminderFragment = new ReminderFragment();
        reminderFragment.setArguments(args);
        return reminderFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_reminder;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarView(R.id.v_status)
                .statusBarDarkFont(true) // 沉浸式状态栏使用黑色文字
                .init();
    }

    @Override
    public void initData() {

    }

    /**
     * Shared click handler for the three edit icons, matched by reference against the fields set
     * in initView. Any other view is ignored, and the confirmed value is not read here because
     * updateView rereads every figure.
     */
    @Override
    public void initListener(View v) {
        if (v == savingReminderEditView) {
            //省钱提醒
            ChargeEditDialog dialog = ChargeEditDialog.newInstance(2);

            dialog.setListener(new ChargeEditDialog.ChargeEditListener() {
                @Override
                public void onConfirm(int value) {
                    refreshFragmentView(ReminderFragment.this);
                }

                @Override
                public void onCancel() {

                }
            });
            dialog.show(getFragmentManager(), "ChargeEditDialog");
        } else if (v == kilometersEditView) {
            //忘还提醒距离
            ChargeEditDialog dialog = ChargeEditDialog.newInstance(1);

            dialog.setListener(new ChargeEditDialog.ChargeEditListener() {
                @Override
                public void onConfirm(int value) {
                    refreshFragmentView(ReminderFragment.this);
                }

                @Override
                public void onCancel() {

                }
            });
            dialog.show(getFragmentManager(), "ChargeEditDialog");
        } else if (v == timeEditView) {
            //忘还提醒时间
            ChargeEditDialog dialog = ChargeEditDialog.newInstance(0);

            dialog.setListener(new ChargeEditDialog.ChargeEditListener() {
                @Override
                public void onConfirm(int value) {
                    refreshFragmentView(ReminderFragment.this);
                }

                @Override
                public void onCancel() {

                }
            });
            dialog.show(getFragmentManager(), "ChargeEditDialog");
        }
    }

    /**
     * Multiplier from 0 to 4, drawn once per view in initView, that turns the missing battery
     * points into minutes in updateRemainingTime; at 0 the estimate always reads "0分钟".
     */
    public int randomFactor;

    public Random random = new Random();

    /**
     * View lookups come before the first updates because each update writes to the fields found
     * here. For example, updateBatteryLevel needs the bar, red marker and percent text, and
     * updateRemainingTime needs savingReminderTimeText.
     */
    @Override
    public void initView(View view) {
        calendarAlarmText = view.findViewById(R.id.tv_calendar_alarm);

        progressBar = view.findViewById(R.id.progress_bar);
        moneyLayout = view.findViewById(R.id.ll_money_layout);
        redProgressView = view.findViewById(R.id.img_red_progress);
        progressPowerText = view.findViewById(R.id.tv_progress_power_value);

        // Runs right after its three views are found; the views after this line are not yet
        // assigned.
        updateBatteryLevel();

        expectedAvailabilityText = view.findViewById(R.id.tv_expected_availability_time);

        chargingStateView = view.findViewById(R.id.img_charging_state);
        chargingStateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        chargingOnLayout = view.findViewById(R.id.ll_charging_layout_on);
        startTimeText = view.findViewById(R.id.tv_start_time);
        chargeTimeText = view.findViewById(R.id.tv_charge_time);
        powerText = view.findViewById(R.id.tv_power);

        chargingOffLayout = view.findViewById(R.id.ll_charging_layout_off);
        powerValueText = view.findViewById(R.id.tv_power_value);

        savingReminderEditView = view.findViewById(R.id.img_saving_reminder_edit);
        savingReminderTimeText = view.findViewById(R.id.tv_money_saving_reminder_time);
        savingReminderEditView.setOnClickListener(this::initListener);

        forgotReturnKilometersText = view.findViewById(R.id.tv_forgot_return_kilometers);
        kilometersEditView = view.findViewById(R.id.img_kilometers_edit);
        kilometersEditView.setOnClickListener(this::initListener);

        forgotReturnTimeText = view.findViewById(R.id.tv_forgot_return_time);
        timeEditView = view.findViewById(R.id.img_time_edit);
        timeEditView.setOnClickListener(this::initListener);

        updateExpectedAvailability();
        // Drawn before updateRemainingTime, which multiplies by it; the same value is reused by
        // every later updateView on this view.
        randomFactor = random.nextInt(5);
        updateRemainingTime();

        // Registered only after every view field is set, because the callbacks write to those
        // views; the reference is kept so onDestroyView can remove this exact listener.
        ReminderManager.instance.addListener(reminderListener = new ReminderManager.ReminderListener() {
            @Override
            public void onChargingChanged(boolean isCharging) {
                refreshBatteryLevelOf(ReminderFragment.this);
                // Hidden first and shown again only in the charging-below-100 branch, so every
                // other path leaves it hidden.
                moneyLayout.setVisibility(View.GONE);
                // The field still holds the previous state here, since it is overwritten only at
                // the end of the callback. A dialog appears only on a real change while the page
                // is visible: starting from false, a first report of true shows one and a first
                // report of false does not.
                if (ReminderFragment.this.isCharging != isCharging && userVisible) {
                    // Any earlier dialog is dismissed first, so this fragment never stacks two;
                    // dismissAllowingStateLoss lets this work even after state is saved.
                    if (chargingReminderDialog != null) {
                        chargingReminderDialog.dismissAllowingStateLoss();
                    }
                    chargingReminderDialog = ChargingReminderDialog.newInstance(isCharging ? 0 : 1);
                    chargingReminderDialog.setListener(new ChargingReminderDialog.ChargingReminderListener() {
                        @Override
                        public void onConfirm() {
                            // Repeats the calendar check from initView, so the prompt hides once
                            // UyD.xs reports true.
                            calendarAlarmText.setVisibility(UyD.xs(getContext()) ? View.GONE : View.VISIBLE);
                        }

                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onClose() {
                            Rvf.xs(this);
                        }
                    });
                    chargingReminderDialog.show(getFragmentManager(), "ChargingReminderDialog");
                }
                if (isCharging) {
                    chargingOnLayout.setVisibility(View.VISIBLE);
                    chargingOffLayout.setVisibility(View.GONE);
                    int level = ReminderManager.instance.getBatteryLevel();
                    // Only a full battery reaches this branch, since levels stop at 100; the loop
                    // stops there instead of sweeping to the top.
                    if(level>99){
                        cancelAnimationOf(ReminderFragment.this);
                        moneyLayout.setVisibility(View.GONE);
                    }else {
                        refreshBatteryLevelOf(ReminderFragment.this);

                        // Each report restarts the loop with the current level as its end, for
                        // example 0 to 60 at 60%.
                        startAnimationOf(ReminderFragment.this, level);
                        moneyLayout.setVisibility(View.VISIBLE);
                    }

                } else {
                    chargingOnLayout.setVisibility(View.GONE);
                    chargingOffLayout.setVisibility(View.VISIBLE);
                    refreshBatteryLevelOf(ReminderFragment.this);
                    cancelAnimationOf(ReminderFragment.this);
                    moneyLayout.setVisibility(View.GONE);
                }
                ReminderFragment.this.isCharging = isCharging;
            }

            @Override
            public void onDistanceReached(int meters) {
                // Returns early when there is no view, because updateView writes straight into
                // view fields.
                if (getView() == null) return;
                refreshFragmentView(ReminderFragment.this);
            }

            @Override
            public void onReminderTriggered(ReminderManager.ReminderType type) {
                // requireActivity throws IllegalStateException if the fragment is detached when
                // this fires.
                RemindActivity.start(requireActivity(), type);
            }
        });
        //主动更新充电状态
        ReminderManager.instance.updateChargingState();

        // The prompt is hidden whenever UyD.xs returns true for the context and shown otherwise.
        calendarAlarmText.setVisibility(UyD.xs(getContext()) ? View.GONE : View.VISIBLE);
        calendarAlarmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CalendarDialog dialog = CalendarDialog.newInstance();
                dialog.show(getFragmentManager(), "CalendarDialog");
                dialog.setListener(new CalendarDialog.CalendarListener() {
                    @Override
                    public void onConfirm() {
                        // The prompt is hidden only when the callback passed here fires, not on
                        // confirm alone.
                        UyD.xs(getActivity(), new UyD.iL() {
                            @Override
                            public void xs() {
                                calendarAlarmText.setVisibility(View.GONE);
                            }
                        });
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });
    }

    @Override
    public void onDestroyView() {
        // The view's listener and progress loop go with the view; the next view adds its own.
        ReminderManager.instance.listeners.remove(reminderListener);
        cancelAnimation();
        super.onDestroyView();
    }

    /**
     * Cancels any earlier animator so two loops never drive the same bar. The new one sweeps from
     * 0 to targetValue in 1500 ms at a steady rate and repeats until cancelled, since it is
     * INFINITE.
     */
    public final void startProgressAnimation(int targetValue) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(0, targetValue);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(1500);
        animator.setRepeatCount(ValueAnimator.INFINITE);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (int) valueAnimator.getAnimatedValue();
                getProgressBar(ReminderFragment.this).setProgress(value);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Ending also cancels the animator held in the field, which by then may be a newer
                // instance.
                if (ReminderFragment.this.animator != null)
                    ReminderFragment.this.animator.cancel();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator.start();

        // The red low-battery marker is hidden while the loop runs.
        redProgressView.setVisibility(View.GONE);
    }

    /**
     * Gates the charging dialog in onChargingChanged; it is set from setUserVisibleHint and starts
     * false.
     */
    public boolean userVisible = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        if (getView() == null) return;
        if (isVisibleToUser) {
            ReminderManager.instance.updateChargingState();
        }
    }

    @Override
    public void createPresenter(List<BasePresenter> presenters) {

    }

    /**
     * Rebuilds every text from current figures. The start time is used both as a clock time and to
     * work out the elapsed seconds. The shown charge is the battery level minus eoM.kE(), so 80
     * and 20 give "60%电量". The target percent read here is the same one updateRemainingTime
     * compares against.
     */
    public final void updateView() {
        long startTime = eoM.RA();
        long chargeBattery = ReminderManager.instance.getBatteryLevel();
        long offset = eoM.kE();
        long displayCharge = chargeBattery - offset;
        // Integer division drops milliseconds; a start time in the future gives a negative
        // duration, which formatDuration shows as "00:00".
        long duration = (System.currentTimeMillis() - startTime) / 1000;
        startTimeText.setText(formatClockTime(startTime));
        chargeTimeText.setText(formatDuration(duration));
        powerText.setText(displayCharge + "%电量");
        int targetPercent = eoM.pR(50);
        powerValueText.setText(targetPercent + "%");
        updateExpectedAvailability();
        updateRemainingTime();
        int disKilometers = eoM.xs(2);
        forgotReturnKilometersText.setText(disKilometers + "Km");

        int disMinutes = eoM.RA(120);
        forgotReturnTimeText.setText(disMinutes + "分钟");
    }

    public String formatClockTime(long millis) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        return sdf.format(new Date(millis));
    }


    /**
     * Null or negative input gives "00:00". Hours appear only when nonzero and have no upper cap,
     * so 125 gives "02:05", 3725 gives "01:02:05" and 360000 gives "100:00:00".
     */
    public String formatDuration(Long seconds) {
        if (seconds == null || seconds < 0) {
            return "00:00";
        }

        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        long remainingSeconds = seconds % 60;

        String hoursStr = hours > 0 ? (hours < 10 ? "0" + hours : hours) + ":" : "";

        String minutesStr = (minutes < 10 ? "0" + minutes : minutes) + ":";

        String secondsStr = remainingSeconds < 10 ? "0" + remainingSeconds : remainingSeconds + "";

        return hoursStr + minutesStr + secondsStr;
    }

    /**
     * Estimates 14 minutes per battery point. At or above 60 minutes it shows whole hours rounded
     * down, so 50 gives 700 minutes and "11小时", while 4 gives "56分钟".
     */
    public final void updateExpectedAvailability() {
        int battery = ReminderManager.instance.getBatteryLevel();
        int estimatedMinutes = battery * 14;

        if (estimatedMinutes >= 60) {
            int hours = estimatedMinutes / 60;
            expectedAvailabilityText.setText(hours + "小时");
        } else {
            expectedAvailabilityText.setText(estimatedMinutes + "分钟");
        }
    }

    /**
     * A battery at or above the target shows "0分钟". Otherwise the gap times randomFactor is the
     * estimate: 30 and 50 give a gap of 20, so factor 4 gives 80 minutes, shown as "1小时", and
     * factor 2 gives "40分钟".
     */
    public final void updateRemainingTime() {
        int currentBattery = ReminderManager.instance.getBatteryLevel();
        int targetPercent = eoM.pR(50);

        if (currentBattery >= targetPercent) {
            savingReminderTimeText.setText("0分钟");
            return;
        }
        int batteryDiff = targetPercent - currentBattery;
        int estimatedMinutes = batteryDiff * randomFactor;

        if (estimatedMinutes >= 60) {
            int hours = estimatedMinutes / 60;
            savingReminderTimeText.setText(hours + "小时");
        } else {

            savingReminderTimeText.setText(estimatedMinutes + "分钟");
        }
    }

    public final void cancelAnimation() {
        // The isRunning check makes this a no-op before any animation starts or after one already
        // stopped, so the charging-off and full-battery paths can call it freely.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }

    /**
     * At or below 10 the red marker shows, so 10 shows it and 11 hides it. The bar and the text
     * take the level as is, which also overwrites any value the loop last set.
     */
    public final void updateBatteryLevel() {
        int batteryLevel = ReminderManager.instance.getBatteryLevel();
        if (batteryLevel <= 10) {
            redProgressView.setVisibility(View.VISIBLE);
        } else {
            redProgressView.setVisibility(View.GONE);
        }
        progressBar.setProgress(batteryLevel);
        progressPowerText.setText(String.valueOf(batteryLevel) + "%");
    }

    /**
     * Static pass-throughs so the anonymous listeners can read and write this fragment's fields
     * and methods; each only forwards to the named member.
     */
    public static boolean isUserVisible(ReminderFragment fragment) {
        return fragment.userVisible;
    }

    public static ChargingReminderDialog getChargingDialog(ReminderFragment fragment) {
        return fragment.chargingReminderDialog;
    }

    public static void cancelAnimationOf(ReminderFragment fragment) {
        fragment.cancelAnimation();
    }

    public static boolean isCharging(ReminderFragment fragment) {
        return fragment.isCharging;
    }

    public static ProgressBar getProgressBar(ReminderFragment fragment) {
        return fragment.progressBar;
    }

    public static void refreshFragmentView(ReminderFragment fragment) {
        fragment.updateView();
    }

    public static void refreshBatteryLevelOf(ReminderFragment fragment) {
        fragment.updateBatteryLevel();
    }

    public static void startAnimationOf(ReminderFragment fragment, int targetValue) {
        fragment.startProgressAnimation(targetValue);
    }

    /**
     * Returns the value it stores, so a caller can assign and test in one expression.
     */
    public static boolean setCharging(ReminderFragment fragment, boolean charging) {
        fragment.isCharging = charging;
        return charging;
    }

    public static ChargingReminderDialog setChargingDialog(ReminderFragment fragment, ChargingReminderDialog dialog) {
        fragment.chargingReminderDialog = dialog;
        return dialog;
    }
}
