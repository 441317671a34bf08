/*
 * Relays an Android Lifecycle's events to overridable hooks. attachLifecycle registers this object
 * as an observer on the owner's Lifecycle, and each on* method logs the event and calls the
 * matching empty handle* hook. On destroy it sets isDestroyed and unregisters itself before
 * handleDestroy runs.
 */
package com.example.bdmap;

import android.arch.lifecycle.Lifecycle;
import android.util.Log;

import android.arch.lifecycle.LifecycleOwner;
import com.qq.e.comm.cfg.scda.mo;
import com.qq.e.comm.cfg.scda.xa;

/**
 * 生命周期管理
 */
public class MyLifeCycleManager implements xa {
    /**
     * Set by attachLifecycle, and read by detachLifecycle to find the Lifecycle to remove this
     * observer from.
     */
    public LifecycleOwner lifecycleOwner;
    /**
     * Becomes false on create and true on destroy, so subclasses can drop asynchronous callbacks
     * that arrive after teardown.
     */
    public boolean isDestroyed = false;

    @mo(Lifecycle.Event.ON_CREATE)
    public void onCreate(){
        Log.e("ApplicationObserver", "onCreate: ");
        isDestroyed = false;
        handleCreate();

    }

    @mo(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(){
        Log.e("ApplicationObserver", "onDestroy: ");
        // The flag is set before detaching, so any callback that runs during teardown already sees
        // the destroyed state.
        isDestroyed = true;
        detachLifecycle();
        handleDestroy();

    }

    @mo(Lifecycle.Event.ON_PAUSE)
    public void onPause(){
        Log.e("ApplicationObserver", "onPause: ");
        handlePause();
    }

    @mo(Lifecycle.Event.ON_RESUME)
    public void onResume(){
        Log.e("ApplicationObserver", "onResume: ");
        handleResume();
    }

    @mo(Lifecycle.Event.ON_START)
    public void onStart(){
        Log.e("ApplicationObserver", "onStart: ");
        handleStart();
    }

    @mo(Lifecycle.Event.ON_STOP)
    public void onStop(){
        Log.e("ApplicationObserver", "onStop: ");
        handleStop();
    }

    // 绑定监听
    public void attachLifecycle(LifecycleOwner lifecycleOwner) {
        // Detaching first keeps this object from staying registered on a previous owner when it is
        // attached again.
        detachLifecycle();
        this.lifecycleOwner = lifecycleOwner;
        if (null != this.lifecycleOwner) {
            Log.e("ApplicationObserver", "addObserver: ");
            this.lifecycleOwner.getLifecycle().addObserver(this);
        }
    }

    // 移除监听
    public final void detachLifecycle() {
        if (null != this.lifecycleOwner) {
            Log.e("ApplicationObserver", "removeObserver: ");
            this.lifecycleOwner.getLifecycle().removeObserver(this);
        }
    }

    /**
     * 生命周期处理
     */
    public void handlePause() {}
    /**
     * Empty hooks that run after the matching on* method logs; subclasses override only the ones
     * they need.
     */
    public void handleResume() {}
    public void handleStart() {}
    public void handleDestroy() {}
    public void handleStop() {}
    public void handleCreate() {}
}
