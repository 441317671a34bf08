package com.qq.e.comm.cfg.scda;

/**
 * View of AppTaskPresenter (the idiom screen that claims the app-task rewards).
 */
public interface Hxn extends pfs {
}
