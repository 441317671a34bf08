// Stand-in for the maker's SDK widget com.zentetec.common.ui.widget.ripple.RippleTextView.
// Called members only: the view constructors (for layouts) and setMask(int).
package com.zentetec.common.ui.widget.ripple;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that lays a mask drawable over itself while it is pressed, as press feedback.
 */
public class RippleTextView extends TextView {

    private Drawable mask;

    public RippleTextView(Context context) {
        super(context);
    }

    public RippleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RippleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Sets the drawable resource drawn over the text while the view is pressed. */
    public void setMask(int drawableRes) {
        mask = drawableRes == 0 ? null : getContext().getResources().getDrawable(drawableRes);
        invalidate();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (mask != null) {
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mask != null && isPressed()) {
            mask.setBounds(0, 0, getWidth(), getHeight());
            mask.draw(canvas);
        }
    }
}
