// Stand-in for Sketch's click-to-retry view function: a click on a view whose last display failed
// runs that display again. Called members only: xs(View) handles a click, vx() says whether it would.
package me.panpf.sketch.viewfun;

import android.view.View;

public class ClickRetryFunction {
    private final FunctionCallbackView view;

    ClickRetryFunction(FunctionCallbackView view) {
        this.view = view;
    }

    /** @return true when the click was taken to retry the failed display */
    public boolean xs(View v) {
        if (!vx()) {
            return false;
        }
        view.retryDisplay();
        return true;
    }

    /** Whether a click would retry, i.e. the last display failed. */
    public boolean vx() {
        return view.isDisplayFailed();
    }
}
