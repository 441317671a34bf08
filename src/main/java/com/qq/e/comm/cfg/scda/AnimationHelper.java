/*
 * Static helpers for the mine tab's animations: releaseDrawable only delegates to mog, while
 * animateNumber builds its own ValueAnimator.
 */
package com.qq.e.comm.cfg.scda;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.drawable.AnimationDrawable;
import android.widget.TextView;

/**
 * Readable twin of {@link mog} as the mine tab calls it: releaseDrawable stops a frame animation,
 * animateNumber counts a TextView up to a value and then tells the listener.
 */
public class AnimationHelper {

    public interface Listener {
        void onFinish();
    }

    public static void releaseDrawable(AnimationDrawable drawable) {
        mog.xs(drawable);
    }

    /** Counts the text from its current number to value over duration ms (500 when not positive). */
    public static void animateNumber(final TextView view, int value, int duration, final Listener listener) {
        if (view == null) {
            return;
        }
        int from;
        try {
            // Text that is not a plain integer, such as "1,200" or an empty string, starts the
            // count at 0.
            from = Integer.parseInt(view.getText().toString().trim());
        } catch (NumberFormatException e) {
            from = 0;
        }
        ValueAnimator animator = ValueAnimator.ofInt(from, value);
        animator.setDuration(duration > 0 ? duration : 500);
        // Each frame writes the current integer, so counting from 3 to 10 shows the values in
        // between.
        animator.addUpdateListener(a -> view.setText(String.valueOf(a.getAnimatedValue())));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // onAnimationEnd also fires after a cancel, so the listener runs then too.
                if (listener != null) {
                    listener.onFinish();
                }
            }
        });
        animator.start();
    }
}
