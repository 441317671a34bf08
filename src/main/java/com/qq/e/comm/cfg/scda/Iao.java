package com.qq.e.comm.cfg.scda;

/**
 * Bus event: the user's level changed, so screens refresh what depends on it (the main screen
 * queries the config again).
 */
public class Iao {
}
