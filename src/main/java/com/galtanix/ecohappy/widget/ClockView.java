/*
 * Shows either its content text or a mm:ss countdown to endTime, refreshing once a second through
 * a posted Runnable. setEndTime and start run update, which schedules the next tick while time is
 * left and puts the content back when it runs out.
 */
package com.galtanix.ecohappy.widget;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * Label under a walk-tab red bag: shows its name (setContent) while the red bag can be opened,
 * and a mm:ss countdown to the end of its cooldown (setEndTime, start) while it can't.
 */
public class ClockView extends TextView {

    /**
     * type is only stored and returned in this class.
     */
    public static final int TYPE_RED_BAG = 1;

    private int type;
    private String content = "";
    private long endTime;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            update();
        }
    };

    public ClockView(Context context) {
        super(context);
    }

    public ClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
        // While the countdown runs it owns the text; the new content shows once the countdown
        // ends.
        if (!running) {
            setText(content);
        }
    }

    /** End of the cooldown (wall-clock ms); the countdown runs from now on. */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
        start();
    }

    public void start() {
        // Removing the pending tick first keeps repeated starts from running two tick chains.
        removeCallbacks(tick);
        update();
    }

    /** Whether a cooldown is being counted down. */
    public boolean isRunning() {
        return running;
    }

    private void update() {
        long left = endTime - System.currentTimeMillis();
        if (left <= 0) {
            running = false;
            setText(content);
            return;
        }
        running = true;
        // Rounded up, so 1500 ms left shows 00:02 and 61000 ms shows 01:01.
        long seconds = (left + 999) / 1000;
        setText(String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60));
        // Waits until the next whole second of uptime, so ticks stay on second boundaries.
        postDelayed(tick, 1000 - SystemClock.uptimeMillis() % 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        // A detached view stops ticking and resumes only when start or setEndTime is called again.
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
