package com.qq.e.comm.cfg.scda;

/**
 * Something that follows how a page is used (see iIDm), handed to the page through
 * tFuA.setPageUserObserver.
 */
public interface qDfV {
}
