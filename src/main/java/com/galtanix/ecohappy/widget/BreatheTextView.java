/*
 * Runs an endless fade on the text while the view is attached to a window.
 */
package com.galtanix.ecohappy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

/**
 * Text on the walk tab's charge button that slowly fades in and out ("breathes") while shown.
 */
public class BreatheTextView extends TextView {

    public BreatheTextView(Context context) {
        super(context);
    }

    public BreatheTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BreatheTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Fades from full to 60% opacity over a second and back, so one breath takes two seconds.
        // It starts again on every attach.
        AlphaAnimation breathe = new AlphaAnimation(1f, 0.6f);
        breathe.setDuration(1000);
        breathe.setRepeatMode(Animation.REVERSE);
        breathe.setRepeatCount(Animation.INFINITE);
        startAnimation(breathe);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cleared on detach so the repeating animation stops once the view is no longer shown.
        clearAnimation();
        super.onDetachedFromWindow();
    }
}
