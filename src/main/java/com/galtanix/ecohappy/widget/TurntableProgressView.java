/*
 * setProgress stores a clamped pair that onDraw turns into two pill shapes: the full-width track
 * and a fill whose width is progress / max of the view's width.
 */
package com.galtanix.ecohappy.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The turntable tab's progress bar: today's spins out of the day's total, drawn as a rounded track
 * with a filled part.
 */
public class TurntableProgressView extends View {
    public int max = 1;
    public int progress;
    public Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public RectF rect = new RectF();

    public TurntableProgressView(Context context) {
        this(context, null);
    }

    public TurntableProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.parseColor("#FFE3B8"));
        fillPaint.setColor(Color.parseColor("#F55901"));
    }

    public void setProgress(int progress, int max) {
        // A max of zero or less becomes 1, so onDraw never divides by zero; progress is kept in
        // [0, max].
        this.max = max <= 0 ? 1 : max;
        this.progress = Math.max(0, Math.min(progress, this.max));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public int getMax() {
        return max;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = getHeight();
        // Half the height as corner radius rounds both ends fully. Example: progress 3 of 10 on a
        // 300 px wide view fills 90 px.
        float r = h / 2f;
        rect.set(0, 0, getWidth(), h);
        canvas.drawRoundRect(rect, r, r, trackPaint);
        rect.set(0, 0, getWidth() * progress / (float) max, h);
        canvas.drawRoundRect(rect, r, r, fillPaint);
    }
}
