/*
 * Draws a spinner whose 270-degree white arc is redrawn at a start angle that a one-second linear
 * animator moves from 0 to 360, repeating forever. startLoading creates that animator only once.
 * Each frame stores the angle and invalidates, and onDraw paints the arc at the stored angle.
 * stopLoading and detaching cancel and drop the animator, so the arc stays wherever it last was.
 */
package com.base.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A spinner: a white arc turning once a second between startLoading and stopLoading.
 */
public class LoadingView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private ValueAnimator animator;
    private float angle;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.WHITE);
        // Stroke width is 4 dp; at density 3 that is 12 px.
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wanted size is 48 dp. resolveSize keeps an exact size from the parent and caps it by
        // an at-most limit, so 144 px at density 3 under a 100 px limit becomes 100.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    public void startLoading() {
        // Repeat calls keep the running animator instead of stacking a second one.
        if (animator != null) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                angle = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void stopLoading() {
        if (animator != null) {
            animator.cancel();
            // Cleared so a later startLoading builds a new animator.
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoading();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is centred on the oval's edge, so insetting by the whole width leaves half a
        // width of margin inside the view's bounds.
        float inset = paint.getStrokeWidth();
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // Sweeps 270 degrees clockwise from the current angle, leaving a 90-degree gap; false
        // draws an open arc with no lines to the centre.
        canvas.drawArc(oval, angle, 270f, false, paint);
    }
}
