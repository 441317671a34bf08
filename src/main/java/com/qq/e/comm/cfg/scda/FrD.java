package com.qq.e.comm.cfg.scda;

/**
 * Bus event: back to the home tab (the shake tab listens for it; nothing posts it).
 */
public class FrD {
}
