/*
 * Fills a circle with translucent water whose surface sits at a fraction of the height, and can
 * animate that surface as a sine wave. setWaterLevelRatio and setWaveColor store state and
 * invalidate. startWave runs a repeating animator that advances the phase and redraws on every
 * frame. onDraw builds the water shape from the ratio, the phase and whether the animator runs,
 * then clips it to a circle. stopWave, and detaching from the window, cancel the animator and
 * flatten the surface.
 */
package com.galtanix.ecohappy.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

/**
 * The battery bubble of the walk tab: water up to the battery level (setWaterLevelRatio, 0..1) in
 * the level's colour, with a moving wave while charging (startWave/stopWave).
 */
public class WaveViewBubbleLayout extends FrameLayout {

    /**
     * Reused on every frame, so onDraw only resets the path and allocates nothing for it.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float waterLevelRatio = 0.5f;
    private float phase;
    private ValueAnimator waveAnimator;

    public WaveViewBubbleLayout(Context context) {
        this(context, null);
    }

    public WaveViewBubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FrameLayout skips onDraw by default when it has no background; without this line no
        // water is ever drawn.
        setWillNotDraw(false);
        // Default translucent green, used until setWaveColor replaces it.
        paint.setColor(0x8854D26A);
    }

    public void setWaterLevelRatio(float ratio) {
        // Clamped, so 1.3 becomes 1 and -0.2 becomes 0; the surface therefore always stays inside
        // the view.
        waterLevelRatio = Math.max(0f, Math.min(1f, ratio));
        invalidate();
    }

    public float getWaterLevelRatio() {
        return waterLevelRatio;
    }

    public void setWaveColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public boolean isWaving() {
        return waveAnimator != null && waveAnimator.isRunning();
    }

    public void startWave() {
        // A second call while running would otherwise start another animator and orphan the first.
        if (isWaving()) {
            return;
        }
        // One cycle moves the phase from 0 to 2π in 1.5 s and repeats forever; the linear
        // interpolator keeps the wave moving at an even speed.
        waveAnimator = ValueAnimator.ofFloat(0f, (float) (2 * Math.PI));
        waveAnimator.setDuration(1500);
        waveAnimator.setRepeatCount(ValueAnimator.INFINITE);
        waveAnimator.setInterpolator(new LinearInterpolator());
        waveAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phase = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        waveAnimator.start();
    }

    public void stopWave() {
        if (waveAnimator != null) {
            waveAnimator.cancel();
            waveAnimator = null;
        }
        // Resetting the phase means the next wave starts from the same position.
        phase = 0f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        // Nothing is drawn before layout gives the view a size; this also avoids dividing by a
        // zero width in the sine.
        if (w == 0 || h == 0) {
            return;
        }
        // The surface height from the top: for example h = 200 and ratio 0.25 give top = 150, so
        // the bottom quarter is water.
        float top = h * (1f - waterLevelRatio);
        // Waves are 3% of the height, for example 6 px when h = 200, and only while the animator
        // runs; otherwise the surface is a straight line.
        float amplitude = isWaving() ? h * 0.03f : 0f;
        path.reset();
        path.moveTo(0, h);
        // Samples every 4 px, with one full sine period across the width; when w is not a multiple
        // of 4, the last sample falls short of w and the next line closes the gap.
        for (int x = 0; x <= w; x += 4) {
            path.lineTo(x, top + amplitude * (float) Math.sin(2 * Math.PI * x / w + phase));
        }
        path.lineTo(w, h);
        path.close();
        canvas.save();
        Path circle = new Path();
        circle.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        // Clipped to the largest centred circle, so the square water shape reads as a bubble; the
        // save and restore calls keep the clip from leaking into later drawing.
        canvas.clipPath(circle);
        canvas.drawPath(path, paint);
        canvas.restore();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the animator so it stops invalidating a view that is no longer attached.
        stopWave();
        super.onDetachedFromWindow();
    }
}
