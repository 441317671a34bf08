/*
 * Scroller that makes every scroll last scrollDuration milliseconds, whatever duration the caller
 * asks for.
 */
package com.example.ui.viewpager;

import android.content.Context;
import android.widget.Scroller;

public class FixedSpeedScroller extends Scroller {


    /**
     * Public and read on each startScroll, so a change affects the next scroll; the default is
     * 1500 ms.
     */
    public int scrollDuration = 1500;

    public FixedSpeedScroller(Context context) {
        super(context);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, scrollDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, scrollDuration);
    }
}
