package com.qq.e.comm.cfg.core;

/** MainPresenter's contract; it declares nothing beyond BasePresenter. */
public interface IMainContract {
}
