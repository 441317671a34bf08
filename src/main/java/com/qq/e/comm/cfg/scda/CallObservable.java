/*
 * Wraps a Call as an Observable that, per subscription, clones the call, runs it synchronously and
 * emits its single Response before completing. A CallDisposable given to the observer cancels that
 * clone, and each emission checks it first, so a disposed subscriber gets nothing more.
 */
package com.qq.e.comm.cfg.scda;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

//同步执行Call并将响应发送给观察者
public final class CallObservable<T> extends Observable<Response<T>> {
    public final Call<T> call;

    public CallObservable(Call<T> originalCall) {
        this.call = originalCall;
    }

    @Override
    public void subscribeActual(Observer<? super Response<T>> observer) {
        // 克隆调用以避免多个观察者之间的问题
        Call<T> call = this.call.clone();
        // The disposable holds the clone, not the shared call, so disposing one subscription
        // cancels only its own request.
        CallDisposable disposable = new CallDisposable(call);
        observer.onSubscribe(disposable);
        boolean terminated = false;
        try {
            Response<T> response = call.execute();
            if (!disposable.isDisposed()) {
                observer.onNext(response);
            }
            // Checked again because the observer may dispose inside onNext; terminated is set
            // before onComplete so that a throw from onComplete is not sent to onError.
            if (!disposable.isDisposed()) {
                terminated = true;
                observer.onComplete();
            }
        } catch (Throwable t) {
            Exceptions.throwIfFatal(t);
            // Once onComplete has started the stream is terminal, so a late error goes to the
            // global RxJava handler instead of the observer.
            if (terminated) {
                RxJavaPlugins.onError(t);
            } else if (!disposable.isDisposed()) {
                try {
                    observer.onError(t);
                } catch (Throwable inner) {
                    Exceptions.throwIfFatal(inner);
                    // An onError that throws cannot be reported to the observer again, so both
                    // errors go to the global handler together.
                    RxJavaPlugins.onError(new CompositeException(t, inner));
                }
            }
        }
    }

    public static final class CallDisposable implements Disposable {
        public final Call<?> call;
        /**
         * volatile because dispose may run on another thread while execute blocks the subscribing
         * thread.
         */
        public volatile boolean disposed;

        public CallDisposable(Call<?> call) {
            this.call = call;
        }

        @Override
        public void dispose() {
            disposed = true;
            call.cancel();
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
