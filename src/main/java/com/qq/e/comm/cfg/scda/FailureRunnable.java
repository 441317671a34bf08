/*
 * Runs on the callback executor and passes the stored failure to the user's callback, naming the
 * wrapping call rather than the delegate as the call that failed.
 */
package com.qq.e.comm.cfg.scda;

public class FailureRunnable implements Runnable {
    public final ExecutorCallback executorCallback;
    public final Throwable throwable;

    public FailureRunnable(ExecutorCallback executorCallback, Throwable throwable) {
        this.executorCallback = executorCallback;
        this.throwable = throwable;
    }

    @Override
    public void run() {
        this.executorCallback.callback.onFailure(this.executorCallback.executorCall, this.throwable);
    }
}
