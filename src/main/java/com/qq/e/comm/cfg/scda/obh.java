/*
 * One-method contract: the presenter receives the behaviour name as a plain string.
 */
package com.qq.e.comm.cfg.scda;

/** Contract of IBaseRedBagPresenter: report the page's user behavior (red-bag type name). */
public interface obh {

    void setBehavior(String ub);
}
