package com.qq.e.comm.cfg.scda;

/**
 * Bus event: a shake red bag closed with its reward; the shake tab flies the coins to the cash amount.
 */
public class xrQ {
}
