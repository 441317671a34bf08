package com.qq.e.comm.cfg.scda;

/** The context a ScoreCalculator scores in; its callers use no member of it. */
public interface ScoreContext {
}
