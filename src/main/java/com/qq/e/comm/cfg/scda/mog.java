/*
 * Two stateless helpers: one stops a frame animation only while it is running; the other starts a
 * ValueAnimator that rewrites the text on every frame.
 */
package com.qq.e.comm.cfg.scda;

import android.animation.ValueAnimator;
import android.graphics.drawable.AnimationDrawable;
import android.widget.TextView;

/**
 * View animation helpers: stopping a frame animation, and counting a number up in a TextView.
 */
public class mog {

    /** Stops a running frame animation; null is ignored. */
    public static void xs(AnimationDrawable animation) {
        if (animation != null && animation.isRunning()) {
            animation.stop();
        }
    }

    /** Counts the text up from its current number to value over 500 ms. */
    public static void xs(TextView view, int value) {
        xs(view, value, 500);
    }

    /** Counts the text up from its current number (0 if it shows none) to value over duration ms. */
    public static void xs(final TextView view, int value, int duration) {
        if (view == null) {
            return;
        }
        int from;
        try {
            // Text that is not a plain integer, such as "1,200" or an empty view, makes the count
            // start at 0.
            from = Integer.parseInt(view.getText().toString().trim());
        } catch (NumberFormatException e) {
            from = 0;
        }
        // A lower target counts down: text "120" with a value of 80 runs from 120 to 80.
        ValueAnimator animator = ValueAnimator.ofInt(from, value);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                // The animated value is printed as a plain integer, with no grouping or padding.
                view.setText(String.valueOf(a.getAnimatedValue()));
            }
        });
        animator.start();
    }
}
