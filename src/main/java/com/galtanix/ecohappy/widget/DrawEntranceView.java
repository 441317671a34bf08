/*
 * Adds no behaviour to RelativeLayout: each of the three constructors passes its arguments
 * straight up, so inflating it from XML, with or without a default style attribute, works as for
 * the base layout.
 */
package com.galtanix.ecohappy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The lucky-draw entrance box of the game pages (turntable tab, idiom page): a plain container whose
 * coin, value and description texts the page fills in.
 */
public class DrawEntranceView extends RelativeLayout {

    public DrawEntranceView(Context context) {
        super(context);
    }

    public DrawEntranceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawEntranceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
