// Stand-in for the maker's ad SDK flag holder com.ui.o.IFMI.
// Called members only: sCIF(boolean), which the app sets when an ad is clicked.
package com.ui.o;

/**
 * One SDK flag the app sets after an ad click; the stand-in keeps its value.
 */
public final class IFMI {

    private static volatile boolean sCIF;

    private IFMI() {
    }

    public static void sCIF(boolean value) {
        sCIF = value;
    }
}
