/*
 * Adds nothing to ViewBottomNavigationNew: both constructors pass straight through, so tabs,
 * listener, selection and red dot behave as in the parent.
 */
package com.galtanix.ecohappy.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The name the mine and withdrawal pages use for the bottom tab bar {@link ViewBottomNavigationNew}.
 */
public class ViewBottomNavigation extends ViewBottomNavigationNew {

    public ViewBottomNavigation(Context context) {
        super(context);
    }

    public ViewBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
