/*
 * Builds a new, unstarted scale animation on each call, for the caller to start on a view.
 */
package com.qq.e.comm.cfg.scda;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * Attention animation of the shake tab's cash-packet icon: an endless pulse.
 */
public class rKe {

    /** A pulse around the view's centre, repeating with the given mode (Animation.REVERSE = 2). */
    public static Animation xs(int repeatMode) {
        // Grows the view by 12% about its centre in 500 ms; REVERSE then shrinks it back, a 1 s
        // beat, while RESTART snaps back at every pass.
        ScaleAnimation pulse = new ScaleAnimation(1f, 1.12f, 1f, 1.12f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        pulse.setDuration(500);
        pulse.setRepeatCount(Animation.INFINITE);
        pulse.setRepeatMode(repeatMode);
        return pulse;
    }
}
