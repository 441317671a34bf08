/*
 * Gives the shared scheduler transformer WpE.iL().xs() a readable static name.
 */
package com.qq.e.comm.cfg.core;

import com.qq.e.comm.cfg.scda.WpE;

import io.reactivex.ObservableTransformer;

/** Readable name of the scheduler transformer WpE.iL().xs(). */
public class SchedulerTransformer {
    /**
     * The type parameter is inferred at the call site, so one method serves every stream type.
     */
    public static <T> ObservableTransformer<T, T> ioMain() {
        return WpE.iL().xs();
    }
}
