package com.qq.e.comm.cfg.scda;

/**
 * The view of IAboutUsPresenter (AboutUsFragment).
 */
public interface fqQ extends pfs {
}
