/*
 * Wraps calls so that their asynchronous callbacks run on a given executor. get answers only for
 * return types whose raw type is Call, and returns an adapter that reports the call's response
 * type and wraps each call in an ExecutorCall. ExecutorCall passes cancel, execute and isCanceled
 * straight to the delegate, so execute runs on the caller's thread. On enqueue it gives the
 * delegate an ExecutorCallback, which reposts each result to the executor.
 */
package com.qq.e.comm.cfg.scda;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

public final class ExecutorCallAdapterFactory extends CallAdapter.Factory {
    public final Executor callbackExecutor;

    public ExecutorCallAdapterFactory(Executor callbackExecutor) {
        this.callbackExecutor = callbackExecutor;
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, RetrofitClient retrofit) {
        // Returning null declines every return type whose raw type is not Call.
        if (CallAdapter.Factory.getRawType(returnType) != Call.class) {
            return null;
        } else {
            // The response type is worked out once here and captured by the adapter, so every
            // adapt call reports the same type.
            final Type responseType = CallUtils.getCallResponseType(returnType);
            return new CallAdapter<Object, Call<?>>() {
                @Override
                public Type responseType() {
                    return responseType;
                }

                @Override
                public Call<Object> adapt(Call<Object> call) {
                    return new ExecutorCallAdapterFactory.ExecutorCall<>(callbackExecutor, call);
                }
            };
        }
    }

    public static final class ExecutorCall<T> implements Call<T> {
        public final Executor callbackExecutor;
        public final Call<T> delegate;

        public ExecutorCall(Executor callbackExecutor, Call<T> delegate) {
            this.callbackExecutor = callbackExecutor;
            this.delegate = delegate;
        }

        @Override
        public void cancel() {
            this.delegate.cancel();
        }

        /**
         * The clone wraps a clone of the delegate with the same executor, so the copy also
         * delivers its callbacks on that executor.
         */
        @Override
        public Call<T> clone() {
            return new ExecutorCallAdapterFactory.ExecutorCall<>(this.callbackExecutor, this.delegate.clone());
        }

        @Override
        public Response2<T> execute() throws IOException {
            return this.delegate.execute();
        }

        @Override
        public boolean isCanceled() {
            return this.delegate.isCanceled();
        }

        @Override
        public void enqueue(Callback<T> callback) {
            CallUtils.checkNotNull(callback, "callback == null");
            // The wrapper is built with this ExecutorCall rather than the delegate, so the user's
            // callback later sees the wrapping call as its source.
            this.delegate.enqueue(new ExecutorCallback(this, callback));
        }
    }
}
