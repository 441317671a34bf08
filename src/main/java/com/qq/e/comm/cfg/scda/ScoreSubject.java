package com.qq.e.comm.cfg.scda;

/** What a ScoreCalculator scores; its callers use no member of it. */
public interface ScoreSubject {
}
