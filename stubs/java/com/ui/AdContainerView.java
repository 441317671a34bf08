// Stand-in for the maker's ad SDK view com.ui.AdContainerView (the box a native ad is drawn in).
// Called members only: the view constructors, isEmpty(), pauseAd(), resumeAd().
package com.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds the views of one native ad. It is empty until an ad view is added. pauseAd/resumeAd
 * follow the host page; the stand-in's ads are still pictures, so they only keep the state.
 */
public class AdContainerView extends FrameLayout {

    private boolean adPaused;

    public AdContainerView(Context context) {
        super(context);
    }

    public AdContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** True while no ad view is in the container. */
    public boolean isEmpty() {
        return getChildCount() == 0;
    }

    public void pauseAd() {
        adPaused = true;
    }

    public void resumeAd() {
        adPaused = false;
    }
}
