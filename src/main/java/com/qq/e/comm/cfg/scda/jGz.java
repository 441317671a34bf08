/*
 * Shows a new random withdrawal tip in a text switcher every three seconds. The constructor gives
 * the switcher its white, centred lines. Each turn reposts itself on a main-thread handler, and a
 * running flag ends the chain.
 */
package com.qq.e.comm.cfg.scda;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextSwitcher;
import android.widget.TextView;

import java.util.Random;

/**
 * Scrolls withdrawal tips ("user 138****1234 withdrew 0.3 yuan") through a TextSwitcher on the
 * withdrawal page: vo() starts or restarts the turn every few seconds, Hr() stops it. The four
 * numbers are the padding (left, top, right, bottom) of each line.
 */
public class jGz {
    private static final long INTERVAL_MS = 3000L;
    private static final String[] AMOUNTS = {"0.3", "0.5", "1", "5", "10", "20"};

    private final TextSwitcher switcher;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Random random = new Random();
    private boolean running;

    /**
     * Runs again after each tip for as long as the flag stays raised; Hr() lowers it.
     */
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            switcher.setText(nextTip());
            handler.postDelayed(this, INTERVAL_MS);
        }
    };

    public jGz(Activity activity, TextSwitcher switcher, int left, int top, int right, int bottom) {
        this.switcher = switcher;
        // Only a switcher with no views yet gets the factory, because setting a factory adds views
        // to the switcher.
        if (switcher != null && switcher.getChildCount() == 0) {
            switcher.setFactory(() -> {
                TextView view = new TextView(activity);
                view.setTextColor(Color.WHITE);
                view.setTextSize(12);
                view.setGravity(Gravity.CENTER_VERTICAL);
                view.setPadding(left, top, right, bottom);
                return view;
            });
        }
    }

    public void vo() {
        if (switcher == null) {
            return;
        }
        // Removing the pending turn first keeps two chains from running at once, so repeated vo()
        // calls don't speed up the tips.
        handler.removeCallbacks(turn);
        running = true;
        // The first tip is set on the calling thread, so vo() must be called from the main thread.
        turn.run();
    }

    public void Hr() {
        running = false;
        handler.removeCallbacks(turn);
    }

    private String nextTip() {
        // The head is 130 to 189 and the tail 0 to 9999, printed with four digits, so a tail of 7
        // shows as 0007.
        int head = 130 + random.nextInt(60);
        int tail = random.nextInt(10000);
        String amount = AMOUNTS[random.nextInt(AMOUNTS.length)];
        return String.format("用户%d****%04d 刚刚提现%s元", head, tail, amount);
    }
}
