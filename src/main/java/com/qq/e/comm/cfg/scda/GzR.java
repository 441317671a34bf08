package com.qq.e.comm.cfg.scda;

/** Bus event: the Home key was pressed (the splash logs it). */
public class GzR {
}
