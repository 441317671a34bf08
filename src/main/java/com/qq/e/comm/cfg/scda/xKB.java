package com.qq.e.comm.cfg.scda;

/**
 * Bus event: the idiom tab asks to be shown again as the recommended play (the idiom fragment
 * answers with lgX).
 */
public class xKB {
}
