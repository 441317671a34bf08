/*
 * Every update cancels the one running animator before writing, so only the latest call touches
 * the text. animateValue shows the start value at once. A float ValueAnimator then sets each
 * frame's value, passed through format, over one second.
 */
package com.galtanix.ecohappy.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.text.DecimalFormat;

/**
 * A number label that can roll up to its value: setValue(v) shows v at once, animateValue(from,
 * to) counts from one to the other (up to two decimals), isAnimating() tells whether a roll is
 * running.
 */
public class RollingView extends AppCompatTextView {
    private ValueAnimator animator;

    public RollingView(Context context) {
        super(context);
    }

    public RollingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RollingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setValue(int value) {
        // Without this, an earlier roll would overwrite the new value on its next frame.
        if (animator != null) {
            animator.cancel();
        }
        setText(String.valueOf(value));
    }

    public void animateValue(float from, float to) {
        if (animator != null) {
            animator.cancel();
        }
        setText(format(from));
        animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setText(format((Float) animation.getAnimatedValue()));
            }
        });
        animator.start();
    }

    /** Up to two decimals, no trailing zeros: 0.35 shows "0.35", 2.0 shows "2". */
    private static String format(float value) {
        return new DecimalFormat("0.##").format(value);
    }

    public boolean isAnimating() {
        return animator != null && animator.isRunning();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the roll so it no longer sets text once the view has left the window.
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
