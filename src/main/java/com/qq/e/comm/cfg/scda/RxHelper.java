/*
 * One shared instance with no state; applyDefault returns izq.xs() typed for the caller's T, for
 * compose on a BaseResponse Observable.
 */
package com.qq.e.comm.cfg.scda;

import com.evvemex.base.framework.BaseResponse;

import io.reactivex.ObservableTransformer;

/** Readable name of the unwrapping transformer izq.xs(). */
public class RxHelper {
    private static final RxHelper INSTANCE = new RxHelper();

    public static RxHelper getInstance() {
        return INSTANCE;
    }

    public <T> ObservableTransformer<BaseResponse<T>, T> applyDefault() {
        return izq.xs();
    }
}
