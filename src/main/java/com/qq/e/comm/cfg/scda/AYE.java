package com.qq.e.comm.cfg.scda;

/**
 * Posted on XZFW by AppUpdateDialog when its update is started; MainActivity handles it.
 */
public class AYE {
}
