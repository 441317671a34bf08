package com.qq.e.comm.cfg.scda;

/**
 * Second name of {@link sfD} ({@link AdView}) on the red-bag and withdrawal screens.
 */
public interface BbX extends sfD {
}
