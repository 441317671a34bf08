package com.qq.e.comm.cfg.scda;

/**
 * Bus event asking every open BaseMvpActivity to finish (the app closes its screens).
 */
public class BNh {
}
