package com.qq.e.comm.cfg.scda;

import org.greenrobot.eventbus.ThreadMode;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a subscriber method of the app's bus {@link XZFW}: a public method with one parameter, called
 * for every posted event whose type is the parameter type or a subtype of it. threadMode says on
 * which thread it runs (see XZFW).
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface dzof {
    ThreadMode threadMode() default ThreadMode.POSTING;
}
