// Stand-in for GrowingIO's com.growingio.android.sdk.instrumentation.Instrumented (the marker its
// build plugin puts on classes and methods it has hooked). Called members only: a marker with no
// elements.
package com.growingio.android.sdk.instrumentation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method whose body reports to {@link com.growingio.android.sdk.autoburry.VdsAgent}, or a
 * class whose methods do.
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface Instrumented {
}
