// Stand-in for the maker's ad SDK splash base activity com.ui.BaseSplashAdActivity.
// Called members only: the lifecycle (onCreate -> initView -> layout), getLayoutId(), initView(),
// Dk(), nW(), QW(), Hm(), XR(), ZG(), cP(), aN() and postDelayed(Runnable, long).
package com.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;

import com.zentetec.common.app.BaseActivity;

/**
 * Splash screen base of the ad SDK. onCreate calls initView(), whose base part shows
 * getLayoutId(); a subclass that returns early from initView keeps the window empty.
 * Dk() is called once the app has started the SDK: when cP() asks for the SDK's own splash ad
 * (sources and ids in ZG(), waiting at most aN() ms), that ad, like every ad of this stand-in,
 * is shown and closed at once, and the splash ends as a real one does: nW() then QW().
 */
public abstract class BaseSplashAdActivity extends BaseActivity {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean splashAdDone;

    public abstract int getLayoutId();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    public void initView() {
        setContentView(getLayoutId());
    }

    /** Ad sources and their splash ad ids, as name/id pairs. */
    public String[] ZG() {
        return new String[0];
    }

    /** Whether the SDK shows its own splash ad when Dk() is called. */
    public boolean cP() {
        return false;
    }

    /** Longest wait for the SDK's splash ad in ms; 0 or less means no limit of its own. */
    public long aN() {
        return 0L;
    }

    /** The SDK has been started: show its splash ad if cP() asks for one. */
    public void Dk() {
        if (!cP() || splashAdDone || ZG() == null || ZG().length == 0) {
            return;
        }
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing() || splashAdDone) {
                    return;
                }
                nW();
                QW();
            }
        }, 0L);
    }

    /** The splash ad part is over; the SDK shows no splash ad after this. */
    public void nW() {
        splashAdDone = true;
    }

    /** Goes on from the splash; subclasses route to the next screen. */
    public void QW() {
    }

    /** Splash-ad callbacks of the SDK (the stand-in shows no ad, so it never calls them). */
    public void Hm() {
    }

    public void XR() {
    }

    /** Runs the task on the main thread after the delay, unless this screen is destroyed first. */
    public void postDelayed(Runnable task, long delayMillis) {
        handler.postDelayed(task, Math.max(0L, delayMillis));
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
