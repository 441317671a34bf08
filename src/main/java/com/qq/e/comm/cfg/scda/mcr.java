/*
 * Single-method callback: true when the permission was granted, false otherwise.
 */
package com.qq.e.comm.cfg.scda;

/** Result of a permission request (GFr): xs(granted). */
public interface mcr {

    void xs(boolean granted);
}
