/*
 * Declares no members, so it serves only as a type tag for implementing classes.
 */
package com.qq.e.comm.cfg.scda;

public interface SentinelMarker {
}
