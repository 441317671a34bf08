/*
 * Delivers a response on the callback executor, but checks the delegate's cancel state first. A
 * call cancelled after the response arrived but before this ran gets an IOException "Canceled"
 * through onFailure instead, and the callback always sees the wrapping call.
 */
package com.qq.e.comm.cfg.scda;

import java.io.IOException;

public class ResponseRunnable implements Runnable {
    public final ExecutorCallback executorCallback;
    public final Response2 response;

    public ResponseRunnable(ExecutorCallback executorCallback, Response2 response) {
        this.executorCallback = executorCallback;
        this.response = response;
    }

    @Override
    public void run() {
        if (this.executorCallback.executorCall.delegate.isCanceled()) {
            this.executorCallback.callback.onFailure(this.executorCallback.executorCall, new IOException("Canceled"));
        } else {
            this.executorCallback.callback.onResponse(this.executorCallback.executorCall, this.response);
        }

    }
}
