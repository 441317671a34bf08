/*
 * A shared factory with no state: every call builds a new presenter, so two callers never share
 * one.
 */
package com.qq.e.comm.cfg.scda;

/**
 * Makes the ad presenters screens hold without an owner: xs(adSpace, tag, key) the step-wise one
 * of an ad space, xs(scene) a full-screen ad of the splash ad space (2) under the scene's name
 * (the hot-start "switch" ad), xs() the in-page full-screen ad of the idiom and scratch-card
 * pages (ad space 512).
 */
public class tuV {
    private static final tuV INSTANCE = new tuV();

    public static tuV iL() {
        return INSTANCE;
    }

    public eeK xs(long adSpace, String tag, String key) {
        return new eeK(adSpace, tag, key);
    }

    public RvB xs(String scene) {
        // The scene string fills both name arguments, and the last two are empty.
        return new RvB(null, 192, 2L, scene, scene, "", "");
    }

    public RvB xs() {
        return new RvB(null, 512L, "idiom", "idiom");
    }
}
