/*
 * Declares one method, so any presenter can be released through this type alone.
 */
package com.qq.e.comm.cfg.scda;

/**
 * The presenter side of a full-screen ad: a screen detaches it when it goes away.
 */
public interface FullScreenAdContract {

    void detachView();
}
