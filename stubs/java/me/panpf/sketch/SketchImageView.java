// Stand-in for Sketch's me.panpf.sketch.SketchImageView: an ImageView that shows the image Sketch
// loads for it (Sketch.xs(context).xs(uri, view).kE()). Called members only: its constructors; the
// rest is the state Sketch keeps on it for one display, and click-to-retry after a failure.
package me.panpf.sketch;

import android.content.Context;
import android.util.AttributeSet;

import me.panpf.sketch.viewfun.FunctionCallbackView;

public class SketchImageView extends FunctionCallbackView {

    /** The uri of the latest display asked for; a load that finishes for an older uri is dropped. */
    volatile String requestedUri;
    volatile boolean requestedAnimated;
    boolean displayFailed;

    public SketchImageView(Context context) {
        this(context, null);
    }

    public SketchImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SketchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Called by Sketch on the main thread when a display of this view ends. */
    void onDisplayFinished(boolean failed) {
        displayFailed = failed;
        updateClickable();
    }

    @Override
    protected boolean isDisplayFailed() {
        return displayFailed && requestedUri != null;
    }

    @Override
    protected void retryDisplay() {
        if (requestedUri != null) {
            Sketch.xs(getContext()).display(requestedUri, this, requestedAnimated);
        }
    }
}
