// Stand-in for the maker's ad SDK view com.ui.LinePathAnimLayout (card with a light running
// round its edge). Called members only: the view constructors, the CardView setters
// setContentPadding/setRadius, startPathAnimation(), stopPathAnimation().
package com.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

/**
 * A card whose rounded edge carries a short bright line that runs round it while the path
 * animation is on.
 */
public class LinePathAnimLayout extends CardView {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path edge = new Path();
    private final Path segment = new Path();
    private final PathMeasure measure = new PathMeasure();
    private ValueAnimator pathAnimator;
    private float progress;

    public LinePathAnimLayout(Context context) {
        this(context, null);
    }

    public LinePathAnimLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinePathAnimLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setColor(Color.parseColor("#FFF4C5"));
        linePaint.setStrokeWidth(3f * getResources().getDisplayMetrics().density);
        setWillNotDraw(false);
    }

    public void startPathAnimation() {
        stopPathAnimation();
        pathAnimator = ValueAnimator.ofFloat(0f, 1f);
        pathAnimator.setDuration(2000);
        pathAnimator.setRepeatCount(ValueAnimator.INFINITE);
        pathAnimator.setInterpolator(new LinearInterpolator());
        pathAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        pathAnimator.start();
    }

    public void stopPathAnimation() {
        if (pathAnimator != null) {
            pathAnimator.cancel();
            pathAnimator = null;
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (pathAnimator == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float inset = linePaint.getStrokeWidth() / 2f;
        edge.reset();
        edge.addRoundRect(new RectF(inset, inset, getWidth() - inset, getHeight() - inset),
                getRadius(), getRadius(), Path.Direction.CW);
        measure.setPath(edge, true);
        float length = measure.getLength();
        float start = progress * length;
        float stop = start + length / 5f;
        segment.reset();
        measure.getSegment(start, Math.min(stop, length), segment, true);
        if (stop > length) {
            measure.getSegment(0f, stop - length, segment, true);
        }
        canvas.drawPath(segment, linePaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopPathAnimation();
        super.onDetachedFromWindow();
    }
}
