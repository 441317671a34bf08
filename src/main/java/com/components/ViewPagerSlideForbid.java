/*
 * Lets swiping be turned off: with slide false the pager neither intercepts nor handles touches,
 * so pages change only from code.
 */
package com.components;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager whose swiping can be switched off (setSlide(false)); pages then change only through
 * setCurrentItem, e.g. from a bottom tab bar.
 */
public class ViewPagerSlideForbid extends ViewPager {
    private boolean slide = true;

    public ViewPagerSlideForbid(Context context) {
        super(context);
    }

    public ViewPagerSlideForbid(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSlide(boolean slide) {
        this.slide = slide;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The && short-circuits, so while sliding is off the pager's own touch logic is never
        // called and never sees a drag start.
        return slide && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false leaves the event unconsumed, so it goes back to the parent.
        return slide && super.onTouchEvent(ev);
    }
}
