// Stand-in for the maker's SDK class com.zentetec.common.utils.thread.ThreadPool.
// Called members only: UI-thread tasks (main Looper Handler, with delay and removal) and
// background tasks (with delay).
package com.zentetec.common.utils.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * UI tasks are always posted to the main Looper, never run inline, so a caller on the main thread
 * sees them after its own code. Background tasks run on a small pool of daemon threads.
 */
public final class ThreadPool {

    private static Handler sUiHandler;

    private static final ScheduledExecutorService BACKGROUND =
            new ScheduledThreadPoolExecutor(4, new ThreadFactory() {
                private final AtomicInteger count = new AtomicInteger();

                @Override
                public Thread newThread(Runnable r) {
                    Thread thread = new Thread(r, "ThreadPool-" + count.incrementAndGet());
                    thread.setDaemon(true);
                    return thread;
                }
            });

    private ThreadPool() {
    }

    /**
     * One handler is shared so removeUITaskCallbacks finds what runUITask posted; it is rebuilt
     * only if the main Looper itself was replaced (as a test runtime may do).
     */
    private static synchronized Handler uiHandler() {
        Looper main = Looper.getMainLooper();
        if (sUiHandler == null || sUiHandler.getLooper() != main) {
            sUiHandler = new Handler(main);
        }
        return sUiHandler;
    }

    public static void runUITask(Runnable task) {
        uiHandler().post(task);
    }

    public static void runUITask(Runnable task, long delayMillis) {
        uiHandler().postDelayed(task, Math.max(0L, delayMillis));
    }

    /** Drops every pending run of the task posted through runUITask. */
    public static void removeUITaskCallbacks(Runnable task) {
        if (task != null) {
            uiHandler().removeCallbacks(task);
        }
    }

    public static void runOnNonUIThread(Runnable task) {
        BACKGROUND.execute(guard(task));
    }

    public static void runOnNonUIThread(Runnable task, long delayMillis) {
        BACKGROUND.schedule(guard(task), Math.max(0L, delayMillis), TimeUnit.MILLISECONDS);
    }

    /** A throwing task must not kill a pool thread or hide later tasks; its error is printed. */
    private static Runnable guard(final Runnable task) {
        return new Runnable() {
            @Override
            public void run() {
                try {
                    task.run();
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        };
    }
}
