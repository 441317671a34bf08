/*
 * Reads the configured daily limit from the DCM entry for SCENE and falls back to a fixed default.
 */
package com.qq.e.comm.cfg.scda;

/**
 * Videos to watch in a day before a balance withdrawal (iL() instance): the "limit" of the
 * withdrawal-video scene (131072) in DCM, 3 when none is configured.
 */
public class NEc {
    public static final long SCENE = 131072L;
    private static final NEc INSTANCE = new NEc();

    public static NEc iL() {
        return INSTANCE;
    }

    public int pR() {
        cDJ.xs entry = DCM.RA().xs(SCENE);
        // A missing entry or a limit of 0 or less gives 3; for example, limit 0 gives 3 and limit
        // 5 gives 5.
        return entry != null && entry.sI() > 0 ? entry.sI() : 3;
    }
}
