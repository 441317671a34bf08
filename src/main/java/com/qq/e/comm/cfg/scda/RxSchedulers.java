/*
 * Static alias: ioToMain returns WpE.iL().xs(), the same transformer SchedulerTransformer.create
 * returns.
 */
package com.qq.e.comm.cfg.scda;

import io.reactivex.ObservableTransformer;

/** Readable name of the scheduler transformer WpE.iL().xs(). */
public class RxSchedulers {
    public static <T> ObservableTransformer<T, T> ioToMain() {
        return WpE.iL().xs();
    }
}
