/*
 * On every lifecycle event, scans the observer's public methods, inherited ones included, and
 * invokes each parameterless one whose @mo value is that event or ON_ANY. Methods that take
 * parameters are skipped without notice, and they run in getMethods order, which is not fixed.
 */
package com.qq.e.comm.cfg.scda;

import android.arch.lifecycle.GenericLifecycleObserver;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * A lifecycle observer whose public no-argument methods marked @mo run when the lifecycle reaches
 * the event they name.
 */
public interface xa extends GenericLifecycleObserver {

    @Override
    default void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        for (Method method : getClass().getMethods()) {
            mo on = method.getAnnotation(mo.class);
            if (on == null || method.getParameterTypes().length != 0) {
                continue;
            }
            if (on.value() == event || on.value() == Lifecycle.Event.ON_ANY) {
                try {
                    // Public methods of non-public classes need this to be invoked.
                    method.setAccessible(true);
                    method.invoke(this);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    // A RuntimeException thrown by the method is rethrown as it is; anything else
                    // is wrapped in IllegalStateException.
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    throw new IllegalStateException(cause);
                }
            }
        }
    }
}
