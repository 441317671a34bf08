/*
 * Shows app-wide toasts from any thread. The text and any one-shot layout or placement are
 * captured on the calling thread; the toast is then built on the main thread, where the single
 * current toast is cancelled and replaced. State is split in two: the next* settings are shared
 * between threads under the class lock, while current is touched only inside main-thread
 * runnables. Calling setLayout or setGravity and then show applies them to that one toast; the
 * following show reverts to the look and position Toast.makeText gives.
 */
package com.qq.e.comm.cfg.scda;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * The app's toast: show(text) / show(resId) show a short Toast through the application context
 * (IXaG.getContext()), show(text, duration) one of the given Toast duration, from any thread (the
 * Toast itself is made and shown on the main thread). A new toast replaces the one still showing;
 * cancel() takes it away. setLayout(layoutId) and setGravity(gravity, x, y) shape the next toast
 * only: its view is inflated from the layout (the text goes into its android:id/message TextView if
 * it has one) and it is placed with that gravity and offset.
 *
 * fSO, eUq, ToastUtils (here and in core), MessageToast and ToastHelper are other names of it.
 */
public class ToastUtil {

    private static final String TAG = "ToastUtil";

    /**
     * Touched only inside runOnMain runnables, so it needs no lock. show replaces it and cancel
     * sets it to null.
     */
    private static Toast current;
    /**
     * One-shot settings for the next show, guarded by the ToastUtil.class lock that the
     * synchronized static setters also take. A layout of 0 means no custom layout.
     */
    private static int nextLayout;
    private static boolean nextGravitySet;
    /**
     * These values are kept after use and only nextGravitySet is reset, so they are read again
     * only after a new setGravity.
     */
    private static int nextGravity;
    private static int nextX;
    private static int nextY;

    public static void show(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    /**
     * The string is resolved on the calling thread. With no application context yet, nothing is
     * shown and any pending layout or gravity stays for the next show.
     */
    public static void show(int resId) {
        Context context = IXaG.getContext();
        if (context == null) {
            Log.w(TAG, "No application context; toast " + resId + " not shown");
            return;
        }
        show(context.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void show(final CharSequence text, final int duration) {
        final int layout;
        final boolean gravitySet;
        final int gravity;
        final int x;
        final int y;
        // The snapshot and the reset happen in one locked step, so a setLayout/setGravity call is
        // taken by exactly one show even when threads race. The runnable then works from these
        // copies, not the fields.
        synchronized (ToastUtil.class) {
            layout = nextLayout;
            gravitySet = nextGravitySet;
            gravity = nextGravity;
            x = nextX;
            y = nextY;
            nextLayout = 0;
            nextGravitySet = false;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                Context context = IXaG.getContext();
                // The context is checked again because the runnable may run later. The one-shot
                // settings were already consumed above, so they are lost along with this toast.
                if (context == null) {
                    Log.w(TAG, "No application context; toast not shown: " + text);
                    return;
                }
                // Cancelling first keeps at most one app toast on screen; in a quick burst of
                // calls, each new toast removes the previous one.
                if (current != null) {
                    current.cancel();
                }
                Toast toast;
                if (layout != 0) {
                    toast = new Toast(context);
                    // The view is inflated without a parent because the Toast owns it. When the
                    // layout has no android:id/message, or that view is not a TextView, the text
                    // is dropped and the bare view is shown.
                    View view = LayoutInflater.from(context).inflate(layout, null);
                    View message = view.findViewById(android.R.id.message);
                    if (message instanceof TextView) {
                        ((TextView) message).setText(text);
                    }
                    toast.setView(view);
                    // A toast made with new gets its duration only through this setter, unlike
                    // makeText, which takes it as an argument.
                    toast.setDuration(duration);
                } else {
                    toast = Toast.makeText(context, text, duration);
                }
                if (gravitySet) {
                    toast.setGravity(gravity, x, y);
                }
                // It is stored before show so that a later show or cancel can take it away.
                current = toast;
                toast.show();
            }
        });
    }

    /** Takes away the toast still showing, if any. */
    public static void cancel() {
        // It is queued on the main thread like show, so a cancel that follows a show from the same
        // thread runs after that toast appears and removes it.
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (current != null) {
                    current.cancel();
                    current = null;
                }
            }
        });
    }

    /** The next toast shows this layout instead of the plain one. */
    public static synchronized void setLayout(int layoutId) {
        nextLayout = layoutId;
    }

    /** The next toast is placed with this gravity and offset. */
    public static synchronized void setGravity(int gravity, int xOffset, int yOffset) {
        nextGravitySet = true;
        nextGravity = gravity;
        nextX = xOffset;
        nextY = yOffset;
    }

    private static void runOnMain(Runnable task) {
        // On the main thread the task runs at once, which keeps calls in order; from any other
        // thread it is queued on the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }
}
