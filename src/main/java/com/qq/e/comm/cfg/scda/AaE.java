package com.qq.e.comm.cfg.scda;

/**
 * Posted on the bus when a config answer made the app config ready (the walk tab re-reads it).
 */
public class AaE {
}
