package com.qq.e.comm.cfg.scda;

/**
 * What IMyCoinPresenter stands for to its page (its calls are its own public methods).
 */
public interface Fbs {
}
