package com.qq.e.comm.cfg.scda;

/**
 * Posted on the bus when a server answer marks the user's risk level (0 high, 1 lower).
 */
public class RiskLevelEvent {
    public final int level;

    public RiskLevelEvent(int level) {
        this.level = level;
    }
}
