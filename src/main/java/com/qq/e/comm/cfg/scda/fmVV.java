package com.qq.e.comm.cfg.scda;

/**
 * Ids of the launcher's long-press shortcuts (extra key_sut_id): pR receive red packets (page 2),
 * xs the coupons tab (page 5), RA withdraw cash (page 999).
 */
public class fmVV {
    public static final String pR = "sut_red_packet";
    public static final String xs = "sut_coupons";
    public static final String RA = "sut_withdraw";
}
