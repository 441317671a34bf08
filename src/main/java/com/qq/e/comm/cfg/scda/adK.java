/*
 * Single-method contract for list items whose layout is chosen by an integer type.
 */
package com.qq.e.comm.cfg.scda;

/** An item of a UNY adapter: its type picks the layout. */
public interface adK {
    int getItemType();
}
