/*
 * Receives the delegate's results on whatever thread the delegate uses and posts each one as a
 * runnable to the executor held by the wrapping call. The runnables then invoke the user's
 * callback.
 */
package com.qq.e.comm.cfg.scda;

public class ExecutorCallback implements Callback {
    public final ExecutorCallAdapterFactory.ExecutorCall executorCall;
    public final Callback callback;

    public ExecutorCallback(ExecutorCallAdapterFactory.ExecutorCall executorCall, Callback callback) {
        this.executorCall = executorCall;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        this.executorCall.callbackExecutor.execute(new FailureRunnable(this, throwable));
    }

    @Override
    public void onResponse(Call call, Response2 response) {
        this.executorCall.callbackExecutor.execute(new ResponseRunnable(this, response));
    }
}
