package com.qq.e.comm.cfg.scda;

/**
 * Contract marker of the idiom game presenter (IIdiomPresenter).
 */
public interface lNN {
}
