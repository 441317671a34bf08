// Stand-in for ImmersionBar's com.gyf.immersionbar.BarHide (which system bars to hide). Called
// members only: the one constant the app passes to ImmersionBar.hideBar.
package com.gyf.immersionbar;

/**
 * The library's enum also has FLAG_HIDE_NAVIGATION_BAR, FLAG_HIDE_BAR and FLAG_SHOW_BAR; this stub
 * keeps one.
 */
public enum BarHide {
    /** Hides the status bar; the navigation bar stays. */
    FLAG_HIDE_STATUS_BAR
}
