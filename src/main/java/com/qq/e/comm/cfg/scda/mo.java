/*
 * Runtime retention keeps the marker visible to reflection while the app runs, and the marker may
 * be placed only on methods.
 */
package com.qq.e.comm.cfg.scda;

import android.arch.lifecycle.Lifecycle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a no-argument method of an xa observer to run on the named lifecycle event (ON_ANY: on
 * every event).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface mo {
    Lifecycle.Event value();
}
