/*
 * Keeps two values, the fruit's rotation and the knife angles in the fruit's own frame, so stuck
 * knives turn with the fruit without being updated. onDraw also drives the spin: while running it
 * adds DEGREES_PER_FRAME and requests the next frame. So nothing turns before initGame or the
 * first addKnife, and a hit freezes the fruit.
 */
package com.galtanix.ecohappy.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The knife game of FruitMachineGameFragment: a fruit turns in the middle; each addKnife() throws a
 * knife from below that sticks in the fruit where it lands. A knife that hits one already stuck
 * ends the round and the game starts over.
 */
public class FruitMachineGameView extends View {
    private static final float DEGREES_PER_FRAME = 2f;
    private static final float MIN_GAP = 12f;

    private final Paint fruitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint knifePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Angles (in the fruit's own frame) of the knives stuck in it. */
    private final List<Float> knives = new ArrayList<>();
    private float rotation;
    private boolean running;

    public FruitMachineGameView(Context context) {
        this(context, null);
    }

    public FruitMachineGameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fruitPaint.setColor(Color.rgb(255, 140, 0));
        knifePaint.setColor(Color.DKGRAY);
        knifePaint.setStrokeWidth(6f);
    }

    public void initGame() {
        knives.clear();
        rotation = 0f;
        running = true;
        invalidate();
    }

    /** Throws one knife; it lands at the bottom of the fruit (90 degrees on screen). */
    public void addKnife() {
        // After a hit, the next throw first restarts the game and then lands on an empty fruit.
        if (!running) {
            initGame();
        }
        // Screen angle 90 is straight down in canvas coordinates. Subtracting rotation maps it
        // into the fruit's frame, and the double modulo keeps negative results in [0, 360).
        // Example: rotation 120 gives -30, then 330.
        float angle = ((90f - rotation) % 360f + 360f) % 360f;
        for (float stuck : knives) {
            // Distance is taken the short way round: stuck 355 and angle 5 give diff 350, short
            // way 10, below MIN_GAP, so the knife is not stored.
            float diff = Math.abs(stuck - angle);
            if (Math.min(diff, 360f - diff) < MIN_GAP) {
                running = false;
                invalidate();
                return;
            }
        }
        knives.add(angle);
        invalidate();
    }

    public int getKnifeCount() {
        return knives.size();
    }

    public boolean isRunning() {
        return running;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 4f;
        canvas.drawCircle(cx, cy, radius, fruitPaint);
        for (float knife : knives) {
            // Adding rotation turns the stored angle back into screen space; each knife runs from
            // the rim out to 1.8 radii.
            double a = Math.toRadians(knife + rotation);
            float sx = cx + (float) Math.cos(a) * radius;
            float sy = cy + (float) Math.sin(a) * radius;
            float ex = cx + (float) Math.cos(a) * radius * 1.8f;
            float ey = cy + (float) Math.sin(a) * radius * 1.8f;
            canvas.drawLine(sx, sy, ex, ey, knifePaint);
        }
        if (running) {
            rotation = (rotation + DEGREES_PER_FRAME) % 360f;
            postInvalidateOnAnimation();
        }
    }
}
