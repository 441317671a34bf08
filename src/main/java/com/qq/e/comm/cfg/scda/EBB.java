/*
 * Static wrapper that hands the dp value unchanged to vTOL.xs(float) and returns its result.
 */
package com.qq.e.comm.cfg.scda;

/** dp to px (the same conversion as vTOL.xs(float)). */
public class EBB {

    public static int xs(float dp) {
        return vTOL.xs(dp);
    }
}
