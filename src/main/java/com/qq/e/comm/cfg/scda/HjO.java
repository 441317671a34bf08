/*
 * Immutable pair of a path and a height, both set only in the constructor.
 */
package com.qq.e.comm.cfg.scda;

/** Live-wallpaper picture settings: the video/image path (null: the default) and the status-bar height. */
public class HjO {
    public final String xs;
    public final int pR;

    public HjO(String path, int statusBarHeight) {
        this.xs = path;
        this.pR = statusBarHeight;
    }
}
