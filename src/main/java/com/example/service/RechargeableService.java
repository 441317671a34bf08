/*
 * Foreground service that watches battery and USB broadcasts and, when the device is on USB power
 * and eoM.vo() returns a non-empty path, opens RechargeableAnimActivity and adds a small overlay
 * window. onCreate registers the receiver, onStartCommand creates the notification channel and
 * posts a sticky foreground notification with the level from ReminderManager, and onDestroy
 * removes the overlay and the receiver. RechargeableModel's shown flag stops repeated battery
 * broadcasts from relaunching the activity while it is open.
 */
package com.example.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.hardware.usb.UsbManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.manager.ReminderManager;
import com.example.model.RechargeableModel;
import com.example.ui.activity.CleanMainActivity;
import com.example.ui.activity.RechargeableAnimActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.qq.e.comm.cfg.scda.eoM;

/**
 * 监听充电状态，用于显示充电动画
 */
public class RechargeableService extends Service {

    public NotificationManager notificationManager;

    public NotificationChannel notificationChannel;

    public Notification notification;

    public static final String TAG = RechargeableService.class.getSimpleName();

    public Context context;

    /**
     * Registered with USB and battery actions, but only ACTION_BATTERY_CHANGED is acted on; USB
     * attach, detach and permission broadcasts pass through.
     */
    public final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();

            if (action.equals(Intent.ACTION_BATTERY_CHANGED)) {
                int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
                // Only USB counts: AC or wireless power gives another EXTRA_PLUGGED value and
                // unplugged gives 0 or -1, so those skip the launch.
                boolean isCharging = plugged == BatteryManager.BATTERY_PLUGGED_USB;

                // 如果是充电状态，并且有安装了充电时需要展示的壁纸，
                // 则立即启动短视频播放的Activity
                if (isCharging) {
                    String path = eoM.vo();
                    // The activity sets this true when it opens and false when it closes, so
                    // broadcasts while it is showing do not start it again.
                    boolean shown = RechargeableModel.getInstance(getApplicationContext()).isShown();
                    if (!TextUtils.isEmpty(path) && !shown) {
                        // FLAG_ACTIVITY_NEW_TASK is required because startActivity is called from
                        // a Service context rather than an Activity.
                        Intent startIntent = new Intent(getApplicationContext(), RechargeableAnimActivity.class);
                        startIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                        startIntent.setAction(Intent.ACTION_MAIN);
                        // If set, this activity will become the start of a new task on this history stack.
                        startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

                        startActivity(startIntent);
                        // Called on each launch; showOverlay replaces any earlier overlay rather
                        // than adding a second.
                        showOverlay();   // 通知覆盖层
                    }
                }
            }
        }
    };

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding throws, so the service is only used through startService.
        throw new UnsupportedOperationException("Not yet implemented");
    }


    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate()");
        // Kept for the RechargeableModel lookups in onStartCommand.
        context = getApplicationContext();
        registerReceivers();

    }

    @Override
    public void onDestroy() {
        // Passing true also removes the foreground notification.
        stopForeground(true);
        // The overlay is removed before the service ends so its window is not left attached to
        // WindowManager.
        if (overlayView != null) {
            ((WindowManager) getSystemService(WINDOW_SERVICE)).removeView(overlayView);
            overlayView = null;
        }
        unregisterReceiver();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        VdsAgent.onServiceStartCommand(this, intent, flags, startId);
          // The super result is ignored; START_STICKY below asks the system to recreate the
          // service after it is killed.
          super.onStartCommand(intent, flags, startId);

        // A channel must exist before a builder using its id posts on API 26+; creating it again
        // with the same id reuses the existing channel.
        if(Build.VERSION.SDK_INT >= 26){
            // 8.0 适配
            notificationChannel = new NotificationChannel("CHANNEL_ID",
                    "CHANNEL_NAME",NotificationManager.IMPORTANCE_HIGH);

            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // Read once per start command, so the notification text does not follow later level
        // changes; it shows -1 before ReminderManager has a level.
        int power = ReminderManager.instance.getBatteryLevel();

        Intent pendingIntent = new Intent(getApplicationContext(), CleanMainActivity.class);
        VdsAgent.onPendingIntentGetActivityShortBefore(this, 0, pendingIntent, 0);
        PendingIntent contentIntent = PendingIntent.getActivity(this,
                0,pendingIntent,0);
        VdsAgent.onPendingIntentGetActivityShortAfter(this, 0, pendingIntent, 0, contentIntent);

        if(Build.VERSION.SDK_INT >= 26){
            // Icon and title ids come from RechargeableModel and are 0 unless setResources ran
            // first, as CleanMainActivity does before startService; a level of 57 gives the text
            // 当前电量57%, with % appended outside format because it would be read as a specifier.
            notification = new Notification.Builder(this, "CHANNEL_ID")
                                .setSmallIcon(RechargeableModel.getInstance(context).getIconRes())
                    .setContentTitle(getString(RechargeableModel.getInstance(context).getTitleRes()))
                    .setContentText(String.format("当前电量%d",power) + "%")
                    .setContentIntent(contentIntent).build();

        }

        // FLAG_NO_CLEAR keeps the notification from being removed by clear-all; startForeground
        // then shows it with id 1.
        notification.flags |= Notification.FLAG_NO_CLEAR;
        startForeground(1,notification);
        return START_STICKY;
    }


    /**
     * One instance reused by every showOverlay call, its fields overwritten each time.
     */
    public WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

    /**
     * Tracked so showOverlay and onDestroy can remove the current overlay.
     */
    private TextView overlayView;
    /**
     * 在屏幕右下角添加悬浮层
     */
    public final void showOverlay(){
        WindowManager windowManager = (WindowManager)getSystemService(WINDOW_SERVICE);
        // Without overlay permission on API 23+, addView would throw, so the method returns
        // without an overlay.
        if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(this)) {
            return;
        }

        TextView textView = new TextView(getApplicationContext());
        textView.setText("");
        textView.setGravity(Gravity.CENTER);

        // x and y are the screen size minus the 500×100 overlay size; e.g. 1080×2340 gives x 580
        // and y 2240.
        int screenW = windowManager.getDefaultDisplay().getWidth();
        int screenH = windowManager.getDefaultDisplay().getHeight();

        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        // NOT_TOUCH_MODAL lets touches outside the box reach windows behind it; NOT_FOCUSABLE
        // keeps key input away from it.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.width = 500;
        layoutParams.height = 100;
        layoutParams.x = screenW - layoutParams.width;
        layoutParams.y = screenH - layoutParams.height;

        if (overlayView != null) {
            windowManager.removeView(overlayView);
        }
        windowManager.addView(textView,layoutParams);
        overlayView = textView;

    }

    /**
     * Called from onDestroy to undo the single registration made in onCreate.
     */
    public void unregisterReceiver(){
        unregisterReceiver(batteryReceiver);
    }

    public final void registerReceivers(){
        Intent permissionIntent = new Intent("com.android.example.USB_PERMISSION");
        VdsAgent.onPendingIntentGetBroadcastBefore(this, 0, permissionIntent, 0);
        PendingIntent permissionPendingIntent = PendingIntent.getBroadcast(this, 0, permissionIntent,0);
        VdsAgent.onPendingIntentGetBroadcastAfter(this, 0, permissionIntent, 0, permissionPendingIntent);
        // Combines the custom permission action, USB attach and detach, and battery changes; only
        // battery changes reach the launch logic.
        IntentFilter filter = new IntentFilter("com.android.example.USB_PERMISSION");
        filter.addAction(UsbManager.ACTION_USB_ACCESSORY_DETACHED);
        filter.addAction(UsbManager.ACTION_USB_ACCESSORY_ATTACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        registerReceiver(batteryReceiver, filter);
    }
}
