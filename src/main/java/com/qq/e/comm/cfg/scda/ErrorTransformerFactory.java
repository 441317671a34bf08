/*
 * Singleton whose create() returns izq.xs(), an RxJava transformer that turns a stream of
 * BaseResponse wrappers into a stream of their payloads.
 */
package com.qq.e.comm.cfg.scda;

import com.evvemex.base.framework.BaseResponse;

import io.reactivex.ObservableTransformer;

/** Readable name of the unwrapping transformer izq.xs(). */
public class ErrorTransformerFactory {
    private static final ErrorTransformerFactory INSTANCE = new ErrorTransformerFactory();

    public static ErrorTransformerFactory getInstance() {
        return INSTANCE;
    }

    public <T> ObservableTransformer<BaseResponse<T>, T> create() {
        return izq.xs();
    }
}
