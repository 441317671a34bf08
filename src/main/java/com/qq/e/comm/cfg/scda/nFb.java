package com.qq.e.comm.cfg.scda;

/**
 * Bus event: the video-count progress popup (VeoCntProgFragment) has finished; the lucky
 * turntable screen then shows its result.
 */
public class nFb {
}
