package com.qq.e.comm.cfg.scda;

/**
 * Bus event: a red bag is recommended; the walk tab checks the surprise red bag.
 */
public class XCU {
}
