package com.qq.e.comm.cfg.scda;

/**
 * Bus event: the withdrawal-success notice was acknowledged; the withdrawal screen closes.
 */
public class MWJ {
}
