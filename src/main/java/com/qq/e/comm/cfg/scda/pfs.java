/*
 * Default view callbacks any presenter can call: both error paths show a toast, while hideLoading
 * and onError do nothing unless a view overrides them.
 */
package com.qq.e.comm.cfg.scda;

/**
 * The view a BasePresenter talks to: toasts, the server-error notice, and (optional) loading and
 * error callbacks.
 */
public interface pfs {

    /** A view that is no screen (an ad dialog, say) shows it as a plain toast. */
    default void showToast(String msg) {
        ToastUtil.show(msg);
    }

    default void showServerApiError() {
        ToastUtil.show(com.evvemex.base.R.string.toast_api_error);
    }

    default void hideLoading() {
    }

    default void onError(Throwable e) {
    }
}
