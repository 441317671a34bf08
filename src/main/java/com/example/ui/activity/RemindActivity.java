/*
 * Shows a full-screen reminder to return a power bank, with its message chosen by a reminder type
 * that start passes as an enum ordinal in the launch intent. initView reads that ordinal back,
 * wires the back image and the "already repaid" text to applyRemindAction, vibrates once, picks
 * the tip text, and fills the battery bar, percentage and estimated remaining time from
 * ReminderManager.instance.getBatteryLevel(). Both buttons do the same per-type ReminderManager
 * action and then close the page. onPause cancels any vibration still running.
 */
package com.example.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.components.BaseMvpActivity;
import com.example.libmarketui.R;
import com.example.manager.ReminderManager;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;
import com.qq.e.comm.cfg.scda.eoM;

import java.util.List;

public class RemindActivity extends BaseMvpActivity{


    public ProgressBar progressBar;
    public TextView powerValueText;
    public ImageView imgRedProgress;
    public ImageView backImage;
    public TextView alreadyRepaidText;
    public TextView tipText;
    public TextView expectedTimeText;

    public Vibrator vibrator;

    /**
     * The type travels as its ordinal, and initView compares against ReminderType ordinals to
     * decode it.
     */
    public static void start(Context context, ReminderManager.ReminderType remindType) {
        Intent intent = new Intent(context, RemindActivity.class);
        intent.putExtra("remindType", remindType.ordinal());
        // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a non-Activity
        // context such as an Application or Service, so the flag is added only in that case.
        if (!(context instanceof Activity)){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(RemindActivity.this).init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_remind;
    }

    @Override
    public void createPresenter(List<BasePresenter> presenters) {

    }

    @Override
    public void initView() {


        progressBar = findViewById(R.id.progress_bar);
        // With a maximum of 100, the battery level can be passed to setProgress unchanged as a
        // percentage.
        progressBar.setMax(100);
        powerValueText = findViewById(R.id.tv_power_value);
        imgRedProgress = findViewById(R.id.img_red_progress);
        backImage = findViewById(R.id.img_remind_back);
        alreadyRepaidText = findViewById(R.id.tv_already_repaid);
        tipText = findViewById(R.id.tv_remind_tip);
        // A missing extra falls back to Time. The value is held in a local so the click listeners
        // below can capture it.
        int remindType = getIntent().getIntExtra("remindType", ReminderManager.ReminderType.Time.ordinal());

        expectedTimeText = findViewById(R.id.tv_expected_availability_time);

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Both the back image and the repaid text trigger the same type-specific action,
                // then finish.
                RemindActivity.this.applyRemindAction(remindType);
            }
        });

        alreadyRepaidText.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                RemindActivity.this.applyRemindAction(remindType);
            }
        });
        // The vibration starts in initView, so it runs only once per activity creation and not
        // again on resume.
        startVibration();


        if (getIntent() != null) {

            // Only the three known ordinals set a message; any other value leaves the layout's own
            // tip text.
            if (remindType == ReminderManager.ReminderType.Distance.ordinal()) {
                tipText.setText("已经离开充电站点" +  eoM.xs(2) + "公里啦，"
                        + " 赶紧去还充电宝！！！");
            } else if (remindType == ReminderManager.ReminderType.SaveMonney.ordinal()) {
                tipText.setText("电量已经满" +  eoM.pR(50)
                        + "%了，快去还充电宝吧~");
            } else if (remindType == ReminderManager.ReminderType.Time.ordinal()) {
                // The value is divided by 60 in integer arithmetic, so 150 shows 2 and anything
                // below 60 shows 0.
                tipText.setText("充电" +  eoM.RA(120) / 60 + "小时了"
                        +  "，赶紧去还充电宝！！！");
            }
        }
        refreshExpectedTime();
        int batteryLevel = ReminderManager.instance.getBatteryLevel();

        // The red image marks a level of 10 or below: a level of 10 shows it, 11 hides it.
        if (batteryLevel <= 10){
            imgRedProgress.setVisibility(View.VISIBLE);
        }else {
            imgRedProgress.setVisibility(View.GONE);
        }
        progressBar.setProgress(batteryLevel);
        powerValueText.setText(String.valueOf(batteryLevel) + "%");
    }

    /**
     * Estimates remaining use at 14 minutes per percent of battery. A level of 5 gives 70 minutes
     * and shows "1小时", because integer division drops the remaining 10 minutes. A level of 4 gives
     * 56 and shows "56分钟", and 0 shows "0分钟".
     */
    public final void refreshExpectedTime() {
        // 按每 1% 电量 14 分钟估算可用时长
        int expectedTime = ReminderManager.instance.getBatteryLevel() * 14;
        if (expectedTime>=60){
            expectedTimeText.setText(expectedTime/60 + "小时");
        }else {
            expectedTimeText.setText(expectedTime + "分钟");
        }
    }

    public final void startVibration(){
        vibrator = (Vibrator) this.getSystemService(this.VIBRATOR_SERVICE);
        // API 26 and above use a one-shot VibrationEffect of 1000 ms at default amplitude; older
        // devices use the plain vibrate(long) call with the same duration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(1000,VibrationEffect.DEFAULT_AMPLITUDE));
        }else {
            vibrator.vibrate(1000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the field after cancel makes a second onPause a no-op. Nothing restarts the
        // vibration on resume.
        if ( vibrator != null){
            vibrator.cancel();
            vibrator = null;
        }
    }

    /**
     * Distance calls resetState, SaveMonney calls enableReminder and Time calls startTracking. An
     * unknown ordinal skips all three, but the page still closes.
     */
    public final void applyRemindAction(int reminderType) {
        if (reminderType == ReminderManager.ReminderType.Distance.ordinal()) {
            ReminderManager.instance.resetState();
        } else if (reminderType == ReminderManager.ReminderType.SaveMonney.ordinal()) {
            ReminderManager.instance.enableReminder();
        } else if (reminderType == ReminderManager.ReminderType.Time.ordinal()) {
            ReminderManager.instance.startTracking();
        }
        //关闭当前页面
        finish();
    }

}
