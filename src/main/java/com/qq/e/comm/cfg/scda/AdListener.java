package com.qq.e.comm.cfg.scda;

/**
 * Another name for {@link FullScreenAdView} (the scratch-card list implements it).
 */
public interface AdListener extends lgB {
}
