/*
 * Adds readable names on top of uxK: Params holds the look variant, 1 unless set, and AdInfo
 * returns uxK.xs's Hz() value as getDelaySeconds.
 */
package com.qq.e.comm.cfg.scda;

/**
 * Readable name of the ad-dialog model uxK: the dialog's parameters and a scene's ad settings
 * (AdInfo, the same item-120 object as uxK.xs).
 */
public class DialogModel extends uxK {
    /** Which look the dialog takes (1 or 2). */
    public static class Params {
        public int variant = 1;

        public int getVariant() {
            return variant;
        }
    }

    public static class AdInfo extends uxK.xs {
        public int getDelaySeconds() {
            return Hz();
        }
    }
}
