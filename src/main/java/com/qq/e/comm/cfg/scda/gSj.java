package com.qq.e.comm.cfg.scda;

import java.util.List;

/** Second name of {@link WithdrawTipGenerator}: the withdrawal marquee texts. */
public class gSj extends WithdrawTipGenerator {

    public static List<String> xs() {
        return generateWithdrawTips();
    }
}
