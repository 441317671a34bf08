/*
 * Static shortcut that runs a task on the UI thread after the given delay, through ThreadPool.
 */
package com.galtanix.ecohappy;

import com.zentetec.common.utils.thread.ThreadPool;

/**
 * Posts work to the main thread (through ThreadPool's UI handler).
 */
public final class HandlerUtils {

    private HandlerUtils() {
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        ThreadPool.runUITask(task, delayMillis);
    }
}
