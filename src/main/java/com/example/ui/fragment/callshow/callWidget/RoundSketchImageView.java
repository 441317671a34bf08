/*
 * Rounds the corners of a Sketch image view by clipping all of its drawing to a rounded rectangle.
 * onSizeChanged rebuilds that rectangle from the view's size and mRadius.
 */
package com.example.ui.fragment.callshow.callWidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.qq.e.comm.cfg.scda.vTOL;

import me.panpf.sketch.SketchImageView;

public class RoundSketchImageView extends SketchImageView {

    public int mRadius = vTOL.xs(4.0F);
    public Path mPath;
    public Paint mPaint = new Paint();
    public RectF mRectF;

    public RoundSketchImageView(Context context) {
        this(context, null);
    }

    public RoundSketchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setAntiAlias(true);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        if (mPath != null) {
            // Clipping before super.draw trims the image, the background and all other content to
            // the rounded shape; until a path exists, drawing is unclipped.
            canvas.clipPath(mPath);
        }
        super.draw(canvas);
        canvas.restore();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A radius of 0 skips the rebuild, so a path built earlier at another radius stays in use.
        if (mRadius == 0) {
            return;
        }
        if (mPath == null) {
            mPath = new Path();
            mRectF = new RectF();
        }
        mPath.reset();
        mRectF.set(0, 0, getWidth(), getHeight());
        mPath.addRoundRect(mRectF, mRadius, mRadius, Path.Direction.CW);
    }

    /**
     * Neither rebuilds the path nor redraws; the new radius applies from the next size change.
     */
    public void setRadius(int pRadius) {
        mRadius = pRadius;
    }
}
