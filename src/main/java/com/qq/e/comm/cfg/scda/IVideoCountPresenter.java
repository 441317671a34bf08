/*
 * One call with no arguments; results are not returned but applied by the presenter.
 */
package com.qq.e.comm.cfg.scda;

/** Contract of VideoCountPresenter: sync the local ad counter with the server's video count. */
public interface IVideoCountPresenter {

    void loadVideoCount();
}
