/*
 * Paints a white frame with rounded outer corners behind the view's own content. onSizeChanged
 * builds a path from an outer rounded rectangle and an inner square-cornered rectangle inset by
 * mRadius. draw fills that path first and then lets the view draw on top.
 */
package com.example.ui.fragment.callshow.callWidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.qq.e.comm.cfg.scda.vTOL;

public class RoundBackgroundView extends View {

    public int mRadius = vTOL.xs(4.0F);
    public Path mPath;
    public RectF mRectF;
    public RectF mRectFInside;
    public Paint mPaint = new Paint();

    public RoundBackgroundView(Context context) {
        this(context, null);
    }

    public RoundBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(1);
        mPaint.setColor(getResources().getColor(android.R.color.white));
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        if (mPath != null) {
            canvas.drawPath(mPath, mPaint);
        }
        super.draw(canvas);
        canvas.restore();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mRadius == 0) {
            return;
        }
        if (mPath == null) {
            mPath = new Path();
            mRectF = new RectF();
            mRectFInside = new RectF();
        }
        mPath.reset();
        mRectF.set(0, 0, getWidth(), getHeight());
        // Example: a 100 by 60 view with radius 4 gives an outer box of 0,0,100,60 and an inner
        // box of 4,4,96,56, so the painted band is 4 pixels wide.
        mRectFInside.set(0+mRadius, 0+mRadius, getWidth() - mRadius, getHeight() - mRadius);
        // 外圆角矩形减去内矩形，只填充四周的圆角边缘
        mPath.addRoundRect(mRectF, mRadius, mRadius, Path.Direction.CW);
        // The opposite winding directions cancel under the default nonzero fill rule, so the inner
        // area stays unpainted.
        mPath.addRect(mRectFInside,Path.Direction.CCW);
        mPath.close();

    }

    /**
     * Takes effect only when onSizeChanged next rebuilds the path; a radius of 0 there leaves any
     * earlier path in place.
     */
    public void setRadius(int pRadius) {
        mRadius = pRadius;
    }
}
