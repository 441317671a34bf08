/*
 * Clips the image drawing to the largest centred circle that fits the view.
 */
package com.galtanix.ecohappy.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An image shown in a circle (the user's avatar).
 */
public class CircleImageWidget extends AppCompatImageView {
    private final Path clip = new Path();

    public CircleImageWidget(Context context) {
        super(context);
    }

    public CircleImageWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clip.reset();
        // The radius is half the shorter side: a 100 by 80 view gets a circle of radius 40 centred
        // at 50, 40.
        clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // save and restore keep the clip from affecting anything drawn after the image.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
