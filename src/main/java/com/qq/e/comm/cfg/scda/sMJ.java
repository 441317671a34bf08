package com.qq.e.comm.cfg.scda;

/**
 * Posted on XZFW when CacheDialogFragment has cleared the cache; the settings pages then show the
 * new size.
 */
public class sMJ {
}
