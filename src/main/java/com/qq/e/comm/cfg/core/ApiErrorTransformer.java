/*
 * A singleton whose transformer() returns izq.xs(), turning a stream of BaseResponse<T> into a
 * stream of T. Each call asks izq again.
 */
package com.qq.e.comm.cfg.core;

import com.evvemex.base.framework.BaseResponse;
import com.qq.e.comm.cfg.scda.izq;

import io.reactivex.ObservableTransformer;

/** Readable name of the unwrapping transformer izq.xs(). */
public class ApiErrorTransformer {
    /**
     * Built eagerly; it holds no state, so one instance serves every caller.
     */
    private static final ApiErrorTransformer INSTANCE = new ApiErrorTransformer();

    public static ApiErrorTransformer getInstance() {
        return INSTANCE;
    }

    public <T> ObservableTransformer<BaseResponse<T>, T> transformer() {
        return izq.xs();
    }
}
