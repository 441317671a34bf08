// Stand-in for the maker's ad SDK status-bar switch com.ui.util.StatusBarFlag.
// Called members only: setEnabled(boolean).
package com.ui.util;

/**
 * Whether the SDK's own screens may change the status bar; the splash screen turns it off.
 * The stand-in keeps the value.
 */
public final class StatusBarFlag {

    private static volatile boolean enabled = true;

    private StatusBarFlag() {
    }

    public static void setEnabled(boolean on) {
        enabled = on;
    }
}
