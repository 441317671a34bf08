package com.qq.e.comm.cfg.scda;

/**
 * The owner whose lifecycle an ad presenter follows (FullScreenAdPresenter releases its loader when
 * the owner is destroyed). A support activity or fragment is one through its getLifecycle:
 * {@code owner::getLifecycle}.
 */
public interface LifecycleHost extends CA {
}
