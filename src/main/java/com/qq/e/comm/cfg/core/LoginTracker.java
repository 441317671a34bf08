package com.qq.e.comm.cfg.core;

/**
 * Made with each login presenter; it keeps no state of its own here.
 */
public class LoginTracker {
}
