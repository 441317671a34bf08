package com.qq.e.comm.cfg.scda;

/**
 * An ad shown in a list (the bound of IFlowAdContract.Presenter's item type); no members are
 * called.
 */
public interface AdItem {
}
