package com.qq.e.comm.cfg.scda;

/**
 * The view of ISettingPresenter (SettingFragment, MineFragment).
 */
public interface aPh extends pfs {
}
