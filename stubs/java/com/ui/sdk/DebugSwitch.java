// Stand-in for the maker's ad SDK debug switch com.ui.sdk.DebugSwitch.
// Called members only: setEnabled(boolean).
package com.ui.sdk;

/**
 * Turns the SDK's debug mode on or off; the stand-in keeps the value.
 */
public final class DebugSwitch {

    private static volatile boolean enabled;

    private DebugSwitch() {
    }

    public static void setEnabled(boolean on) {
        enabled = on;
    }
}
