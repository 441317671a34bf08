package com.qq.e.comm.cfg.scda;

/** Model marker of RedBagCoinModel; callers call the model's public methods. */
public interface BeR {
}
