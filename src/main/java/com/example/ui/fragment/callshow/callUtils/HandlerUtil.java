/*
 * Runs Runnables on the main thread through one shared main-looper Handler, either after a delay
 * or deferred until the main message queue becomes idle.
 */
package com.example.ui.fragment.callshow.callUtils;

import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;

public class HandlerUtil {

    public static Handler sMainHandler = new Handler(Looper.getMainLooper());

    public static void runInIdle(Runnable runnable) {
        runInIdle(runnable, 0L);
    }

    public static void runInMainTheard(Runnable runnable) {
        runInMainTheard(runnable, 0L);
    }

    /**
     * Cancels only the exact Runnable object that was posted; runInIdle posts a wrapper instead,
     * so its work cannot be cancelled here.
     */
    public static void removeCallbacks(Runnable runnable) {
        sMainHandler.removeCallbacks(runnable);
    }

    public static void runInIdle(final Runnable runnable, long delayMs) {
        sMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The wrapper runs on the main thread, so myQueue is the main queue; the runnable
                // runs the next time that queue has no pending messages.
                Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
                    @Override
                    public boolean queueIdle() {
                        runnable.run();
                        // Returning false unregisters the idle handler, so the runnable runs once.
                        return false;
                    }
                });
            }
        }, delayMs);
    }

    public static void runInMainTheard(Runnable runnable, long delayMs) {
        sMainHandler.postDelayed(runnable, delayMs);
    }

}
