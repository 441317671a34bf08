/*
 * Small static view helpers that keep no state of their own.
 */
package com.qq.e.comm.cfg.scda;

import android.animation.ValueAnimator;
import android.graphics.drawable.AnimationDrawable;
import android.widget.TextView;

/** View helpers: a number counting up to its value, stopping a frame animation. */
public class ViewUtils {

    /**
     * Counts from the number the view shows now, or from 0 if its text is not a plain integer, up
     * to value over 500 ms. For example, text "120" with value 150 animates from 120 to 150.
     */
    public static void countUpText(final TextView textView, int value) {
        int from = 0;
        try {
            from = Integer.parseInt(textView.getText().toString());
        } catch (NumberFormatException ignored) {
        }
        ValueAnimator animator = ValueAnimator.ofInt(from, value);
        animator.setDuration(500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                textView.setText(String.valueOf(animation.getAnimatedValue()));
            }
        });
        // The final value is written first, so the view holds it even before the first animation
        // frame.
        textView.setText(String.valueOf(value));
        animator.start();
    }

    /**
     * Null-safe, and a no-op when the animation is not running.
     */
    public static void stopDrawable(AnimationDrawable drawable) {
        if (drawable != null && drawable.isRunning()) {
            drawable.stop();
        }
    }
}
