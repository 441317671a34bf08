package com.qq.e.comm.cfg.scda;

/**
 * The contract RandomTaskPresenter implements; it declares nothing of its own.
 */
public interface nfz {
}
