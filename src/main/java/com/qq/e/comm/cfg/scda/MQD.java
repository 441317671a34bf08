package com.qq.e.comm.cfg.scda;

/**
 * The contract IAboutUsPresenter implements; it declares nothing of its own.
 */
public interface MQD {
}
