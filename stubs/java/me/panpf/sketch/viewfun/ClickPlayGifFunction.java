// Stand-in for Sketch's click-to-play view function: a click on a view showing a stopped animated
// image (GIF) starts it. Called members only: xs(View) handles a click, iL() says whether it would.
package me.panpf.sketch.viewfun;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;

public class ClickPlayGifFunction {
    private final FunctionCallbackView view;

    ClickPlayGifFunction(FunctionCallbackView view) {
        this.view = view;
    }

    /** @return true when the click was taken to start the animation */
    public boolean xs(View v) {
        if (!iL()) {
            return false;
        }
        ((Animatable) view.getDrawable()).start();
        return true;
    }

    /** Whether a click would start an animation: the view shows an animated image that is stopped. */
    public boolean iL() {
        Drawable drawable = view.getDrawable();
        return drawable instanceof Animatable && !((Animatable) drawable).isRunning();
    }
}
