package com.qq.e.comm.cfg.scda;

/** Base of the response callbacks (ResponseCallback); it declares no member. */
public interface BaseCallback {
}
