package com.qq.e.comm.cfg.scda;

/**
 * Another name of {@link AdContainerHost}, on the mine page.
 */
public interface AdCallback extends AdContainerHost {
}
