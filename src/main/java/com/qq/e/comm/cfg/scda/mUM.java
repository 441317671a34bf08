package com.qq.e.comm.cfg.scda;

/**
 * The contract ISettingPresenter implements; it declares nothing of its own.
 */
public interface mUM {
}
