package com.qq.e.comm.cfg.scda;

/** IStrategyPresenter's contract; it declares nothing beyond BasePresenter. */
public interface eCZ {
}
