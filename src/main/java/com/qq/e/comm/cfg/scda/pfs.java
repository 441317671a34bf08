package com.qq.e.comm.cfg.scda;

/**
 * The view a BasePresenter talks to: toasts, the server-error notice, and (optional) loading and
 * error callbacks.
 */
public interface pfs {

    void showToast(String msg);

    void showServerApiError();

    default void hideLoading() {
    }

    default void onError(Throwable e) {
    }
}
