// Stand-in for the maker's ad SDK view com.ui.BackgroundAlphaView (pulsing dialog background).
// Called members only: the view constructors, startAlphaAnimation(), stopAlphaAnimation().
package com.ui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A background view whose alpha pulses between full and faint while its animation runs.
 */
public class BackgroundAlphaView extends View {

    private ObjectAnimator alphaAnimator;

    public BackgroundAlphaView(Context context) {
        super(context);
    }

    public BackgroundAlphaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BackgroundAlphaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startAlphaAnimation() {
        stopAlphaAnimation();
        alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0.3f, 1f);
        alphaAnimator.setDuration(1200);
        alphaAnimator.setRepeatCount(ValueAnimator.INFINITE);
        alphaAnimator.start();
    }

    public void stopAlphaAnimation() {
        if (alphaAnimator != null) {
            alphaAnimator.cancel();
            alphaAnimator = null;
        }
        setAlpha(1f);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAlphaAnimation();
        super.onDetachedFromWindow();
    }
}
