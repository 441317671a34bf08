package com.qq.e.comm.cfg.scda;

/**
 * Bus event: the user closed the step notification.
 */
public class MKk {
}
