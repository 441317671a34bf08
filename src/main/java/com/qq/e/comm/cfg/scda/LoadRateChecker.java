/*
 * Static percentage sampler that shares one Random across all callers.
 */
package com.qq.e.comm.cfg.scda;

import java.util.Random;

/**
 * Load sampling: shouldLoad(rate) passes rate percent of the time (100 or more always, 0 or less
 * never).
 */
public class LoadRateChecker {
    private static final Random RANDOM = new Random();

    public static boolean shouldLoad(int rate) {
        if (rate >= 100) {
            return true;
        }
        // nextInt(100) returns 0 to 99, so rate 30 passes for draws 0 to 29, which is 30 cases in
        // 100.
        return rate > 0 && RANDOM.nextInt(100) < rate;
    }
}
