// Stand-in for Sketch's me.panpf.sketch.viewfun.FunctionCallbackView, the ImageView base of
// SketchImageView that routes clicks through its view functions before the app's own listener.
// Called members only: getFunctions() and the field wrappedClickListener (what the app's copy of
// the click router, scda.FunctionClickListener, reads), plus that routing itself.
package me.panpf.sketch.viewfun;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class FunctionCallbackView extends ImageView {

    /** The listener the app set with setOnClickListener; it gets clicks no function took. */
    public View.OnClickListener wrappedClickListener;

    private ViewFunctions functions;

    public FunctionCallbackView(Context context) {
        this(context, null);
    }

    public FunctionCallbackView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FunctionCallbackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        functions = new ViewFunctions(this);
        super.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In order: retry a failed display, play a stopped animation, then the app's listener.
                if (functions.uA.xs(v) || functions.Hr.xs(v)) {
                    return;
                }
                if (wrappedClickListener != null) {
                    wrappedClickListener.onClick(v);
                }
            }
        });
        updateClickable();
    }

    public ViewFunctions getFunctions() {
        return functions;
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        wrappedClickListener = l;
        updateClickable();
    }

    /** Whether the last display failed (a click then retries it). */
    protected boolean isDisplayFailed() {
        return false;
    }

    /** Runs the last display again. */
    protected void retryDisplay() {
    }

    /** Clickable while the app listens or a function would take a click. */
    protected void updateClickable() {
        if (functions == null) {
            // Called from ImageView's constructor (android:onClick), before the fields are set.
            return;
        }
        setClickable(wrappedClickListener != null || functions.uA.vx() || functions.Hr.iL());
    }
}
