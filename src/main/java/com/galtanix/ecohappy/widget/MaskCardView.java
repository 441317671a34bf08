/*
 * Draws a grey bitmap over whatever lies beneath the view. Each stroke erases a thick line from it
 * with a CLEAR paint and, separately, marks the cells of a 10 by 10 grid the stroke passed
 * through. Progress is judged from that grid only, not from pixels. Completion is one-way:
 * afterwards the coat is not drawn and touches are not consumed.
 */
package com.galtanix.ecohappy.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The scratch layer of a scratch card: a grey coat the finger rubs off. Once enough of it is
 * scratched (COMPLETE_PERCENT of a coarse grid of cells), the rest goes and the listener hears it,
 * once.
 */
public class MaskCardView extends View {

    public interface OnCompleteListener {
        void onComplete();
    }

    public static final int GRID = 10;
    public static final int COMPLETE_PERCENT = 60;

    public OnCompleteListener onCompleteListener;
    public boolean[] scratched = new boolean[GRID * GRID];
    public int scratchedCount;
    public boolean complete;
    public Bitmap maskBitmap;
    public Canvas maskCanvas;
    public Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float lastX = -1;
    public float lastY = -1;

    public MaskCardView(Context context) {
        this(context, null);
    }

    public MaskCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // CLEAR turns the erased pixels of maskBitmap fully transparent. The width is 40 dp in
        // pixels, and round caps let a plain tap clear a dot.
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        erasePaint.setStrokeWidth(40 * getResources().getDisplayMetrics().density);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setStyle(Paint.Style.STROKE);
    }

    public void setOnCompleteListener(OnCompleteListener listener) {
        this.onCompleteListener = listener;
    }

    public boolean isComplete() {
        return complete;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Every new size builds a fresh, fully coated bitmap, so earlier rubbing vanishes from the
        // picture while its cells stay counted in scratched.
        if (w > 0 && h > 0) {
            maskBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            maskCanvas = new Canvas(maskBitmap);
            maskCanvas.drawColor(complete ? Color.TRANSPARENT : Color.parseColor("#C0C0C0"));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (maskBitmap != null && !complete) {
            canvas.drawBitmap(maskBitmap, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (complete) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking over the gesture mid-stroke.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = x;
                lastY = y;
                scratch(x, y, x, y);
                return true;
            case MotionEvent.ACTION_MOVE:
                scratch(lastX, lastY, x, y);
                lastX = x;
                lastY = y;
                return true;
            default:
                return true;
        }
    }

    /** Rubs the coat off along a stroke and marks the grid cells it crosses. */
    public void scratch(float fromX, float fromY, float toX, float toY) {
        if (maskCanvas != null) {
            maskCanvas.drawLine(fromX, fromY, toX, toY, erasePaint);
        }
        int w = Math.max(1, getWidth());
        int h = Math.max(1, getHeight());
        // Only 21 evenly spaced points on the stroke's centre line are tested, whatever the
        // stroke's width. Example: in a 500 px wide view, px 260 gives column 5; points outside
        // the view fall outside 0 to 9 and are skipped.
        int steps = 20;
        for (int i = 0; i <= steps; i++) {
            float px = fromX + (toX - fromX) * i / steps;
            float py = fromY + (toY - fromY) * i / steps;
            int col = (int) (px * GRID / w);
            int row = (int) (py * GRID / h);
            if (col >= 0 && col < GRID && row >= 0 && row < GRID && !scratched[row * GRID + col]) {
                scratched[row * GRID + col] = true;
                scratchedCount++;
            }
        }
        invalidate();
        // Each cell counts once, so 60 distinct cells are needed. complete is set before the
        // listener runs, so the listener fires only once.
        if (!complete && scratchedCount * 100 >= COMPLETE_PERCENT * GRID * GRID) {
            complete = true;
            invalidate();
            if (onCompleteListener != null) {
                onCompleteListener.onComplete();
            }
        }
    }
}
