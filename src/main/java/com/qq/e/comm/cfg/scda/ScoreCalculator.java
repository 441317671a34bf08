/*
 * Single-method contract that computes a float score from a subject and a context.
 */
package com.qq.e.comm.cfg.scda;

public interface ScoreCalculator {
    float compute(ScoreSubject structObject, ScoreContext alloc);
}
