/*
 * One callback on top of pfs: the presenter hands kE the list of ooT links to display.
 */
package com.qq.e.comm.cfg.scda;

import java.util.List;

/**
 * View of the coupons tab (SmashedWoolFragment), fed by SmashedWoolPresenter: kE(links) shows the
 * coupon links of config item 215.
 */
public interface Rja extends pfs {

    void kE(List<ooT> links);
}
