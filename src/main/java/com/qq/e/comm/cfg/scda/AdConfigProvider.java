package com.qq.e.comm.cfg.scda;

/**
 * Marker of what hands out ad settings (part of AdDeviceConfig).
 */
public interface AdConfigProvider {
}
