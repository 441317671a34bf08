package com.qq.e.comm.cfg.scda;

/**
 * View of the personal page (PersonPageFragment) for PersonPagePresenter; it asks nothing more
 * of its view than pfs does.
 */
public interface cpB extends pfs {
}
