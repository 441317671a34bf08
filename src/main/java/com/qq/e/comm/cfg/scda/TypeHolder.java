/*
 * Holds one int type code fixed at construction.
 */
package com.qq.e.comm.cfg.scda;

public class TypeHolder {
    public int type;

    public TypeHolder(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
