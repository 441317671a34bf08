package com.qq.e.comm.cfg.scda;

/**
 * Bus event: a reward ad is about to show; screens close their result overlay.
 */
public class yHP {
}
