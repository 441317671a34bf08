package com.qq.e.comm.cfg.scda;

/** The main screen's view contract (MainActivity implements it; it adds nothing to its other views). */
public interface whr {
}
