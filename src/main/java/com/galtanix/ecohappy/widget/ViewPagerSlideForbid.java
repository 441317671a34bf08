/*
 * Subclasses com.components.ViewPagerSlideForbid only to give it this package's name; both
 * constructors pass straight through and nothing is added.
 */
package com.galtanix.ecohappy.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The main screen's pager under the name its layout and MainActivity use; see com.components.ViewPagerSlideForbid. */
public class ViewPagerSlideForbid extends com.components.ViewPagerSlideForbid {
    public ViewPagerSlideForbid(Context context) {
        super(context);
    }

    /**
     * The constructor layout inflation uses, with the XML attributes.
     */
    public ViewPagerSlideForbid(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
