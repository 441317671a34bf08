package com.qq.e.comm.cfg.scda;

/** Model marker of SignInRedBagCoinModel; callers call the model's public methods. */
public interface hUo {
}
