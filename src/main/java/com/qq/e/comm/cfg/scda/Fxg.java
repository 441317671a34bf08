package com.qq.e.comm.cfg.scda;

/**
 * What IGetMoneyPresenter stands for to its page (its calls are its own public methods).
 */
public interface Fxg {
}
