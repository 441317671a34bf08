/*
 * A single-method callback that receives the device code for login requests.
 */
package com.qq.e.comm.cfg.core;

/**
 * Answer of the message login: the device code the login requests carry.
 */
public interface LoginResultCallback {
    void onResult(String deviceCode);
}
