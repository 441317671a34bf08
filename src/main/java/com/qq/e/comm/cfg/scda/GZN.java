package com.qq.e.comm.cfg.scda;

/**
 * Bus event: play the recommended guide (the wheel) from the walk tab.
 */
public class GZN {
}
