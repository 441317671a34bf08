package com.qq.e.comm.cfg.scda;

/** Bus event asking the main screen to show a page: 2 and 6 the money page, 3 the scratch-card list. */
public class dem {
    private final int type;

    public dem(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
