package com.qq.e.comm.cfg.scda;

import android.arch.lifecycle.LifecycleOwner;

/**
 * A lifecycle owner (support activities and fragments are ones): observers such as
 * ALifecycleObserver follow its getLifecycle().
 */
public interface CA extends LifecycleOwner {
}
