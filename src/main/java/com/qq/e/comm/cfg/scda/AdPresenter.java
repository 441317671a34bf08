package com.qq.e.comm.cfg.scda;

/**
 * Marker of an ad presenter (part of AdDeviceConfig).
 */
public interface AdPresenter {
}
