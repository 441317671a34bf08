// Stand-in for the maker's ad SDK full-screen ad activity com.ui.Ada (base of the app's Nasa).
// Called members: getLayoutId(), initView(), getAdLayoutId(Intent), initData(Intent),
// onCloseClick(), mAdKey, mAdLayoutContainer. Added for the app's ad layer (no caller yet):
// EXTRA_AD_KEY, the extra naming the ad, and setAdEventListener, through which the app hears the
// shown / reward / closed events of each ad.
package com.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Full-screen ad screen. Like every ad of this stand-in SDK, the ad is reported as shown, its
 * reward as earned and the ad as closed at once: after the screen has come up it plays no ad, it
 * reports onAdShow, onAdReward and onAdClose in that order and finishes.
 */
public abstract class Ada extends Activity {

    /** Intent extra holding the cache key of the ad to show. */
    public static final String EXTRA_AD_KEY = "com.ui.extra.AD_KEY";

    /** What the app hears about each full-screen ad, in this order. */
    public interface AdEventListener {
        void onAdShow(String adKey);

        void onAdReward(String adKey);

        void onAdClose(String adKey);
    }

    private static volatile AdEventListener sListener;

    public static void setAdEventListener(AdEventListener listener) {
        sListener = listener;
    }

    public String mAdKey;
    public ViewGroup mAdLayoutContainer;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean shown;
    private boolean closed;

    public abstract int getLayoutId();

    /** Layout of the ad itself, put into mAdLayoutContainer; 0 puts none. */
    public int getAdLayoutId(Intent intent) {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initView();
        if (!initData(getIntent())) {
            return;
        }
        // Runs after onResume, when the ad is on screen.
        handler.post(new Runnable() {
            @Override
            public void run() {
                playAd();
            }
        });
    }

    /**
     * Adds the container the ad is drawn in beneath the screen's own layout, whose views (a
     * countdown) show over the ad.
     */
    public void initView() {
        if (mAdLayoutContainer == null) {
            mAdLayoutContainer = new FrameLayout(this);
            ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
            content.addView(mAdLayoutContainer, 0, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** Reads the ad key and puts the ad's layout into the container; false when the screen is closing. */
    public boolean initData(Intent intent) {
        String key = intent == null ? null : intent.getStringExtra(EXTRA_AD_KEY);
        mAdKey = key == null ? "" : key;
        if (isFinishing() || mAdLayoutContainer == null) {
            return false;
        }
        int adLayout = getAdLayoutId(intent == null ? new Intent() : intent);
        if (adLayout != 0) {
            mAdLayoutContainer.removeAllViews();
            LayoutInflater.from(this).inflate(adLayout, mAdLayoutContainer, true);
        }
        return true;
    }

    private void playAd() {
        if (shown || closed || isFinishing()) {
            return;
        }
        shown = true;
        AdEventListener listener = sListener;
        if (listener != null) {
            listener.onAdShow(mAdKey);
            listener.onAdReward(mAdKey);
        }
        onCloseClick();
    }

    /** Closes the ad once; later calls (a countdown ending, a second tap) do nothing. */
    public void onCloseClick() {
        if (closed) {
            return;
        }
        closed = true;
        AdEventListener listener = sListener;
        if (listener != null) {
            listener.onAdClose(mAdKey);
        }
        finish();
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
