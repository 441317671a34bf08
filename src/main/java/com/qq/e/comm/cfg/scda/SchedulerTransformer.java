/*
 * Static alias: create returns WpE.iL().xs(), the same transformer as RxSchedulers.ioToMain, for
 * use with compose.
 */
package com.qq.e.comm.cfg.scda;

import io.reactivex.ObservableTransformer;

/** Readable name of the scheduler transformer WpE.iL().xs(). */
public class SchedulerTransformer {
    public static <T> ObservableTransformer<T, T> create() {
        return WpE.iL().xs();
    }
}
