package com.qq.e.comm.cfg.scda;

/**
 * Bus event: a reward video was watched to the end (the video counter moved).
 */
public class adk {
}
