/*
 * Forwards lifecycle events from a CA owner to a plain callback object. The constructor adds this
 * object to the owner's lifecycle, and the three @mo-annotated methods pass each event on to
 * LifecycleCallBack. On destroy, the observer is removed before the callback is forwarded.
 */
package com.components;

import android.arch.lifecycle.Lifecycle;

import com.qq.e.comm.cfg.scda.CA;
import com.qq.e.comm.cfg.scda.mo;
import com.qq.e.comm.cfg.scda.xa;

public class ALifecycleObserver implements xa {

    public CA mLifecycleOwner;
    public LifecycleCallBack callBack;

    public ALifecycleObserver(CA mLifecycleOwner, LifecycleCallBack callBack) {
        this.callBack = callBack;
        this.mLifecycleOwner = mLifecycleOwner;
        // A null owner is accepted; the observer is then never added, and onDestroy skips removal.
        if (mLifecycleOwner != null) {
            mLifecycleOwner.getLifecycle().addObserver(this);
        }
    }

    @mo(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        if (callBack != null) {
            callBack.onResume();
        }
    }

    @mo(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        if (callBack != null) {
            callBack.onPause();
        }
    }

    @mo(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (mLifecycleOwner != null) {
            mLifecycleOwner.getLifecycle().removeObserver(this);
        }
        if (callBack != null) {
            callBack.onDestroy();
        }
    }

    /**
     * Every hook is an empty default, so callers override only the events they need.
     */
    public static class LifecycleCallBack {
        public void onResume() {
        }

        public void onPause() {
        }

        public void onDestroy() {
        }
    }
}
