/*
 * Only xs(task) must be overridden; the failure and progress callbacks do nothing by default.
 */
package com.qq.e.comm.cfg.scda;

/**
 * Answer to a fzy download: xs(task) when the file is complete, xs(Throwable) on failure,
 * xs(done, total) as bytes arrive. All on the main thread.
 */
public abstract class uyf<T> {
    public abstract void xs(T task);

    public void xs(Throwable throwable) {
    }

    public void xs(long progress, long max) {
    }
}
