/*
 * Draws a grey track arc, a green arc for the current count, and the count in the centre. setPoint
 * either sets the count at once or animates it over 600 ms, invalidating on each frame.
 */
package com.galtanix.ecohappy.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The step gauge of the walk page: an arc filled in proportion to today's steps against a 10000
 * step goal, with the count in the middle. setPoint(steps, true) runs the needle up from the
 * value shown.
 */
public class DashboardPointView extends View {

    private static final int GOAL = 10000;
    /**
     * Angles run clockwise from three o'clock, so a 270-degree sweep from 135 starts at lower left
     * and ends at lower right, leaving a gap at the bottom.
     */
    private static final float START_ANGLE = 135f;
    private static final float SWEEP = 270f;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();
    private int point;

    public DashboardPointView(Context context) {
        this(context, null);
    }

    public DashboardPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(10 * density);
        trackPaint.setColor(Color.parseColor("#E8E8E8"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(10 * density);
        progressPaint.setColor(Color.parseColor("#79DFA2"));
        textPaint.setColor(Color.parseColor("#3D3834"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(28 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setPoint(int steps, boolean animate) {
        if (!animate) {
            point = steps;
            invalidate();
            return;
        }
        // Animates from the value now shown, so a second call continues from wherever the needle
        // is.
        ValueAnimator animator = ValueAnimator.ofInt(point, steps);
        animator.setDuration(600);
        animator.addUpdateListener(a -> {
            point = (int) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 200 dp square by default; resolveSize lets the parent limit either side.
        int size = (int) (200 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Inset by the full stroke width so the stroke, which is centred on the arc's edge, stays
        // inside the view.
        float inset = trackPaint.getStrokeWidth();
        float side = Math.min(getWidth(), getHeight());
        arc.set(inset, inset, side - inset, side - inset);
        canvas.drawArc(arc, START_ANGLE, SWEEP, false, trackPaint);
        // Capped at the goal: 2500 steps sweep 67.5 degrees, and 12000 steps fill the arc while
        // the text still shows 12000.
        canvas.drawArc(arc, START_ANGLE, SWEEP * Math.min(point, GOAL) / GOAL, false, progressPaint);
        // Moves the baseline by half of ascent plus descent so the text is centred vertically on
        // the arc's centre.
        float y = arc.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(String.valueOf(point), arc.centerX(), y, textPaint);
    }
}
