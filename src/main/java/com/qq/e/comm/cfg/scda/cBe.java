package com.qq.e.comm.cfg.scda;

/**
 * Bus event: stop the step-target animation of the walk tab.
 */
public class cBe {
}
