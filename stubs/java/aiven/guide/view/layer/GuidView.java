// Stand-in for the guide library's aiven.guide.view.layer.GuidView, the view of one shown guide
// layer (the app only receives it in listener calls). It covers the window, dims it with the mask
// colour except for rounded holes over the highlighted views, takes every touch, and reports a tap
// inside a hole or outside all of them, and the Back key, to the layer's listener.
package aiven.guide.view.layer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.qq.e.comm.cfg.scda.Qv;

import java.util.ArrayList;
import java.util.List;

import aiven.guide.view.SmartGuide;

public class GuidView extends View {

    private final SmartGuide guide;
    private final String tag;
    private final int maskColor;
    private final List<Qv> highlights;
    private final SmartGuide.pR listener;
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int[] location = new int[2];

    public GuidView(Context context, SmartGuide guide, String tag, int maskColor, List<Qv> highlights,
                    SmartGuide.pR listener) {
        super(context);
        this.guide = guide;
        this.tag = tag;
        this.maskColor = maskColor;
        this.highlights = highlights == null ? new ArrayList<Qv>() : highlights;
        this.listener = listener;
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        setFocusable(true);
        setFocusableInTouchMode(true);
        setClickable(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int saved = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawColor(maskColor);
        for (Qv highlight : highlights) {
            RectF hole = holeOf(highlight);
            if (hole != null) {
                canvas.drawRoundRect(hole, highlight.radius(), highlight.radius(), clearPaint);
            }
        }
        canvas.restoreToCount(saved);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && listener != null) {
            if (inHole(event.getX(), event.getY())) {
                listener.pR(guide, this, tag);
            } else {
                listener.xs(guide, this, tag);
            }
        }
        return true;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (listener == null || !listener.xs(guide)) {
                guide.pR();
            }
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    private boolean inHole(float x, float y) {
        for (Qv highlight : highlights) {
            RectF hole = holeOf(highlight);
            if (hole != null && hole.contains(x, y)) {
                return true;
            }
        }
        return false;
    }

    /** The highlighted view's bounds in this view's coordinates, or null if it is not laid out. */
    private RectF holeOf(Qv highlight) {
        View target = highlight.target();
        if (target == null || target.getWidth() == 0 || !target.isShown()) {
            return null;
        }
        target.getLocationInWindow(location);
        float left = location[0];
        float top = location[1];
        getLocationInWindow(location);
        left -= location[0];
        top -= location[1];
        return new RectF(left, top, left + target.getWidth(), top + target.getHeight());
    }
}
