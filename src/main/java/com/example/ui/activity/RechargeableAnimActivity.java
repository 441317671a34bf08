/*
 * Full-screen charging animation started by RechargeableService: it loops the video at the path
 * from eoM.vo() with sound and shows the battery level from ReminderManager. It sets
 * RechargeableModel's shown flag on entry and clears it on close or destroy, which is what keeps
 * the service from launching it again while open. A tap on the container reveals the close button
 * for 8 seconds.
 */
package com.example.ui.activity;

import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.components.BaseMvpActivity;
import com.example.libmarketui.R;
import com.example.manager.ReminderManager;
import com.example.model.RechargeableModel;
import com.example.ui.fragment.callshow.callWidget.VideoPlayerView;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.qq.e.comm.cfg.scda.eoM;

import java.util.List;

public class RechargeableAnimActivity extends BaseMvpActivity implements VideoPlayerView.OnVideoProgressListener, VideoPlayerView.OnVideoPrepareListener   {

    public FrameLayout container;

    public TextView powerValueText;  // 电量数值

    public ImageView closeButton ;

    public VideoPlayerView videoPlayer;

    /**
     * Tells whether the close button is showing, so taps in the 8-second window post no extra hide
     * callbacks.
     */
    public boolean controlsShown = false;

    public Handler handler = new Handler();

    /**
     * Posted by the container click; hides the button and resets the flag so the next tap shows it
     * again.
     */
    public Runnable hideControlsRunnable = new Runnable() {
        @Override
        public void run() {
            closeButton.setVisibility(View.INVISIBLE);
            controlsShown = false;
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_rechargeable_anim;
    }

    @Override
    public void createPresenter(List<BasePresenter> presenters) {

    }

    @Override
    public void initView() {
        // Set before anything else so the service sees shown as true as early as possible.
        RechargeableModel.getInstance(getApplicationContext()).setShown(true);
        container = findViewById(R.id.fl_video_parent);
        closeButton = findViewById(R.id.img_rechargeable_anim_close);
        powerValueText = findViewById(R.id.tv_power_value);

        videoPlayer = new VideoPlayerView(this);
        String path = eoM.vo();
        videoPlayer.setVideoPath(path);
        videoPlayer.setLooping(true);
        videoPlayer.setMute(false);
        videoPlayer.prepareAsync();

        container.addView(videoPlayer, FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);

        // 根据电量，设置文字
        int power = ReminderManager.instance.getBatteryLevel();
        // A level of 73 shows 73%; -1 appears if ReminderManager has not read a level yet.
        powerValueText.setText(String.format("%d",power) + "%");

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Clearing the flag lets the next USB battery broadcast start the animation again;
                // onDestroy clears it too, so both exits leave it false.
                RechargeableModel.getInstance(getApplicationContext()).setShown(false);
                finish();
            }
        });
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // While the button is showing, extra taps are ignored, so it hides 8 seconds after
                // the first tap, not the last.
                if (!controlsShown) {
                    // 显示控制控件
                    closeButton.setVisibility(View.VISIBLE);
                    // 设置定时器，8秒后自动隐藏控件
                    handler.postDelayed(hideControlsRunnable, 8000);
                    controlsShown = true;
                }
            }
        });

    }

    /**
     * Progress updates from the player are not used.
     */
    @Override
    public void onProgress(float progress, long currentTime) {

    }

    @Override
    public void start() {

    }
    @Override
    public void onDestroy() {
        // Cleared here as well so leaving by Back or any other route allows a later relaunch.
        RechargeableModel.getInstance(getApplicationContext()).setShown(false);
        super.onDestroy();
        if (videoPlayer != null) {
            videoPlayer.destroy();
        }

        // 移除定时器，避免内存泄漏
        if (handler != null) {
            // Removes a pending hide so it cannot run against a destroyed activity.
            handler.removeCallbacks(hideControlsRunnable);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Pausing with the activity stops looping playback and sound while it is not in the
        // foreground; onResume restarts it.
        if (videoPlayer != null) {
            videoPlayer.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoPlayer != null) {
            videoPlayer.resume();
        }
    }



}
