/*
 * A method annotation kept at runtime, so reflection can find it on a subscriber's methods.
 * threadMode picks the EventBus delivery thread, which is POSTING, the posting thread, unless set.
 */
package com.qq.e.comm.cfg.scda;

import org.greenrobot.eventbus.ThreadMode;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Readable name of {@link dzof}; XZFW treats both alike. */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
    ThreadMode threadMode() default ThreadMode.POSTING;
}
