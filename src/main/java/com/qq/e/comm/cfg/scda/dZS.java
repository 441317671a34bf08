package com.qq.e.comm.cfg.scda;

/**
 * Bus event: the calendar day changed; daily counters reset.
 */
public class dZS {
}
