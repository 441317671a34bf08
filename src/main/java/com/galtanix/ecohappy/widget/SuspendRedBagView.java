/*
 * Bobs by setting translationY from a runnable that reposts itself every 30 ms while suspend is
 * true. setSuspend starts or stops that loop, and taps go through the click listener set in the
 * constructor.
 */
package com.galtanix.ecohappy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * The floating red bag of the walk tab: while suspended (setSuspend(true)) it bobs up and down at
 * the given speed; a tap calls the OnRedBagClickListener.
 */
public class SuspendRedBagView extends ImageView {

    public interface OnRedBagClickListener {
        void onRedBagClick();
    }

    private static final int RANGE_PX = 12;

    private boolean suspend;
    private int moveSpeed = 1;
    private int offset;
    private int direction = 1;
    private OnRedBagClickListener listener;

    private final Runnable move = new Runnable() {
        @Override
        public void run() {
            if (!suspend) {
                return;
            }
            // offset turns back once its size reaches RANGE_PX, so large steps overshoot: at speed
            // 5 it runs 5, 10, 15, then down to -15.
            offset += direction * moveSpeed;
            if (Math.abs(offset) >= RANGE_PX) {
                direction = -direction;
            }
            setTranslationY(offset);
            postDelayed(this, 30);
        }
    };

    public SuspendRedBagView(Context context) {
        this(context, null);
    }

    public SuspendRedBagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRedBagClick();
                }
            }
        });
    }

    public void setSuspend(boolean suspend) {
        this.suspend = suspend;
        // Removing a pending tick first keeps repeated setSuspend(true) calls from running two
        // loops.
        removeCallbacks(move);
        if (suspend) {
            post(move);
        }
    }

    public boolean isSuspend() {
        return suspend;
    }

    public void setMoveSpeed(int moveSpeed) {
        this.moveSpeed = Math.max(1, moveSpeed);
    }

    public void setResourceId(int resId) {
        setImageResource(resId);
    }

    public void setOnRedBagClickListener(OnRedBagClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        // After reattaching, nothing restarts the loop until setSuspend(true) is called again,
        // even if suspend is still true.
        removeCallbacks(move);
        super.onDetachedFromWindow();
    }
}
