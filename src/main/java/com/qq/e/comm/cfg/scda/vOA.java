package com.qq.e.comm.cfg.scda;

/**
 * Bus event: the shake cash packet was taken; the shake tab redraws its progress and amounts.
 */
public class vOA {
}
