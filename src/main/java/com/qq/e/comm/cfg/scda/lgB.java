package com.qq.e.comm.cfg.scda;

/**
 * The name screens implement for {@link FullScreenAdView}.
 */
public interface lgB extends FullScreenAdView {
}
