/*
 * Supplies one string on demand through getValue.
 */
package com.qq.e.comm.cfg.scda;

public interface ValueProvider {
    String getValue();
}
