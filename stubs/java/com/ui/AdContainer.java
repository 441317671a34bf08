// Stand-in for the maker's ad SDK view com.ui.AdContainer (the list-item variant of the ad box).
// Called members only: the view constructors, pause(), resume().
package com.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The ad box of list items: an AdContainerView whose pause/resume are named after the page's.
 */
public class AdContainer extends AdContainerView {

    public AdContainer(Context context) {
        super(context);
    }

    public AdContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void pause() {
        pauseAd();
    }

    public void resume() {
        resumeAd();
    }
}
