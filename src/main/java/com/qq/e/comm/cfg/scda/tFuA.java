/*
 * Two void calls a page must implement: status-bar setup, and taking a qDfV observer.
 */
package com.qq.e.comm.cfg.scda;

/**
 * A page (BaseFragment) with an immersive status bar that takes a page-use observer.
 */
public interface tFuA {

    void initImmersionBar();

    void setPageUserObserver(qDfV pageUserObserver);
}
