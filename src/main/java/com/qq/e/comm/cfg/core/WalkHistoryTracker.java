package com.qq.e.comm.cfg.core;

/**
 * Made with each walk-history presenter; it keeps no state of its own here.
 */
public class WalkHistoryTracker {
}
