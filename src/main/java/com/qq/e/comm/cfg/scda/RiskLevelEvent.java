/*
 * Subclass that only passes the level to EkW's constructor and adds no state or behaviour.
 */
package com.qq.e.comm.cfg.scda;

/**
 * Posted on the bus when a server answer marks the user's risk level (0 high, 1 lower); the same
 * event as EkW, which MainActivity listens for.
 */
public class RiskLevelEvent extends EkW {
    public RiskLevelEvent(int level) {
        super(level);
    }
}
