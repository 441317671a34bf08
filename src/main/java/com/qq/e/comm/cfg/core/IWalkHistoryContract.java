package com.qq.e.comm.cfg.core;

/**
 * What IWalkHistoryPresenter offers; its callers use no member of it.
 */
public interface IWalkHistoryContract {
}
