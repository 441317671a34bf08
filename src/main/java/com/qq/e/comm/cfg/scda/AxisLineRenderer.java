/*
 * Draws guide lines through a point on a canvas: a vertical line spanning the axis bounds at x, a
 * horizontal one at y, or both, as the paint style enables.
 */
package com.qq.e.comm.cfg.scda;

import android.graphics.Canvas;
import android.graphics.Path;

public abstract class AxisLineRenderer extends BaseRenderer {
	/**
	 * A single path reused across draws; it is reset before each line so strokes do not
	 * accumulate.
	 */
	public Path path;

	public AxisLineRenderer(RenderContext renderContext, RenderConfig renderConfig) {
		super(renderContext, renderConfig);
		path = new Path();
	}

	/**
	 * The paint's color, width and path effect are set once, and both lines use the same settings.
	 */
	public void drawLines(final Canvas canvas, final float x, final float y, PaintStyle paintStyle) {
		linePaint.setColor(paintStyle.getLineColor());//线的颜色
		linePaint.setStrokeWidth(paintStyle.getLineWidth());
		linePaint.setPathEffect(paintStyle.getPathEffect());

		//垂直线
		if (paintStyle.isVerticalLineEnabled()) {
			path.reset();//路径为空
			path.moveTo(x, axisBounds.getTop());
			path.lineTo(x, axisBounds.getBottom());
			canvas.drawPath(path, linePaint);
		}

		//水平线
		if (paintStyle.isHorizontalLineEnabled()) {
			path.reset();
			path.moveTo(axisBounds.getLeft(), y);//canvas平面的原点坐标是左上角
			path.lineTo(axisBounds.getRight(), y);
			canvas.drawPath(path, linePaint);
		}
	}

}
