package com.qq.e.comm.cfg.scda;

/**
 * Bus event: the welcome ad after the surprise red bag closed; the walk tab may ask for calendar access.
 */
public class wBv {
}
