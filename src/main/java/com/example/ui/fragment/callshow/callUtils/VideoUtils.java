package com.example.ui.fragment.callshow.callUtils;

/** Video player set-up. */
public class VideoUtils {
    /** Loads the ijk player's native part; the player used here needs none. */
    public static void initIjkPlayer() {
    }
}
