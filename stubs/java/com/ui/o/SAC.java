// Stand-in for the maker's ad SDK switch holder com.ui.o.SAC.
// Called members only: sFPB(boolean), which the app turns off for a high-risk user.
package com.ui.o;

/**
 * One SDK switch the app can turn off; the stand-in keeps its value.
 */
public final class SAC {

    private static volatile boolean sFPB = true;

    private SAC() {
    }

    public static void sFPB(boolean enabled) {
        sFPB = enabled;
    }
}
